package com.dy.laiwan.money.helper.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.laiwan.money.bean.data.BannerItem;
import com.dy.laiwan.money.helper.banner.base.BaseBanner;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 圆角图片轮播
 */
public class RadiusImageBanner extends BaseBanner<BannerItem, RadiusImageBanner> {

    public RadiusImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateItemView(int position, BannerItem item) {
        RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setCornerRadius(ConvertUtils.dp2px(8));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(getContext()).load(item.getImgUrl()).into(imageView);
        return imageView;
    }
}
