package com.dy.laiwan.money.helper.banner.nine;

import android.content.Context;
import android.widget.ImageView;

/**
 * 九宫格图片控件的适配器：创建每一格的 ImageView，并把图片显示到上面
 */
public abstract class NineGridImageViewAdapter<T> {

    /** 显示一张图片 */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /** 创建一格的 ImageView */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
