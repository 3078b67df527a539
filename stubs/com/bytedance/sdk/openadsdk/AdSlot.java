/*
 * Stand-in for the Pangle (穿山甲) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * Only what TTAdHelper calls. Plain: a reward video always loads, shows, completes, reports the
 * reward verified and closes; a full-screen video loads, shows, completes and closes; banner ads
 * are never filled (onError). Callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.bytedance.sdk.openadsdk;

/** An ad request: the reward's name and amount are what the reward video reports back. */
public final class AdSlot {

    String rewardName;
    int rewardAmount;

    public static final class Builder {

        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setRewardName(String name) {
            mSlot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            mSlot.rewardAmount = amount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
