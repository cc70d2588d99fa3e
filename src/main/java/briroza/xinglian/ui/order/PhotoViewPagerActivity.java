/*
 * A full-screen gallery that pages through a list of image URLs passed in the intent, starting at
 * a given index. Each page is a PhotoView created on demand by the inner adapter and filled by
 * ImageLoaderUtils. A counter text shows the current position as a one-based index over the total.
 */
package briroza.xinglian.ui.order;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;

import java.util.List;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;
import briroza.xinglian.framework.widget.HackyViewPager;
import briroza.xinglian.utils.ImageLoaderUtils;

public class PhotoViewPagerActivity extends BasicActivity implements ViewPager.OnPageChangeListener {

    private List<String> photoUrls;
    private int currentIndex;
    private TextView pageText;
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview_viewpager;
    }

    @Override
    protected void initView() {
        photoUrls = (List<String>) this.getIntent().getSerializableExtra("com.nexion.ob");
        // currNo is a zero-based index, because the counter shows it plus one, and it defaults to
        // 1, the second image. E.g. currNo 0 with 5 URLs shows 1/5.
        currentIndex = this.getIntent().getIntExtra("currNo", 1);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PhotoPagerAdapter(photoUrls));
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected void initData() {
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initListener() {
        // onPageSelected writes to pageText, so this lookup must have run before the first page
        // change.
        pageText = (TextView) findViewById(R.id.page_tx);
        pageText.setText((currentIndex + 1) + "/" + photoUrls.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        pageText.setText((position + 1) + "/" + photoUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class PhotoPagerAdapter extends PagerAdapter {

        private List<String> urls;

        public PhotoPagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return createPhotoView(container, position);
        }

        public View createPhotoView(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same default image is passed for both resource arguments.
            ImageLoaderUtils.loadImage(urls.get(position), photoView, R.mipmap.img_default, R.mipmap.img_default);
            // The view is added to the container before it is returned, and destroyItem removes
            // that same view.
            container.addView(photoView, ViewPager.LayoutParams.FILL_PARENT, ViewPager.LayoutParams.FILL_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }
    }
}
