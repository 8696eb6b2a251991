/*
 * Enables several app-event features once app settings have been fetched asynchronously.
 * initialize requests the settings. On success it checks four features with FeatureManager and, in
 * each callback, enables the matching manager when the callback reports true. Throwables go to
 * CrashShieldHandler, which also makes the method return early once this class is flagged.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PrivacyFeatureInitializer {

    public static void initialize() {
        // When CrashShieldHandler has flagged this class, none of the setup below runs.
        if(CrashShieldHandler.isObjectCrashing(PrivacyFeatureInitializer.class)) {
            return;
        }

        // Any throwable from making the request is passed to CrashShieldHandler with this class
        // instead of propagating.
        try {
            FetchedAppSettingsManager.getAppSettingsAsync(new FetchedAppSettingsManager.FetchedAppSettingsCallback() {
                @Override
                public void onSuccess(FetchedAppSettings result) {
                    // The four checks are independent. Each one enables its manager only when
                    // onCompleted receives true, and the order here only sets the order in which
                    // the checks are issued.
                    FeatureManager.checkFeature(FeatureManager.Feature.AAM,
                            new FeatureManager.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        MetadataIndexer.enable();
                                    }
                                }
                            }
                        );

                    FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering,
                            new FeatureManager.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        RestrictiveDataManager.enable();
                                    }
                                }
                            }
                        );

                    // The PrivacyProtection feature is tied to ModelManager here.
                    FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection,
                            new FeatureManager.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        ModelManager.enable();
                                    }
                                }
                            }
                        );

                    FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation,
                            new FeatureManager.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        EventDeactivationManager.enable();
                                    }
                                }
                            }
                        );
                }

                @Override
                public void onError() {

                }
            });
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, PrivacyFeatureInitializer.class);
        }
    }
}
