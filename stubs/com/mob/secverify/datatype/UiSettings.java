// Stand-in for MobTech's SecVerify SDK (not served by any registry): the look of the
// authorization page. The plain page here uses only the login button's text, the close button
// and the "other number" link; the other setters are taken and ignored.
package com.mob.secverify.datatype;

public class UiSettings {

    /** 登录按钮文字（字符串资源，0 为默认文字） */
    public final int loginBtnTextId;
    public final boolean navCloseImgHidden;
    public final boolean switchAccHidden;

    UiSettings(Builder builder) {
        loginBtnTextId = builder.loginBtnTextId;
        navCloseImgHidden = builder.navCloseImgHidden;
        switchAccHidden = builder.switchAccHidden;
    }

    public static class Builder {

        private int loginBtnTextId;
        private boolean navCloseImgHidden;
        private boolean switchAccHidden;

        public Builder setLoginBtnTextId(int id) {
            loginBtnTextId = id;
            return this;
        }

        public Builder setNavCloseImgHidden(boolean hidden) {
            navCloseImgHidden = hidden;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            switchAccHidden = hidden;
            return this;
        }

        public Builder setImmersiveTheme(boolean value) { return this; }
        public Builder setImmersiveStatusTextColorBlack(boolean value) { return this; }
        public Builder setCheckboxDefaultState(boolean value) { return this; }
        public Builder setCheckboxHidden(boolean value) { return this; }
        public Builder setLogoImgId(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setNumberSizeId(int value) { return this; }
        public Builder setNumberOffsetY(int value) { return this; }
        public Builder setLoginBtnImgId(int value) { return this; }
        public Builder setLoginBtnHeight(int value) { return this; }
        public Builder setLoginBtnTextSize(int value) { return this; }
        public Builder setSwitchAccTextSize(int value) { return this; }
        public Builder setAgreementColorId(int value) { return this; }
        public Builder setCusAgreementNameId1(int value) { return this; }
        public Builder setCusAgreementUrl1(String value) { return this; }
        public Builder setCusAgreementNameId2(int value) { return this; }
        public Builder setCusAgreementUrl2(String value) { return this; }
        public Builder setAgreementOffsetBottomY(int value) { return this; }
        public Builder setAgreementOffsetX(int value) { return this; }
        public Builder setAgreementOffsetRightX(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }

        public UiSettings build() {
            return new UiSettings(this);
        }
    }
}
