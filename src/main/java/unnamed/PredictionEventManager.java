/*
 * Loads the app's suggested-event settings and fills two sets of event names from them. When
 * either set is non-empty, it initialises the feature extractor from a rule file and applies
 * tracking to the current activity. enablePrediction starts this on the SDK executor.
 * updateActivityPrediction then starts or stops view tracking for each activity, and the two
 * lookups answer set membership. Every method first returns a default if the crash shield has
 * flagged the class, and hands thrown Throwables to the shield.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.RestrictTo;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class PredictionEventManager {
	// The executor task in enablePrediction sets this flag, and updateActivityPrediction checks
	// it. Once it is true, later enable tasks return without reloading.
	private static final AtomicBoolean gkEnabled = new AtomicBoolean(false);
	// Both sets only grow: parsing adds names and nothing removes them, and duplicate names
	// collapse.
	private static final Set<String> productionEventsList = new HashSet<>();
	private static final Set<String> eligibleEventsList = new HashSet<>();

	static void initializeSettings() {
		if (CrashShieldHandler.isObjectCrashing(PredictionEventManager.class)) {
			return;
		}
		try {
			loadPredictionSettings();
		} catch (Throwable th) {
			CrashShieldHandler.handleThrowable(th, PredictionEventManager.class);
		}
	}

	public static synchronized void enablePrediction() {
		if (CrashShieldHandler.isObjectCrashing(PredictionEventManager.class)) {
			return;
		}
		try {
			// The settings load runs on the SDK executor, so this method returns before the sets
			// are filled.
			com.facebook.FacebookSdk.getExecutor().execute(new Runnable() {
				@Override // java.lang.Runnable
				public void run() {
					if (CrashShieldHandler.isObjectCrashing(this)) {
						return;
					}
					try {
						if (gkEnabled.get()) {
							return;
						}
						gkEnabled.set(true);
						PredictionEventManager.initializeSettings();
					} catch (Throwable th) {
						CrashShieldHandler.handleThrowable(th, this);
					}
				}
			});
		} catch (Throwable th) {
			CrashShieldHandler.handleThrowable(th, PredictionEventManager.class);
		}
	}

	private static void loadPredictionSettings() {
		if (CrashShieldHandler.isObjectCrashing(PredictionEventManager.class)) {
			return;
		}
		try {
			FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(com.facebook.FacebookSdk.getApplicationId(), false);
			if (appSettings == null) {
				return;
			}
			String eventSettings = appSettings.getSuggestedEventsSetting();
			if (eventSettings == null) {
				return;
			}
			parseEventLists(eventSettings);
			// With both sets empty there is nothing to predict, so the rule file is not fetched
			// and the extractor stays uninitialised.
			if (!productionEventsList.isEmpty() || !eligibleEventsList.isEmpty()) {
				File file = ModelManager.getRuleFile(ModelManager.Task.MTML_APP_EVENT_PREDICTION);
				// Without the rule file the extractor is never initialised, so
				// updateActivityPrediction keeps stopping tracking.
				if (file == null) {
					return;
				}
				FeatureExtractor.initialize(file);
				Activity currentActivity = ActivityLifecycleTracker.getCurrentActivity();
				if (currentActivity != null) {
					updateActivityPrediction(currentActivity);
				}
			}
		} catch (Exception e) {
		}
		catch (Throwable th) {
			CrashShieldHandler.handleThrowable(th, PredictionEventManager.class);
		}
	}

	static boolean isEligibleEvent(String event) {
		if (CrashShieldHandler.isObjectCrashing(PredictionEventManager.class)) {
			return false;
		}
		try {
			return eligibleEventsList.contains(event);
		} catch (Throwable th) {
			CrashShieldHandler.handleThrowable(th, PredictionEventManager.class);
			return false;
		}
	}

	static boolean isProductionEvent(String event) {
		if (CrashShieldHandler.isObjectCrashing(PredictionEventManager.class)) {
			return false;
		}
		try {
			return productionEventsList.contains(event);
		} catch (Throwable th) {
			CrashShieldHandler.handleThrowable(th, PredictionEventManager.class);
			return false;
		}
	}

	// Example: {"production_events":["a"],"eligible_for_prediction_events":["b","b"]} adds "a" to
	// the production set and a single "b" to the eligible set. A missing key leaves that set
	// unchanged. A JSON error stops parsing, and names added before it stay.
	protected static void parseEventLists(String jsonString) {
		if (CrashShieldHandler.isObjectCrashing(PredictionEventManager.class)) {
			return;
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			if (jsonObj.has("production_events")) {
				JSONArray productionJsonArray = jsonObj.getJSONArray("production_events");
				for (int i = 0; i < productionJsonArray.length(); i++) {
					productionEventsList.add(productionJsonArray.getString(i));
				}
			}
			if (jsonObj.has("eligible_for_prediction_events")) {
				JSONArray eligibleJsonArray = jsonObj.getJSONArray("eligible_for_prediction_events");
				for (int i2 = 0; i2 < eligibleJsonArray.length(); i2++) {
					eligibleEventsList.add(eligibleJsonArray.getString(i2));
				}
			}
		} catch (Exception e) {
		}
		catch (Throwable th) {
			CrashShieldHandler.handleThrowable(th, PredictionEventManager.class);
		}
	}

	public static void updateActivityPrediction(Activity activity) {
		if (CrashShieldHandler.isObjectCrashing(PredictionEventManager.class)) {
			return;
		}
		try {
			// Tracking starts only when all three hold: prediction is enabled, the extractor is
			// initialised and at least one name set is non-empty. If any one is missing, tracking
			// stops for this activity.
			if (gkEnabled.get()) {
				if (FeatureExtractor.isInitialized()) {
					if (!productionEventsList.isEmpty() || !eligibleEventsList.isEmpty()) {
						ViewObserver.startTrackingActivity(activity);
						return;
					}
				}
			}
			ViewObserver.stopTrackingActivity(activity);
		} catch (Exception e) {
		}
		catch (Throwable th) {
			CrashShieldHandler.handleThrowable(th, PredictionEventManager.class);
		}
	}
}
