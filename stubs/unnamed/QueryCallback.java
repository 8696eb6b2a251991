// Stand-in for the Unity Ads SCAR adapter's signal callback that unnamed/QueryInfoCallback reports to (the adapter is not in the build): only the two calls it makes.
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;

public interface QueryCallback {
    void onSuccess(String adUnitId, String query, QueryInfo queryInfo);

    void onFailure(String errorMessage);
}
