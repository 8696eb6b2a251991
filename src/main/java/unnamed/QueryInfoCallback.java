/*
 * Adapts the Google Mobile Ads query-info generation callback to a QueryCallback. On success it
 * passes the stored ad unit id, the query string and the full QueryInfo; on failure it forwards
 * the message.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {

    private String adUnitId;
    private QueryCallback callback;

    public QueryInfoCallback(String adUnitId, QueryCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void onFailure(String s) {
        callback.onFailure(s);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        callback.onSuccess(adUnitId, queryInfo.getQuery(), queryInfo);
    }
}
