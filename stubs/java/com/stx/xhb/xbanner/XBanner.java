// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner, 2018 API): a paged, auto-playing image carousel.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Draws page {@code position}: {@code view} is the page's ImageView. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private static final int AUTO_PLAY_TIME = 5000;

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Auto-play here wraps from the last page back to page 0 by setting the item directly,
            // while XBanner loops by giving its pager a very large page count.
            if (models.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            postDelayed(this, AUTO_PLAY_TIME);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // every page is made anew after setData
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(XBanner.this, position);
                    }
                });
                container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                if (adapter != null) adapter.loadBanner(XBanner.this, models.get(position), view, position);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** One page per model; {@code tips} are the page captions, which this carousel does not show. */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        this.models.addAll(models);
        pager.getAdapter().notifyDataSetChanged();
        // Auto-play here starts only through startAutoPlay, whereas XBanner starts it by itself
        // once data is set when auto-play is on, which is its default.
        pager.setCurrentItem(0, false);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        playing = true;
        postDelayed(next, AUTO_PLAY_TIME);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) startAutoPlay();
    }
}
