// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the
// options chain; forResult starts the device gallery's pick (see PictureSelector).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

public final class PictureSelectionModel {

    private final Activity activity;
    private final String mimeType;

    PictureSelectionModel(Activity activity, String mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) { return this; }
    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) { return this; }
    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel maxSelectNum(int value) { return this; }
    public PictureSelectionModel minSelectNum(int value) { return this; }
    public PictureSelectionModel selectionMode(int value) { return this; }
    public PictureSelectionModel isSingleDirectReturn(boolean value) { return this; }
    public PictureSelectionModel imageSpanCount(int value) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel isReturnEmpty(boolean value) { return this; }
    public PictureSelectionModel isEnableCrop(boolean value) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean value) { return this; }
    public PictureSelectionModel isCompress(boolean value) { return this; }
    public PictureSelectionModel showCropFrame(boolean value) { return this; }
    public PictureSelectionModel showCropGrid(boolean value) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean value) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
