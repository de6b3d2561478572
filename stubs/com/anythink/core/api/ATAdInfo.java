// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.core.api;

// What the SDK tells of an ad; this stand-in never creates one, since nothing fills.
public class ATAdInfo {
    private final String networkName;
    private final String placementId;
    private final Double publisherRevenue;

    public ATAdInfo(String networkName, String placementId, Double publisherRevenue) {
        this.networkName = networkName;
        this.placementId = placementId;
        this.publisherRevenue = publisherRevenue;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkName=" + networkName + ", placementId=" + placementId
                + ", publisherRevenue=" + publisherRevenue + "}";
    }
}
