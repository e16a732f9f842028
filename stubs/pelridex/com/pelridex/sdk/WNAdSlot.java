// Stand-in for the WN reward-video SDK (public API).
package com.pelridex.sdk;

public class WNAdSlot {
    String slotId;
    int orientation;

    public static class Builder {
        private final WNAdSlot slot = new WNAdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public WNAdSlot build() {
            return slot;
        }
    }
}
