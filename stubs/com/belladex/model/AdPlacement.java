// Plain stand-in for the BellaDex mediation core, the adapters' caller (not rebuilt): a placement of an ad unit.
package com.belladex.model;

public class AdPlacement {
    private final AdUnit adUnit;
    private final String networkPlacementId;

    public AdPlacement(AdUnit adUnit, String networkPlacementId) {
        this.adUnit = adUnit;
        this.networkPlacementId = networkPlacementId;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public static class AdUnit {
        private final int id;
        private final boolean rewarded;

        public AdUnit(int id, boolean rewarded) {
            this.id = id;
            this.rewarded = rewarded;
        }

        public int getId() {
            return id;
        }

        public boolean isRewarded() {
            return rewarded;
        }
    }
}
