/*
 * Binds the contract list fragment's five views: the tip image and text, the tip layout, the
 * recycler view and the refresh layout. The required-view lookups fail at bind time if an id is
 * missing or has the wrong type. unbind clears the same five fields, and the fragment's network
 * callbacks check tipLayout for null to skip view updates once unbinding has happened.
 */
package briroza.xinglian.ui.persion.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import briroza.xinglian.R;

public class EContractAllFragment$$ViewBinder<T extends EContractAllFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recycleviewImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.recycleview_img, "field 'recycleviewImg'"), R.id.recycleview_img, "field 'recycleviewImg'");
        target.recycleviewTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recycleview_tv, "field 'recycleviewTv'"), R.id.recycleview_tv, "field 'recycleviewTv'");
        target.tipLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'"), R.id.tip_layout, "field 'tipLayout'");
        target.recyclerviewOrderContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_order_content, "field 'recyclerviewOrderContent'"), R.id.recyclerview_order_content, "field 'recyclerviewOrderContent'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, tipLayout is null, which is the signal the fragment's callbacks test
        // before touching views.
        target.recycleviewImg = null;
        target.recycleviewTv = null;
        target.tipLayout = null;
        target.recyclerviewOrderContent = null;
        target.refreshLayout = null;
    }
}
