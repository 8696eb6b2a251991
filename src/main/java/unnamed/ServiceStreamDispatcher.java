/*
 * Fans out stream events for each StreamMessage to the listeners registered for it, and gathers
 * that stream's data in a DataBuffer. onStart creates the buffer, onData appends to it and hands
 * it to listeners that accept data, and onError or onClosed drop it. Listeners added mid-stream
 * receive the current buffer at once. The listener map is guarded by synchronizing on it, and the
 * buffers live in a concurrent map.
 */
package unnamed;

import android.app.Service;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceStreamDispatcher implements StreamListener {
    /**
     * Holds one buffer per stream between onStart and onError or onClosed; whether a buffer is
     * present decides if data and end events are forwarded.
     */
    private final ConcurrentHashMap<StreamMessage, DataBuffer> buffers;
    /**
     * Every read or change of this map happens in a block synchronized on it, and listener
     * callbacks run while that lock is held. A callback must not add or remove listeners for the
     * same message, because that list is being iterated.
     */
    private final HashMap<StreamMessage, LinkedList<StreamListener>> listenersByKey;
    private Service service;

    public ServiceStreamDispatcher(Service service) {
        this.listenersByKey = new HashMap<>();
        this.buffers = new ConcurrentHashMap<>();
        this.service = service;
    }

    @Override
    public StorageDir getStorageDir(StreamMessage message) {
        // Every message maps to the service's files directory.
        return StorageDirs.of(this.service.getFilesDir());
    }

    @Override
    public boolean acceptsData() {
        // Returns false, so other dispatchers never hand this one a buffer; its onBufferReady is
        // empty to match.
        return false;
    }

    @Override
    public void onBufferReady(StreamMessage message, DataBuffer buffer) {
    }

    @Override
    public void onError(StreamMessage message, Exception ex) {
        // Listeners hear of the error only if the stream still had a buffer, so an error before
        // onStart, or a second error or close, is not forwarded. The listener list itself is kept.
        if (this.buffers.remove(message) != null) {
            synchronized (this.listenersByKey) {
                LinkedList<StreamListener> listeners = this.listenersByKey.get(message);
                if (listeners != null) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((StreamListener) it.next()).onError(message, ex);
                    }
                }
            }
        }
    }

    @Override
    public void onClosed(StreamMessage message) {
        // Same guard as onError: only the first end of a started stream reaches listeners.
        if (this.buffers.remove(message) != null) {
            synchronized (this.listenersByKey) {
                LinkedList<StreamListener> listeners = this.listenersByKey.get(message);
                if (listeners != null) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((StreamListener) it.next()).onClosed(message);
                    }
                }
            }
        }
    }

    @Override
    public void onData(StreamMessage message, byte[] bytes, int start, int length) {
        // Data for a stream with no buffer, because it was never started or has already ended, is
        // dropped.
        DataBuffer buf = this.buffers.get(message);
        if (buf != null) {
            // A trailing byte of value 7 is not stored.
            buf.append(bytes, start, bytes[(start + length) - 1] == 7 ? length - 1 : length);
            synchronized (this.listenersByKey) {
                LinkedList<StreamListener> listeners = this.listenersByKey.get(message);
                if (listeners != null) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        StreamListener listener = (StreamListener) it.next();
                        if (listener.acceptsData()) {
                            listener.onBufferReady(message, buf);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart(StreamMessage message) {
        // A new DataBuffer replaces any earlier one for an equal message, so restarting a stream
        // discards the data gathered before.
        this.buffers.put(message, new DataBuffer(25000));
        synchronized (this.listenersByKey) {
            LinkedList<StreamListener> listeners = this.listenersByKey.get(message);
            if (listeners != null) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((StreamListener) it.next()).onStart(message);
                }
            }
        }
    }

    @Override
    public void onStop(StreamMessage message) {
        // Unlike onClosed, stopping leaves the buffer in place, so data arriving later is still
        // appended and forwarded.
        synchronized (this.listenersByKey) {
            LinkedList<StreamListener> listeners = this.listenersByKey.get(message);
            if (listeners != null) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((StreamListener) it.next()).onStop(message);
                }
            }
        }
    }

    /**
     * The same listener can be added twice and will then be called twice per event.
     */
    public void addListener(StreamMessage message, StreamListener listener) {
        synchronized (this.listenersByKey) {
            LinkedList<StreamListener> listeners = this.listenersByKey.get(message);
            if (listeners != null) {
                listeners.add(listener);
            } else {
                LinkedList<StreamListener> list = new LinkedList<>();
                list.add(listener);
                this.listenersByKey.put(message, list);
            }
        }
        // A listener joining after onStart gets the data gathered so far, if it accepts data. This
        // call runs outside the lock.
        DataBuffer buffer = this.buffers.get(message);
        if (buffer != null && listener.acceptsData()) {
            listener.onBufferReady(message, buffer);
        }
    }

    /**
     * An emptied list stays in the map after its last listener is removed.
     */
    public void removeListener(StreamMessage message, StreamListener listener) {
        synchronized (this.listenersByKey) {
            LinkedList<StreamListener> listeners = this.listenersByKey.get(message);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }
}
