/*
 * Binds TransitingComplaintActivity's complaint text, album button, count label, image list, tip
 * label and customer-service row to the views with matching ids in the given source. It also
 * routes clicks on the album button and the customer-service row to the activity's single onClick.
 * unbind sets all six fields back to null.
 */
package briroza.xinglian.ui.order.transiting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import briroza.xinglian.R;

public class TransitingComplaintActivity$$ViewBinder<T extends TransitingComplaintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.complaint, "field 'complaint'");
        target.complaint = finder.castView(view, R.id.complaint, "field 'complaint'");
        // The message names both the field and the method because this view serves both uses; a
        // missing id makes binding fail for either.
        view = finder.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
        target.album = finder.castView(view, R.id.album, "field 'album'");
        // DebouncingOnClickListener drops clicks that arrive before the previous click's frame has
        // finished, so a rapid double tap opens the action sheet only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.album_count, "field 'albumCount'");
        target.albumCount = finder.castView(view, R.id.album_count, "field 'albumCount'");
        view = finder.findRequiredView(source, R.id.albumlist, "field 'albumlist'");
        target.albumlist = finder.castView(view, R.id.albumlist, "field 'albumlist'");
        view = finder.findRequiredView(source, R.id.album_tip, "field 'albumTip'");
        target.albumTip = finder.castView(view, R.id.album_tip, "field 'albumTip'");
        view = finder.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onClick'");
        target.customerService = finder.castView(view, R.id.customer_service, "field 'customerService'");
        // Forwards to the same onClick as the album button; onClick tells the two sources apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.complaint = null;
        target.album = null;
        target.albumCount = null;
        target.albumlist = null;
        target.albumTip = null;
        target.customerService = null;
    }
}
