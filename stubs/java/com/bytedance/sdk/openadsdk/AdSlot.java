// Stand-in for the Pangle ad SDK's ad request (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

/**
 * Keeps builder values in public fields, where the SDK's AdSlot hides them behind getters and has
 * more setters.
 */
public final class AdSlot {
    public final String codeId;
    public final String userId;
    public final String mediaExtra;
    public final int orientation;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        userId = builder.userId;
        mediaExtra = builder.mediaExtra;
        orientation = builder.orientation;
    }

    public static final class Builder {
        private String codeId;
        private String userId;
        private String mediaExtra;
        private int orientation;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
