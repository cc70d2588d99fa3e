/*
 * Connects DeliveryGoosActivity's weight, quantity and volume fields to their views in the layout
 * when ButterKnife.bind is called on the activity, and clears them again in unbind. No listeners
 * are attached.
 */
package briroza.xinglian.ui.home.inquire;

import android.view.View;

import butterknife.ButterKnife;

import briroza.xinglian.R;

public class DeliveryGoosActivity$$ViewBinder<T extends briroza.xinglian.ui.home.inquire.DeliveryGoosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.goodsweights, "field 'goodsweights'");
    target.goodsweights = finder.castView(view, R.id.goodsweights, "field 'goodsweights'");
    view = finder.findRequiredView(source, R.id.goodsquantitys, "field 'goodsquantitys'");
    target.goodsquantitys = finder.castView(view, R.id.goodsquantitys, "field 'goodsquantitys'");
    view = finder.findRequiredView(source, R.id.goodsvolumes, "field 'goodsvolumes'");
    target.goodsvolumes = finder.castView(view, R.id.goodsvolumes, "field 'goodsvolumes'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released along with the activity.
    target.goodsweights = null;
    target.goodsquantitys = null;
    target.goodsvolumes = null;
  }
}
