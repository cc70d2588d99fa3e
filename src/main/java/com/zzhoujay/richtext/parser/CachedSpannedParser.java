package com.zzhoujay.richtext.parser;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.zzhoujay.richtext.LinkHolder;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnImageLongClickListener;
import com.zzhoujay.richtext.spans.ClickableImageSpan;
import com.zzhoujay.richtext.spans.LongClickableURLSpan;

import java.util.ArrayList;

/**
 * Span处理器，负责处理URL和图片Span
 */
public class CachedSpannedParser {

    /**
     * 处理Span转换
     *
     * @param builder         Span构建器
     * @param drawableProvider Drawable提供者
     * @param richConfig      配置信息
     * @return 处理的图片数量
     */
    public int parse(SpannableStringBuilder builder, ImageGetterWrapper drawableProvider, RichTextConfig richConfig) {
        // Checked once, before either pass changes spans. If any Cached span is present, only spans
        // that are already LongClickableURLSpan or ClickableImageSpan are rebuilt. Otherwise plain
        // URLSpan and ImageSpan are converted.
        boolean hasMarker = isCached(builder);

        // 处理URL Span
        handleUrlSpan(builder, richConfig, hasMarker);

        // 处理图片Span
        return handleImageSpan(builder, drawableProvider, richConfig, hasMarker);
    }

    /**
     * 处理URL Span
     *
     * @param builder    Span构建器
     * @param richConfig 配置信息
     * @param hasMarker  是否有Span标记
     */
    private void handleUrlSpan(SpannableStringBuilder builder, RichTextConfig richConfig, boolean hasMarker) {
        if (hasMarker) {
            // 处理带标记的URL Span
            LongClickableURLSpan[] spans = builder.getSpans(0, builder.length(), LongClickableURLSpan.class);
            if (spans != null && spans.length > 0) {
                for (LongClickableURLSpan span : spans) {
                    // LongClickableURLSpan is passed as a URLSpan here, so it is unwrapped and
                    // wrapped again with the current config values.
                    wrapUrlSpan(builder, richConfig, span);
                }
            }
        } else {
            // When clickable >= 0, links are kept and wrapped. When it is negative, every URLSpan
            // is stripped and the text is no longer a link.
            if (richConfig.clickable >= 0) {
                // 处理普通URL Span
                URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
                int length = spans == null ? 0 : spans.length;
                for (int i = 0; i < length; i++) {
                    wrapUrlSpan(builder, richConfig, spans[i]);
                }
            } else {
                // 移除所有URL Span
                URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
                int length = spans == null ? 0 : spans.length;
                for (int i = 0; i < length; i++) {
                    builder.removeSpan(spans[i]);
                }
            }
        }
    }

    /**
     * 包装URL Span为可长按的LongClickableURLSpan
     *
     * @param builder    Span构建器
     * @param richConfig 配置信息
     * @param span       要包装的URL Span
     */
    private void wrapUrlSpan(SpannableStringBuilder builder, RichTextConfig richConfig, URLSpan span) {
        // Bounds are read before removeSpan because a detached span no longer reports its
        // position.
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        builder.removeSpan(span);

        // When linkFixCallback is set, linkInfo is handed to it before the new span is attached.
        LinkHolder linkInfo = new LinkHolder(span.getURL());
        if (richConfig.linkFixCallback != null) {
            richConfig.linkFixCallback.fix(linkInfo);
        }

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        builder.setSpan(new LongClickableURLSpan(linkInfo, richConfig.onUrlClickListener, richConfig.onUrlLongClickListener), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 替换图片Span
     *
     * @param builder         Span构建器
     * @param drawableProvider Drawable提供者
     * @param richConfig      配置信息
     * @param hasMarker       是否有Span标记
     * @return 处理的图片数量
     */
    private int handleImageSpan(SpannableStringBuilder builder, ImageGetterWrapper drawableProvider, RichTextConfig richConfig, boolean hasMarker) {
        if (hasMarker) {
            // 处理带标记的图片Span
            ClickableImageSpan[] spans = builder.getSpans(0, builder.length(), ClickableImageSpan.class);
            if (spans != null && spans.length > 0) {
                for (ClickableImageSpan span : spans) {
                    int start = builder.getSpanStart(span);
                    int end = builder.getSpanEnd(span);
                    builder.removeSpan(span);

                    OnImageClickListener onImageClickListener = null;
                    OnImageLongClickListener onImageLongClickListener = null;
                    // The image listeners are passed only when clickable > 0. At 0, links are still
                    // wrapped but images get null for both.
                    if (richConfig.clickable > 0) {
                        onImageClickListener = richConfig.onImageClickListener;
                        onImageLongClickListener = richConfig.onImageLongClickListener;
                    }

                    Drawable drawable = drawableProvider.getDrawable(span.getSource());
                    // A missing drawable becomes a transparent placeholder, so the image span is
                    // still built and counted.
                    if (drawable == null) {
                        drawable = new ColorDrawable(Color.TRANSPARENT);
                    }

                    builder.setSpan(new ClickableImageSpan(drawable, span, onImageClickListener, onImageLongClickListener), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spans.length;
            }
        } else {
            // When noImage is true, ImageSpans are left as they are and 0 is returned.
            if (!richConfig.noImage) {
                // 处理普通图片Span
                ImageSpan[] spans = builder.getSpans(0, builder.length(), ImageSpan.class);
                if (spans != null && spans.length > 0) {
                    // Every span gets this same list object plus its own index. When span i is
                    // built, the list holds sources 0..i. For example, with three images, span 0
                    // is created while the list has one entry.
                    ArrayList<String> all = new ArrayList<>(spans.length);
                    for (int i = 0; i < spans.length; i++) {
                        ImageSpan span = spans[i];
                        String source = span.getSource();
                        all.add(source);

                        int start = builder.getSpanStart(span);
                        int end = builder.getSpanEnd(span);
                        // 移除该范围内的ClickableSpan
                        ClickableSpan[] clickableSpans = builder.getSpans(start, end, ClickableSpan.class);
                        if (clickableSpans != null && clickableSpans.length != 0) {
                            for (ClickableSpan clickableSpan : clickableSpans) {
                                builder.removeSpan(clickableSpan);
                            }
                        }

                        OnImageClickListener onImageClickListener = null;
                        OnImageLongClickListener onImageLongClickListener = null;
                        if (richConfig.clickable > 0) {
                            onImageClickListener = richConfig.onImageClickListener;
                            onImageLongClickListener = richConfig.onImageLongClickListener;
                        }

                        Drawable drawable = drawableProvider.getDrawable(source);
                        if (drawable == null) {
                            drawable = new ColorDrawable(Color.TRANSPARENT);
                        }

                        ClickableImageSpan lazyImageSpan =
                                new ClickableImageSpan(drawable, all, i, onImageClickListener, onImageLongClickListener);

                        builder.removeSpan(span);
                        builder.setSpan(lazyImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return spans.length;
                }
            }
        }
        return 0;
    }

    /**
     * 检查文本中是否有Span标记
     *
     * @param builder Span构建器
     * @return 如果有Span标记则返回true，否则返回false
     */
    private boolean isCached(SpannableStringBuilder builder) {
        Cached[] cachedSpans = builder.getSpans(0, builder.length(), Cached.class);
        return cachedSpans != null && cachedSpans.length > 0;
    }

    /**
     * Span标记类
     */
    public static class Cached {
        // 此类用作标记，用于在代码中标识Span
    }
}
