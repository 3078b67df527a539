// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the crop
// screen's colours; there is no crop screen here, so they are taken and ignored.
package com.luck.picture.lib.style;

public class PictureCropParameterStyle {

    public PictureCropParameterStyle(int titleBarBackgroundColor, int statusBarColor, int titleColor,
                                     boolean changeStatusBarFontColor) {
    }
}
