/*
 * Produces bidding signals by building an ad request and asking QueryInfo to generate query info
 * for an interstitial or a rewarded ad format. The result is reported under a signal name through
 * a wrapped callback.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public class GmaScarSignalGenerator extends GmaSignalGeneratorBase {

    private AdRequestFactory adRequestFactory;

    public GmaScarSignalGenerator(AdRequestFactory adRequestFactory) {
        this.adRequestFactory = adRequestFactory;
    }

    @Override
    public void generateSignal(Context context, boolean interstitial, SignalSuccessCallback callback, ParamsHolder paramsHolder) {
        // One flag picks both this default name and the ad format below, so an interstitial signal
        // is always named gmaScarBiddingInterstitialSignal.
        String signalName = interstitial ? "gmaScarBiddingInterstitialSignal" : "gmaScarBiddingRewardedSignal";
        generateNamedSignal(context, signalName, interstitial, callback, paramsHolder);
    }

    @Override
    public void generateNamedSignal(Context context, String signalName, boolean interstitial, SignalSuccessCallback callback, ParamsHolder paramsHolder) {
        AdRequest req = adRequestFactory.createAdRequest();
        // The result reaches the caller's callback, along with paramsHolder, through
        // SignalQueryCallback and then SignalCallbackAdapter.
        QueryInfo.generate(
                context,
                interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                req,
                new SignalQueryCallback(signalName, new SignalCallbackAdapter<>(callback, paramsHolder))
        );
    }
}
