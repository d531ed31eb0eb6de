/*
 * Connects each view field of OrderDetails2Activity to its view in the inflated layout and later
 * releases it. The constructor looks up all 36 views by resource id under source and writes them
 * straight into the target's package-visible fields. unbind writes null into the same fields and
 * then drops the target. Construction must happen before any of those fields is used, and unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.obbero.yidingds.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

/**
 * Generic in T, so an instance of any subclass of the activity can be bound by this same code.
 */
public class OrderDetails2Activity_ViewBinding<T extends OrderDetails2Activity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Meant for the UI thread, as the annotation marks; source is the view tree that must hold every
   * id looked up below.
   */
  @UiThread
  public OrderDetails2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given class, and the quoted text
    // names the field in the error if it does not. The lookups are independent of each other, so
    // their order does not matter.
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
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.ll_wuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'll_wuliu'", LinearLayout.class);
    target.ll_zongjia = Utils.findRequiredViewAsType(source, R.id.ll_zongjia, "field 'll_zongjia'", LinearLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_yikoujia_visiably = Utils.findRequiredViewAsType(source, R.id.ll_yikoujia_visiably, "field 'll_yikoujia_visiably'", LinearLayout.class);
    target.ll_zongfeiyong = Utils.findRequiredViewAsType(source, R.id.ll_zongfeiyong, "field 'll_zongfeiyong'", LinearLayout.class);
    target.tv_pricelist = Utils.findRequiredViewAsType(source, R.id.tv_pricelist, "field 'tv_pricelist'", TextView.class);
    target.tv_yikoujia = Utils.findRequiredViewAsType(source, R.id.tv_yikoujia, "field 'tv_yikoujia'", TextView.class);
    target.tv_button_name = Utils.findRequiredViewAsType(source, R.id.tv_button_name, "field 'tv_button_name'", TextView.class);
    target.tv_order_cl = Utils.findRequiredViewAsType(source, R.id.tv_order_cl, "field 'tv_order_cl'", TextView.class);
    target.tv_order_tc = Utils.findRequiredViewAsType(source, R.id.tv_order_tc, "field 'tv_order_tc'", TextView.class);
    target.tv_order_jgfw = Utils.findRequiredViewAsType(source, R.id.tv_order_jgfw, "field 'tv_order_jgfw'", TextView.class);
    target.tv_details_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_details_order_create_time, "field 'tv_details_order_create_time'", TextView.class);
    target.tv_order_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_order_reply_time, "field 'tv_order_reply_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
    target.tv_order_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tv_order_pay_time'", TextView.class);
    target.tv_jhsj = Utils.findRequiredViewAsType(source, R.id.tv_jhsj, "field 'tv_jhsj'", TextView.class);
    target.tv_price_yikoujia = Utils.findRequiredViewAsType(source, R.id.tv_price_yikoujia, "field 'tv_price_yikoujia'", TextView.class);
    target.et_clfy = Utils.findRequiredViewAsType(source, R.id.et_clfy, "field 'et_clfy'", EditText.class);
    target.et_rgfy = Utils.findRequiredViewAsType(source, R.id.et_rgfy, "field 'et_rgfy'", EditText.class);
    target.et_qtfy = Utils.findRequiredViewAsType(source, R.id.et_qtfy, "field 'et_qtfy'", EditText.class);
    target.et_zfy = Utils.findRequiredViewAsType(source, R.id.et_zfy, "field 'et_zfy'", EditText.class);
    target.et_ddms = Utils.findRequiredViewAsType(source, R.id.et_ddms, "field 'et_ddms'", EditText.class);
    target.et_tcsm = Utils.findRequiredViewAsType(source, R.id.et_tcsm, "field 'et_tcsm'", EditText.class);
    target.et_ylsm = Utils.findRequiredViewAsType(source, R.id.et_ylsm, "field 'et_ylsm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard stops a second call; the fields below are then cleared through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer holds its views after unbind.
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
    target.ll_zongjia = null;
    target.ll_bg = null;
    target.ll_yikoujia_visiably = null;
    target.ll_zongfeiyong = null;
    target.tv_pricelist = null;
    target.tv_yikoujia = null;
    target.tv_button_name = null;
    target.tv_order_cl = null;
    target.tv_order_tc = null;
    target.tv_order_jgfw = null;
    target.tv_details_order_create_time = null;
    target.tv_order_reply_time = null;
    target.tv_pay_time = null;
    target.tv_order_create_time = null;
    target.tv_order_pay_time = null;
    target.tv_jhsj = null;
    target.tv_price_yikoujia = null;
    target.et_clfy = null;
    target.et_rgfy = null;
    target.et_qtfy = null;
    target.et_zfy = null;
    target.et_ddms = null;
    target.et_tcsm = null;
    target.et_ylsm = null;

    // Cleared last, after the fields, so the guard above fails on any later call.
    this.target = null;
  }
}
