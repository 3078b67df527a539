package com.dy.laiwan.money.helper;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 相册选择器的图片加载引擎（选图交给系统图库，选择器不向引擎要图，所以没有要实现的方法）
 */
public final class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
