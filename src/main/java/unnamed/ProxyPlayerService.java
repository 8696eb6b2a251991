/*
 * Exposes a local Player as a remote media-player service, forwarding each MediaPlayer call to the
 * player. Where a method tells exceptions apart, IllegalArgumentException becomes MediaException
 * with StatusCode.ZERO, IllegalStateException becomes ONE, and any other exception becomes TWO.
 * Remote clients register status callbacks. The first registration attaches a single
 * Player.StatusListener that, on every status change, queues a task per registered callback on the
 * executor to connect and push a converted MediaStatus. callbackLock guards callbackFailureCounts,
 * which marks added callbacks and counts their qualifying connection failures since the last
 * success; a callback is dropped once that count passes 10.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class ProxyPlayerService extends DefaultService implements MediaPlayer {
    private static final String TAG = "ProxyPlayerService";

    /**
     * The wrapped player; every media call is delegated to it, and the status listener is attached
     * to it.
     */
    private final Player player;

    /**
     * Builds the status clients used when connecting to a registered callback.
     */
    private final StatusCallback.Factory clientFactory = new StatusCallback.Factory();
    /**
     * The one listener attached to the player while status callbacks exist, or null otherwise.
     * addStatusCallback creates it lazily, and removeStatusCallback clears it once the registry
     * has no status callbacks left.
     */
    private Player.StatusListener statusListener;

    /**
     * Guards callbackFailureCounts and wraps each queued delivery. Deliveries therefore run one at
     * a time and never interleave with adding or removing a count entry.
     */
    private Object callbackLock = new Object();
    /**
     * Per callback, the number of qualifying connection failures since its last success. The
     * presence of a key also marks the callback as added, which addStatusCallback uses to reject
     * duplicates.
     */
    private Map<CallbackInfo, Integer> callbackFailureCounts = new HashMap<>();
    /**
     * Used to look up the HDMI system service and to obtain the metrics factory.
     */
    private Context context;

    ProxyPlayerService(Context context, String deviceId, Player player) {
        super(deviceId);
        this.context = context;
        this.player = player;
    }

    /**
     * Maps each listed player error type to the matching error code; any other type becomes NONE.
     * A null argument makes the switch throw NullPointerException.
     */
    private ErrorCode toErrorCode(PlayerStatus.ErrorType errorType) {
        switch (errorType) {
            case ErrorContent:
                return ErrorCode.CONTENT_ERROR;
            case WarningContent:
                return ErrorCode.CONTENT_WARNING;
            case WarningBandwidth:
                return ErrorCode.BANDWIDTH_WARNING;
            case ErrorChannel:
                return ErrorCode.CHANNEL_ERROR;
            case ErrorUnknown:
                return ErrorCode.UNKNOWN_ERROR;
            default:
                return ErrorCode.NONE;
        }
    }

    /**
     * Maps player states by name; any state not listed falls back to ERROR, the same result as
     * Error itself.
     */
    private PlayerState toPlayerState(PlayerStatus.State state) {
        switch (state) {
            case NoSource:
                return PlayerState.NO_SOURCE;
            case PreparingMedia:
                return PlayerState.PREPARING_MEDIA;
            case ReadyToPlay:
                return PlayerState.READY_TO_PLAY;
            case Playing:
                return PlayerState.PLAYING;
            case Paused:
                return PlayerState.PAUSED;
            case Seeking:
                return PlayerState.SEEKING;
            case Finished:
                return PlayerState.FINISHED;
            case Error:
                return PlayerState.ERROR;
            default:
                return PlayerState.ERROR;
        }
    }

    /**
     * Looks up the HDMI service by its system-service name and asks it to turn the TV on. If the
     * service is unavailable, it only logs a warning and callers carry on.
     */
    private void turnOnTv() {
        AmazonHdmiServiceManager mgr = (AmazonHdmiServiceManager) context.getSystemService("AmazonHdmiService");
        if (mgr != null) {
            mgr.turnTvOn();
        } else {
            Log.w(TAG, "Could not turn on TV using CEC OTP");
        }
    }


    /**
     * Fans one notification out to every callback registered for callbackClass, queuing one task
     * each through invokeCallback. The method is synchronized on the service, so concurrent status
     * changes enqueue their batches one after another. The deliveries themselves still run later
     * on the executor.
     */
    protected synchronized <N, T extends ServiceClient> void invokeCallbacks(final Class<?> callbackClass,
                                                                              final ClientFactory<T> clientFactory,
                                                                              final ConnectionManager.ConnectionCallback<N> callback) {
        // The executor is initialized on first use, before any task is queued.
        if (legacyExecutor == null) {
            initExecutor();
        }

        Set<CallbackInfo> callbacks = registry.getCallbacks(callbackClass);
        Log.d(TAG, "Invoke callback, number of callbacks=" + callbacks.size());
        for (CallbackInfo callbackInfo : callbacks) {
            invokeCallback(callbackClass, callbackInfo, clientFactory, callback);
        }
    }

    /**
     * Invoke a single callback.
     */
    protected final <N, T extends ServiceClient> void invokeCallback(final Class<?> callbackClass,
                                                                      final CallbackInfo callbackInfo,
                                                                      final ClientFactory<T> clientFactory,
                                                                      final ConnectionManager.ConnectionCallback<N> callback) {
        // The same lazy initialization as in invokeCallbacks, for callers that reach this method
        // directly.
        if (legacyExecutor == null) {
            initExecutor();
        }
        // Read at queue time without callbackLock; when the task runs, it rereads the registry
        // under the lock and compares the two.
        final boolean wasRegistered = registry.contains(callbackClass, callbackInfo);
        try {
            // Delivery is asynchronous: this method returns once the task is queued. A
            // TransportException thrown while queuing is only logged.
            legacyExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (callbackLock) {
                        // A callback that is no longer registered is skipped if it was registered
                        // when queued or still has a count entry. Tasks queued before its removal
                        // therefore do not reach it.
                        if (registry.contains(callbackClass, callbackInfo)
                                || (!wasRegistered && !callbackFailureCounts.containsKey(callbackInfo))) {
                            // Each delivery uses a new connection manager, and the finally block
                            // closes it whether the connection or the callback succeeded or
                            // failed.
                            ConnectionManager connectionManager = new ConnectionManager<>(callbackInfo, clientFactory);
                            try {
                                N connection = (N) connectionManager.connect();
                                callback.onConnected(connection);
                                // A successful delivery resets the count to 0, so only failures
                                // since the last success move toward removal. This put also
                                // creates an entry for a callback that had none.
                                callbackFailureCounts.put(callbackInfo, 0);
                            } catch (ConnectionException e) {
                                Log.e(TAG, "Exception, when attempting to connect to callback:"
                                        + DeviceUtils.describe(callbackInfo) + ", reason=" + e.getErrorCode()
                                        + ", message=" + e.getMessage());
                                // Only these three error codes increase the count. Other
                                // connection errors, transport errors and exceptions thrown by the
                                // callback are logged and leave the count unchanged.
                                if (e.getErrorCode() == 1006
                                        || e.getErrorCode() == 1003
                                        || e.getErrorCode() == 1) {

                                    // Example: a callback at 10 fails again, reaching 11, which is
                                    // more than 10, so it is removed from both the registry and
                                    // this map. It is therefore dropped on the eleventh counted
                                    // failure since its last success or addition. Tasks for it
                                    // that are already queued then find it unregistered and skip
                                    // it.
                                    Integer failures = callbackFailureCounts.get(callbackInfo);
                                    callbackFailureCounts.put(callbackInfo, (failures == null ? 0 : failures) + 1);
                                    if (callbackFailureCounts.get(callbackInfo) > 10) {
                                        Log.e(TAG, "Remove callback from deviceCallbackRegistry.");
                                        registry.remove(callbackClass, callbackInfo);
                                        callbackFailureCounts.remove(callbackInfo);
                                    }
                                }
                            } catch (TransportException e) {
                                Log.e(TAG, "Exception, when attempting to connect to callback:"
                                        + DeviceUtils.describe(callbackInfo) + ", reason=" + e.getErrorCode()
                                        + ", message=" + e.getMessage());
                            } catch (Exception e) {
                                Log.e(TAG, "Failed to notify listener", e);
                            } finally {
                                connectionManager.close();
                            }
                        }
                    }
                }
            });
        } catch (TransportException e) {
            Log.e(TAG, "executor failed: " + e.getMessage());
        }
    }

    /**
     * Helper that sends metric counters through the metrics factory for a context; a new instance
     * is made at each use.
     */
    private class FlingMetricsClient {
        private final MetricsFactory metricsFactory;

        private FlingMetricsClient(Context context) {
            this.metricsFactory = AndroidMetricsFactoryImpl.getInstance(context);
        }

        /**
         * Parses deviceInfo as a JSON object and records one counter per field as "Key: value",
         * then stores the values in MetricsAttributes. Missing keys stay "Unknown", and a parse
         * failure leaves every value "Unknown". A null deviceInfo records and stores nothing. Uuid
         * goes only into MetricsAttributes, not into a counter.
         */
        private void sendDeviceInfo(String deviceInfo) {
            if (deviceInfo != null){
                String manufacturer = "Unknown";
                String model = "Unknown";
                String osVersion = "Unknown";
                String packageName = "Unknown";
                String flingSDKVersion = "Unknown";
                String uuid = "Unknown";
                try {
                    JSONObject deviceInfoJson = new JSONObject(deviceInfo);
                    manufacturer = deviceInfoJson.optString("Manufacturer", "Unknown");
                    model = deviceInfoJson.optString("DeviceModel", "Unknown");
                    osVersion = deviceInfoJson.optString("OSVersion", "Unknown");
                    packageName = deviceInfoJson.optString("PackageName", "Unknown");
                    flingSDKVersion = deviceInfoJson.optString("FlingSDKVersion", "Unknown");
                    uuid = deviceInfoJson.optString("Uuid", "Unknown");
                } catch (JSONException jsonException) {
                    Log.d("MetricsClient", "Exception with writing FlingEvent");
                }

                recordEvent("Manufacturer: " + manufacturer);
                recordEvent("DeviceModel: " + model);
                recordEvent("OSVersion: " + osVersion);
                recordEvent("PackageName: " + packageName);
                recordEvent("FlingSDKVersion: " + flingSDKVersion);
                
                MetricsAttributes.put("Manufacturer", manufacturer);
                MetricsAttributes.put("DeviceModel", model);
                MetricsAttributes.put("OSVersion", osVersion);
                MetricsAttributes.put("PackageName", packageName);
                MetricsAttributes.put("FlingSDKVersion", flingSDKVersion);
                MetricsAttributes.put("Uuid", uuid);
            }
        }
        /**
         * Records the text as a counter of 1 in a new concurrent metric event, with each
         * whitespace char and comma replaced by an underscore: "DeviceModel: X 1" becomes
         * "DeviceModel:_X_1". Without a factory it only logs an error.
         */
        private void recordEvent(String event) {
            if (this.metricsFactory == null) {
                Log.e("MetricsClient", "Unable to set up event factory");
            } else {
                MetricEvent metricEvent = this.metricsFactory.createConcurrentMetricEvent("AmazonFling", "AmazonFlingMetrics");
                String sanitizedKey = event.replaceAll("\\s|,", "_");
                metricEvent.addCounter(sanitizedKey, 1.0);
                this.metricsFactory.record(metricEvent);
                Log.d("MetricsClient", "M-Event flushed");
            }
        }
    }


    /**
     * Records device metrics first, then loads the media, and turns the TV on only if loading
     * returned normally. Any exception from these steps, including from metrics or the HDMI call,
     * is turned into a MediaException.
     */
    @Override
    public void loadMedia(String source, String subTitleSource, boolean resetTime, boolean autoPlay, String deviceInfo)
            throws MediaException, TException {
        try {
            FlingMetricsClient metricsClient = new FlingMetricsClient(this.context);
            metricsClient.sendDeviceInfo(deviceInfo);
            player.load(source, subTitleSource, resetTime, autoPlay);
            turnOnTv();
        } catch (IllegalArgumentException e) {
            throw new MediaException(StatusCode.ZERO, e.getMessage());
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    /**
     * Adds a count entry under callbackLock, and returns early if one already exists. A repeated
     * registration therefore neither records metrics again nor registers twice.
     */
    @Override
    public void addStatusCallback(CallbackInfo cb) {
        synchronized (callbackLock) {
            if(callbackFailureCounts.containsKey(cb)) {
                Log.d(TAG, "addStatusCallback - already included. cb=" + cb.toString());
                return;
            } else {
                Log.d(TAG, "addStatusCallback - mCallbackCountMap added. cb=" + cb.toString());
                callbackFailureCounts.put(cb, 0);
            }
        }
        // A device-type counter is recorded when the device's extras lack a FlingSDKVersion
        // header, and always when the device has no extras.
        if (cb.device.getDeviceInfo() != null) {
            FlingMetricsClient metricsClient = new FlingMetricsClient(this.context);
            if (cb.device.getDeviceInfo().getExtras() != null) {
                if (cb.device.getDeviceInfo().getExtras().getHeaders().get("FlingSDKVersion") == null)
                    metricsClient.recordEvent("DeviceType:"
                            + description.getType() + ":"
                            + cb.device.getDeviceInfo().getDeviceType() + ":"
                            + cb.device.getDeviceInfo().id);
            }
            else{
                metricsClient.recordEvent("DeviceType:"
                        + description.getType() + ":"
                        + cb.device.getDeviceInfo().getDeviceType() + ":"
                        + cb.device.getDeviceInfo().id);
            }
        }
        // The player listener is created and attached only once; later registrations share it.
        if (statusListener == null) {
            statusListener = new Player.StatusListener() {
                @Override
                public void onStatusChange(final PlayerStatus status, final long time) {
                    Log.d(TAG, "status change - invoking callbacks");
                    invokeCallbacks(Player.StatusListener.class, clientFactory,
                            new ConnectionManager.ConnectionCallback<StatusClient>() {

                                @Override
                                public void onError(int errorCode) throws TException {
                                    Log.e(TAG, "Error calling status callback");
                                }

                                @Override
                                public void onConnected(StatusClient statusClient) throws TException {
                                    Log.d(TAG, "calling client status change callback");
                                    // Converts the player status the same way getStatus does. It
                                    // then reports the result with the local device id and the
                                    // time of the change.
                                    MediaStatus newStatus = new MediaStatus(toPlayerState(status.getState()),
                                            toErrorCode(status.getErrorType()));
                                    if (status.hasMessage()) {
                                        newStatus.setMessage(status.getMessage());
                                    }
                                    if (status.hasExtra()) {
                                        newStatus.setExtra(status.getExtra());
                                    }
                                    statusClient.onStatusChanged(DeviceUtils.getLocalDevice(false).getId(), newStatus, time);
                                }
                            });
                }
            };
            player.addStatusListener(statusListener);
        }
        // Registering with the shared registry comes last; invokeCallbacks reads that registry to
        // find who receives each status change.
        addRegistration(Player.StatusListener.class, cb);

    }

    @Override
    public MediaInfo getMediaInfo() throws MediaException, TException {
        try {
            // A null current media throws inside this block and is reported as StatusCode.TWO,
            // like any other failure.
            RawMediaInfo mediaInfo = player.getCurrentMedia();
            return new MediaInfo(mediaInfo.getSource(), mediaInfo.getMetadata(), mediaInfo.getExtra());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public void setMuted(boolean muted) throws MediaException, TException {
        try {
            player.setMuted(muted);
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public void setPosition(long sec) throws MediaException, TException {
        try {
            player.setPosition(sec);
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public void setDataSource(String uri) throws MediaException, TException {
        try {

            player.setDataSource(uri);
        } catch (IllegalArgumentException e) {
            throw new MediaException(StatusCode.ZERO, e.getMessage());
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public boolean isTypeSupported(String type) throws MediaException, TException {
        try {
            return player.isTypeSupported(type);
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    /**
     * Removes both the registry entry and the count entry. A later addStatusCallback for the same
     * callback is therefore accepted as new.
     */
    @Override
    public void removeStatusCallback(CallbackInfo cb) {
        removeRegistration(Player.StatusListener.class, cb);

        synchronized (callbackLock) {
            callbackFailureCounts.remove(cb);
            Log.d(TAG, "removeStatusCallback - removed. cb=" + cb.toString());
        }

        // if this is not registered anymore, remove from player.
        Set<CallbackInfo> callbacks = registry.getCallbacks(Player.StatusListener.class);
        // When no status callbacks remain, the player listener is detached and cleared, so the
        // next addStatusCallback attaches a fresh one.
        if (callbacks == null || callbacks.isEmpty()) {
            player.removeStatusListener(statusListener);
            Log.d(TAG, "removeStatusCallback - call player to remove listener.");
            statusListener = null;
        }

    }

    @Override
    public long getDuration() throws MediaException, TException {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public long getPosition() throws MediaException, TException {
        try {
            return player.getPosition();
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public MediaStatus getStatus() throws MediaException, TException {
        try {
            // Copies the message and extra only when the player status reports having them; state
            // and error type are always converted.
            PlayerStatus status = player.getStatus();
            MediaStatus newStatus = new MediaStatus(toPlayerState(status.getState()),
                    toErrorCode(status.getErrorType()));
            if (status.hasMessage()) {
                newStatus.setMessage(status.getMessage());
            }
            if (status.hasExtra()) {
                newStatus.setExtra(status.getExtra());
            }
            return newStatus;
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public double getVolume() throws MediaException, TException {
        try {
            return player.getVolume();
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public void setSubtitleSource(String source) throws MediaException, TException {
        try {
            player.setSubtitleSource(source);
        } catch (IllegalArgumentException e) {
            throw new MediaException(StatusCode.ZERO, e.getMessage());
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    /**
     * ABSOLUTE maps to an absolute seek; every other mode, including null, becomes a relative
     * seek.
     */
    @Override
    public void seek(SeekMode mode, long time) throws MediaException, TException {
        try {
            Player.SeekType type;
            if (mode == SeekMode.ABSOLUTE) {
                type = Player.SeekType.Absolute;
            } else {
                type = Player.SeekType.Relative;
            }
            player.seek(type, time);
        } catch (IllegalArgumentException e) {
            throw new MediaException(StatusCode.ZERO, e.getMessage());
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public boolean isPlaying() throws MediaException, TException {
        try {
            return player.isPlaying();
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    /**
     * Only invalid arguments are told apart here; a state error falls through to StatusCode.TWO.
     */
    @Override
    public void setVolume(double volume) throws MediaException, TException {
        try {
            player.setVolume(volume);
        } catch (IllegalArgumentException e) {
            throw new MediaException(StatusCode.ZERO, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public void pause() throws MediaException, TException {
        try {
            player.pause();
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    /**
     * The TV is turned on only after play returns normally.
     */
    @Override
    public void play() throws MediaException, TException {
        try {
            player.play();
            turnOnTv();
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

    @Override
    public Object asObject() {
        return this;
    }

    /**
     * Each call returns a new MediaPlayerProcessor built around this service.
     */
    @Override
    public ServiceProcessor createProxy() {
        return new MediaPlayerProcessor<>(this);
    }

    /**
     * Player.StatusListener is the only callback class listed. It is the same class that
     * addStatusCallback, removeStatusCallback and the status listener use for the registry.
     */
    @Override
    protected Class<?>[] getRegisteredClasses() {
        return new Class<?>[]{
                Player.StatusListener.class,
        };
    }

    @Override
    public void stop() throws MediaException, TException {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            throw new MediaException(StatusCode.ONE, e.getMessage());
        } catch (Exception e) {
            throw new MediaException(StatusCode.TWO, e.getMessage());
        }
    }

}
