// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the album
// screen's look, as the app sets it; there is no album screen here, so it is only kept.
package com.luck.picture.lib.style;

public class PictureParameterStyle {

    public boolean isChangeStatusBarFontColor;
    public boolean isOpenCompletedNumStyle;
    public boolean isOpenCheckNumStyle;
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureTitleUpResId;
    public int pictureTitleDownResId;
    public int pictureFolderCheckedDotStyle;
    public int pictureLeftBackIcon;
    public int pictureTitleTextColor;
    public int pictureCancelTextColor;
    public int pictureCheckedStyle;
    public int pictureUnPreviewTextColor;
    public int picturePreviewTextColor;
    public int pictureUnCompleteTextColor;
    public int pictureCompleteTextColor;
    public int picturePreviewBottomBgColor;
    public int pictureCheckNumBgStyle;
    public int pictureBottomBgColor;
    public int pictureAlbumStyle;
}
