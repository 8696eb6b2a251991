// Stand-in for Google Mobile Ads (ad service, not served): the query string of an ad-bidding signal.
package com.google.android.gms.ads.query;

public class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
