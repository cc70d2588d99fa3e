package com.zzhoujay.richtext.f;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.zzhoujay.richtext.a.f;
import com.zzhoujay.richtext.a.g;
import com.zzhoujay.richtext.d_2;
import com.zzhoujay.richtext.spans.LongClickableURLSpan;

import java.util.ArrayList;

/**
 * Span处理器，负责处理URL和图片Span
 */
public class a_2 {

    /**
     * 处理Span转换
     *
     * @param builder         Span构建器
     * @param drawableProvider Drawable提供者
     * @param richConfig      配置信息
     * @return 处理的图片数量
     */
    public int a(SpannableStringBuilder builder, c drawableProvider, d_2 richConfig) {
        // Checked once, before either pass changes spans. If any a_3 span is present, only spans
        // that are already LongClickableURLSpan or spans.b_2 are rebuilt. Otherwise plain URLSpan
        // and ImageSpan are converted.
        boolean hasMarker = a(builder);

        // 处理URL Span
        a(builder, richConfig, hasMarker);

        // 处理图片Span
        return a(builder, drawableProvider, richConfig, hasMarker);
    }

    /**
     * 处理URL Span
     *
     * @param builder    Span构建器
     * @param richConfig 配置信息
     * @param hasMarker  是否有Span标记
     */
    private void a(SpannableStringBuilder builder, d_2 richConfig, boolean hasMarker) {
        if (hasMarker) {
            // 处理带标记的URL Span
            LongClickableURLSpan[] spans = builder.getSpans(0, builder.length(), LongClickableURLSpan.class);
            if (spans != null && spans.length > 0) {
                for (LongClickableURLSpan span : spans) {
                    // LongClickableURLSpan is passed as a URLSpan here, so it is unwrapped and
                    // wrapped again with the current config values.
                    a(builder, richConfig, span);
                }
            }
        } else {
            // When m >= 0, links are kept and wrapped. When m is negative, every URLSpan is
            // stripped and the text is no longer a link.
            if (richConfig.m >= 0) {
                // 处理普通URL Span
                URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
                int length = spans == null ? 0 : spans.length;
                for (int i = 0; i < length; i++) {
                    a(builder, richConfig, spans[i]);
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
    private void a(SpannableStringBuilder builder, d_2 richConfig, URLSpan span) {
        // Bounds are read before removeSpan because a detached span no longer reports its
        // position.
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        builder.removeSpan(span);

        // When k is set, linkInfo is handed to it before the new span is attached.
        com.zzhoujay.richtext.b_2 linkInfo = new com.zzhoujay.richtext.b_2(span.getURL());
        if (richConfig.k != null) {
            richConfig.k.a(linkInfo);
        }

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        builder.setSpan(new LongClickableURLSpan(linkInfo, richConfig.o, richConfig.q), start, end,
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
    private int a(SpannableStringBuilder builder, c drawableProvider, d_2 richConfig, boolean hasMarker) {
        if (hasMarker) {
            // 处理带标记的图片Span
            com.zzhoujay.richtext.spans.b_2[] spans = builder.getSpans(0, builder.length(),
                    com.zzhoujay.richtext.spans.b_2.class);
            if (spans != null && spans.length > 0) {
                for (com.zzhoujay.richtext.spans.b_2 span : spans) {
                    int start = builder.getSpanStart(span);
                    int end = builder.getSpanEnd(span);
                    builder.removeSpan(span);

                    f imageStyle = null;
                    g imageScale = null;
                    // Style and scale are passed only when m > 0. At m == 0, links are still
                    // wrapped but images get null for both.
                    if (richConfig.m > 0) {
                        imageStyle = richConfig.n;
                        imageScale = richConfig.p;
                    }

                    Drawable drawable = drawableProvider.b(span.getSource());
                    // A missing drawable becomes a transparent placeholder, so the image span is
                    // still built and counted.
                    if (drawable == null) {
                        drawable = new ColorDrawable(Color.TRANSPARENT);
                    }

                    builder.setSpan(new com.zzhoujay.richtext.spans.b_2(drawable, span, imageStyle, imageScale), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spans.length;
            }
        } else {
            // When l is true, ImageSpans are left as they are and 0 is returned.
            if (!richConfig.l) {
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

                        f imageStyle = null;
                        g imageScale = null;
                        if (richConfig.m > 0) {
                            imageStyle = richConfig.n;
                            imageScale = richConfig.p;
                        }

                        Drawable drawable = drawableProvider.b(source);
                        if (drawable == null) {
                            drawable = new ColorDrawable(Color.TRANSPARENT);
                        }

                        com.zzhoujay.richtext.spans.b_2 lazyImageSpan =
                                new com.zzhoujay.richtext.spans.b_2(drawable, all, i, imageStyle, imageScale);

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
    private boolean a(SpannableStringBuilder builder) {
        a_3[] locaSpans = builder.getSpans(0, builder.length(), a_3.class);
        return locaSpans != null && locaSpans.length > 0;
    }

    /**
     * Span标记类
     */
    public static class a_3 {
        // 此类用作标记，用于在代码中标识Span
    }
}
