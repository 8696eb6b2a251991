/*
 * Implements the ads manager callback by passing both the shown and the hidden event to the
 * interface's default implementations, adding no behavior of its own.
 */
package ai.fenribex.firetvremoteandroid.ui.common;

import unnamed.AdsManager;

public final class AdsCallback implements AdsManager.Callback {

    AdsCallback() {
    }

    @Override // unnamed.AdsManager.Callback
    public void onAdsShown() {
        AdsManager.Callback.DefaultImpls.onAdsShown(this);
    }

    @Override // unnamed.AdsManager.Callback
    public void onAdsHidden() {
        AdsManager.Callback.DefaultImpls.onAdsHidden(this);
    }
}
