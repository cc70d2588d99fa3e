package com.zzhoujay.richtext.parser;

import android.graphics.drawable.Drawable;

/**
 * Drawable提供者接口
 * 用于将图片源转换为Drawable对象
 */
public interface ImageGetterWrapper {
    /**
     * 根据图片源获取Drawable
     *
     * @param source 图片源
     * @return 对应的Drawable对象
     */
    Drawable getDrawable(String source);
}
