package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PrivacyFeatureInitializer {

    public static void initialize() {
        // Returns immediately when SafeExecutor flags this class to be skipped.
        if(SafeExecutor.shouldSkip(PrivacyFeatureInitializer.class)) {
            return;
        }

        // Anything thrown before fetchSettingsAsync returns goes to SafeExecutor instead of
        // propagating to the caller of initialize.
        try {
            SdkInitializer.fetchSettingsAsync(new SdkInitializer.SettingsCallback() {
                @Override
                public void onSuccess(InitResult result) {
                    // The four features are checked independently of each other. Each one is
                    // enabled only when its check reports valueChanged, and none is ever disabled
                    // here.
                    RestrictiveSettings.checkFeature(RestrictiveSettings.FeatureType.AAM,
                            new RestrictiveSettings.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        AdvancedMatching.enable();
                                    }
                                }
                            }
                        );

                    RestrictiveSettings.checkFeature(RestrictiveSettings.FeatureType.RestrictiveDataFiltering,
                            new RestrictiveSettings.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        RestrictiveDataFilter.enable();
                                    }
                                }
                            }
                        );

                    RestrictiveSettings.checkFeature(RestrictiveSettings.FeatureType.PrivacyProtection,
                            new RestrictiveSettings.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        PrivacyProtection.enable();
                                    }
                                }
                            }
                        );

                    RestrictiveSettings.checkFeature(RestrictiveSettings.FeatureType.EventDeactivation,
                            new RestrictiveSettings.Callback() {
                                @Override
                                public void onCompleted(boolean valueChanged) {
                                    if(valueChanged) {
                                        EventDeactivation.enable();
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
            SafeExecutor.handleThrowable(e, PrivacyFeatureInitializer.class);
        }
    }
}
