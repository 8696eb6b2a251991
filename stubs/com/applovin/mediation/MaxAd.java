// Stand-in for AppLovin MAX (ad service, not served): a shown MAX ad, as revenue tracking reads it.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    String getAdUnitId();

    String getPlacement();
}
