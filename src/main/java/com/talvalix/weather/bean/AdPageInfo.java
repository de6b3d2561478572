/*
 * Holds the ad settings for the app: one master on/off switch, an app id and key, and two nested
 * holders for the four ad formats (reward video, interstitial, banner, splash). PerAdEnabled
 * stores an on/off flag for each format and PlacementIds stores an id string for each one. All
 * state is plain fields reached through getters and setters, with no checks or defaults beyond
 * Java's: booleans start false and references start null.
 */
package com.talvalix.weather.bean;

public class AdPageInfo {
    /**
     * Defaults to false, so a fresh instance reports ads as globally off until it is set.
     */
    boolean global_enabled;
    String appId;
    String appKey;
    /**
     * Null until set, so callers must check it before reading any per-format flag; the same holds
     * for placementIds.
     */
    PerAdEnabled per_ad_enabled;
    PlacementIds  placementIds;

    public boolean isGlobal_enabled() {
        return global_enabled;
    }

    public void setGlobal_enabled(boolean global_enabled) {
        this.global_enabled = global_enabled;
    }
    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }
    public String getAppKey() {
        return this.appKey;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }
    public PerAdEnabled getPer_ad_enabled() {
        return this.per_ad_enabled;
    }

    public void setPer_ad_enabled(PerAdEnabled per_ad_enabled)
    {
        this.per_ad_enabled = per_ad_enabled;
    }

    public PlacementIds getPlacementIds() {
        return this.placementIds;
    }

    public void setPlacementIds(PlacementIds placementIds){
        this.placementIds = placementIds;
    }


    /**
     * A non-static inner class, so each instance needs an enclosing AdPageInfo (outer.new
     * PerAdEnabled()); all four flags start false.
     */
    public class PerAdEnabled {
        boolean rewardVideo;
        boolean interstitial;
        boolean banner;
        boolean splash;

        public boolean isRewardVideo() {
            return rewardVideo;
        }
        public boolean isInterstitial() {
            return interstitial;
        }
        public boolean isBanner() {
            return banner;
        }

        public boolean isSplash() {
            return splash;
        }

        public void setRewardVideo(boolean rewardVideo) {
            this.rewardVideo = rewardVideo;
        }
        public void setInterstitial(boolean interstitial) {
            this.interstitial = interstitial;
        }
        public void setBanner(boolean banner) {
            this.banner = banner;
        }

        public void setSplash(boolean splash) {
            this.splash = splash;
        }
    }

    /**
     * Holds one id per ad format, the same four formats as PerAdEnabled; each id is null until
     * set, and as an inner class it also needs an enclosing AdPageInfo.
     */
    public class PlacementIds {
        String rewardVideo;
        String interstitial;
        String banner;
        String splash;

        public String getRewardVideo() {
            return rewardVideo;
        }

        public void setRewardVideo(String rewardVideo) {
            this.rewardVideo = rewardVideo;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public void setInterstitial(String interstitial) {
            this.interstitial = interstitial;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }
    }
}
