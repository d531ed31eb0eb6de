/*
 * Binds six views of the order-logistics screen to the target in one pass: a RecyclerView, an
 * ImageView and four TextViews, with no click handling. Each lookup throws IllegalStateException
 * naming its field if the id is missing or of another type. A layout change that drops one of
 * these views therefore fails at bind time, with earlier fields already assigned.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class OrderLogisticsActivity_ViewBinding<T extends OrderLogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderLogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All six fields are nulled before target. A repeat call throws at the null check above.
    target.rvLogistics = null;
    target.ivPhoto = null;
    target.tvExpressName = null;
    target.tvOrderNumber = null;
    target.tvState = null;
    target.tvPhone = null;

    this.target = null;
  }
}
