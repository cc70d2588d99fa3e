package briroza.xinglian.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import briroza.xinglian.framework.base.StarLinkApplication;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtils {

    /**
     * 使用Glide加载图片
     *
     * @param imgUrl        加载地址
     * @param view          imageView
     * @param holdingImgRes 默认图片
     * @param errorImgRes   加载错误图片
     */
    public static void loadImage(String imgUrl, ImageView view, int holdingImgRes, int errorImgRes) {
        // A URL that StringUtils.isEmpty treats as empty loads nothing and leaves the view's
        // current image as is. This overload takes no context and uses
        // StarLinkApplication.instance instead.
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(StarLinkApplication.instance).load(imgUrl).error(errorImgRes).placeholder(holdingImgRes).into(view);
        }
    }


    /**
     * 使用Glide加载图片
     *
     * @param context
     * @param imgUrl
     * @param view
     */
    public static void loadImage(Context context, String imgUrl, ImageView view) {
        if (!StringUtils.isEmpty(imgUrl)) {
            // The same empty-URL rule applies, but this overload uses the given context.
            Glide.with(context).load(imgUrl).into(view);
        }
    }


    /**
     * 使用Glide加载图片
     *
     * @param context       上下文
     * @param imgUrl        加载地址
     * @param view          imageView
     * @param holdingImgRes 默认图片
     * @param errorImgRes   加载错误图片
     */
    public static void loadImageWithPlaceholder(Context context, String imgUrl, ImageView view, int holdingImgRes, int errorImgRes) {
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).error(errorImgRes).placeholder(holdingImgRes).into(view);
        }
    }

    /**
     * 使用Glide加载图片，不缓存到SDCard
     *
     * @param context       上下文
     * @param imgUrl        加载地址
     * @param view          imageView
     * @param holdingImgRes 默认图片
     * @param errorImgRes   加载错误图片
     */
    public static void loadImageNoCache(Context context, String imgUrl, ImageView view, int holdingImgRes, int errorImgRes) {
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).error(errorImgRes).placeholder(holdingImgRes).skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(view);
        }
    }
}
