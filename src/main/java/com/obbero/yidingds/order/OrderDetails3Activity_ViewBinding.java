/*
 * Connects the view fields of an OrderDetails3Activity, or of a subclass through the type
 * parameter T, to the views of its inflated layout, and later disconnects them. The constructor
 * looks up each view by resource id under the given root and stores it in the matching field of
 * the target, so the activity can use those fields only once this object exists. unbind() reverses
 * this: it nulls each field and drops the stored target, which makes a second unbind() call fail.
 * For one binding, the constructor runs first and unbind() runs at most once after it.
 */
package com.obbero.yidingds.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

/**
 * The type parameter lets one binding class serve subclasses of OrderDetails3Activity, because
 * every assignment goes through a T that has at least that activity's fields.
 */
public class OrderDetails3Activity_ViewBinding<T extends OrderDetails3Activity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind() and is null afterwards, which is how
   * unbind() detects a repeated call; it is protected so that a subclass binding can reach it.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout is inflated, so that source contains every id
   * below. In Butter Knife, findRequiredViewAsType throws IllegalStateException, naming the quoted
   * field, if an id is absent or its view is not of the requested class. So a layout change that
   * drops or retypes one of these views makes construction fail rather than leaving a null field.
   */
  @UiThread
  public OrderDetails3Activity_ViewBinding(T target, View source) {
    // Stored so that unbind() later clears the fields of the same activity that this constructor
    // fills.
    this.target = target;

    // Each lookup searches the whole tree under source, so these ids must be unique there for each
    // field to receive the intended view.
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
    // Container fields are checked against their exact widget classes, so changing ll_pic or
    // ll_wuliu in the layout to another ViewGroup type would fail here.
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.ll_wuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'll_wuliu'", LinearLayout.class);
    target.ll_yikoujia_visiably = Utils.findRequiredViewAsType(source, R.id.ll_yikoujia_visiably, "field 'll_yikoujia_visiably'", LinearLayout.class);
    target.tv_price_yikoujia = Utils.findRequiredViewAsType(source, R.id.tv_price_yikoujia, "field 'tv_price_yikoujia'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_button_name = Utils.findRequiredViewAsType(source, R.id.tv_button_name, "field 'tv_button_name'", TextView.class);
    target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    target.tv_sendtwo = Utils.findRequiredViewAsType(source, R.id.tv_sendtwo, "field 'tv_sendtwo'", TextView.class);
    target.tv_sendone = Utils.findRequiredViewAsType(source, R.id.tv_sendone, "field 'tv_sendone'", TextView.class);
    target.tv_sjg = Utils.findRequiredViewAsType(source, R.id.tv_sjg, "field 'tv_sjg'", TextView.class);
    target.tv_yltp = Utils.findRequiredViewAsType(source, R.id.tv_yltp, "field 'tv_yltp'", TextView.class);
    target.tv_order_cl = Utils.findRequiredViewAsType(source, R.id.tv_order_cl, "field 'tv_order_cl'", TextView.class);
    target.tv_order_tc = Utils.findRequiredViewAsType(source, R.id.tv_order_tc, "field 'tv_order_tc'", TextView.class);
    target.tv_order_jgfw = Utils.findRequiredViewAsType(source, R.id.tv_order_jgfw, "field 'tv_order_jgfw'", TextView.class);
    target.tv_ddms = Utils.findRequiredViewAsType(source, R.id.tv_ddms, "field 'tv_ddms'", TextView.class);
    target.tv_tcsm = Utils.findRequiredViewAsType(source, R.id.tv_tcsm, "field 'tv_tcsm'", TextView.class);
    target.tv_ylsm = Utils.findRequiredViewAsType(source, R.id.tv_ylsm, "field 'tv_ylsm'", TextView.class);
    target.tv_jhsj = Utils.findRequiredViewAsType(source, R.id.tv_jhsj, "field 'tv_jhsj'", TextView.class);
    target.tv_clfy = Utils.findRequiredViewAsType(source, R.id.tv_clfy, "field 'tv_clfy'", TextView.class);
    target.tv_gsdj = Utils.findRequiredViewAsType(source, R.id.tv_gsdj, "field 'tv_gsdj'", TextView.class);
    target.tv_hfgs = Utils.findRequiredViewAsType(source, R.id.tv_hfgs, "field 'tv_hfgs'", TextView.class);
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    // Only this binding fills these two logistics text fields; OrderDetailsActivity's binding
    // binds two RelativeLayout fields in their place.
    target.tv_wuliu_company_name = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_company_name, "field 'tv_wuliu_company_name'", TextView.class);
    target.tv_wuliu_order_number = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_order_number, "field 'tv_wuliu_order_number'", TextView.class);
    // Both ids must resolve to android.support.v7.widget.RecyclerView or a subclass of it; only
    // the view is bound here, with no adapter or layout manager attached.
    target.miv_content1 = Utils.findRequiredViewAsType(source, R.id.miv_content1, "field 'miv_content1'", RecyclerView.class);
    target.miv_content2 = Utils.findRequiredViewAsType(source, R.id.miv_content2, "field 'miv_content2'", RecyclerView.class);
    target.tv_details_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_details_order_create_time, "field 'tv_details_order_create_time'", TextView.class);
    target.tv_order_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_order_reply_time, "field 'tv_order_reply_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
    target.tv_order_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tv_order_pay_time'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the null check and every assignment below use the same reference.
    T target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the view tree; activity code that
    // reads these fields after unbind() gets null.
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_four = null;
    target.iv_five = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.ll_pic = null;
    target.ll_wuliu = null;
    target.ll_yikoujia_visiably = null;
    target.tv_price_yikoujia = null;
    target.tv_price = null;
    target.tv_button_name = null;
    target.rl_button = null;
    target.tv_sendtwo = null;
    target.tv_sendone = null;
    target.tv_sjg = null;
    target.tv_yltp = null;
    target.tv_order_cl = null;
    target.tv_order_tc = null;
    target.tv_order_jgfw = null;
    target.tv_ddms = null;
    target.tv_tcsm = null;
    target.tv_ylsm = null;
    target.tv_jhsj = null;
    target.tv_clfy = null;
    target.tv_gsdj = null;
    target.tv_hfgs = null;
    target.tv_yf = null;
    target.tv_wuliu_company_name = null;
    target.tv_wuliu_order_number = null;
    target.miv_content1 = null;
    target.miv_content2 = null;
    target.tv_details_order_create_time = null;
    target.tv_order_reply_time = null;
    target.tv_pay_time = null;
    target.tv_order_create_time = null;
    target.tv_order_pay_time = null;
    target.tv_order_number = null;

    // Clearing the target last releases this binding's own reference to the activity, so the null
    // check above fails on any later call.
    this.target = null;
  }
}
