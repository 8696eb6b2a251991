// Stand-in for Google Mobile Ads (ad service, not served): the outcome of generating a bidding signal.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onFailure(String errorMessage) {
    }

    public void onSuccess(QueryInfo queryInfo) {
    }
}
