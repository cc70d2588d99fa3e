/*
 * Backs a looping image carousel. It reports a huge page count and maps each page index back onto
 * the list of ImageViews, so the same views are reused on every lap. Clicks report the image index
 * through pageClickListener.
 */
package briroza.xinglian.logic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Viewpager图片播放
 */
public class MyAdapter extends PagerAdapter {
    private List<ImageView> images;

    public MyAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // With zero or one image the real size is returned, so nothing loops. With more images the
        // adapter reports Integer.MAX_VALUE pages.
        return images.size() <= 1 ? images.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the page index onto the list: with 3 images, page 7 gives 7 % 3 = 1, which is the
        // second image.
        final int newPosition = position % images.size();
        ImageView view = images.get(newPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageClickListener.onPageClick(newPosition);
            }
        });
        // A View may have only one parent, and a reused ImageView can still be attached from an
        // earlier page.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public OnPageClickListener pageClickListener;
}
