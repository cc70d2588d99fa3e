/*
 * Connects the complaint screen's list, refresh layout and empty/error tip views to the activity's
 * fields. All five lookups are required. No click listeners are bound here, because row taps
 * arrive through the adapter's own listener set up in the activity.
 */
package briroza.xinglian.ui.persion.complaint;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class ComplaintActivity$$ViewBinder<T extends ComplaintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycleview_img, "field 'recycleviewImg'");
        target.recycleviewImg = finder.castView(view, R.id.recycleview_img, "field 'recycleviewImg'");
        view = finder.findRequiredView(source, R.id.recycleview_tv, "field 'recycleviewTv'");
        target.recycleviewTv = finder.castView(view, R.id.recycleview_tv, "field 'recycleviewTv'");
        view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
        target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview_order_content, "field 'recyclerviewOrderContent'");
        target.recyclerviewOrderContent = finder.castView(view, R.id.recyclerview_order_content, "field 'recyclerviewOrderContent'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    /**
     * Clears the five bound fields so the activity stops referring to the views.
     */
    @Override
    public void unbind(T target) {
        target.recycleviewImg = null;
        target.recycleviewTv = null;
        target.tipLayout = null;
        target.recyclerviewOrderContent = null;
        target.refreshLayout = null;
    }
}
