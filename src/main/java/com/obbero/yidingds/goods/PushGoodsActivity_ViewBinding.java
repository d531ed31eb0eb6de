/*
 * Binds the goods-posting screen to the target: the photo list, tag flow layout, title and content
 * inputs, price text and several tappable rows, all looked up by id in source. Seven views get a
 * debounced listener that forwards every tap to the single target.onClick, so that method must
 * tell the views apart from the View it receives. Each view with a listener is also kept in a
 * private field so unbind can detach it. unbind then clears target, and a second unbind throws.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PushGoodsActivity_ViewBinding<T extends PushGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per click-wired view. These hold the listener registrations rather than the
   * target's references, so they stay usable for unbind after the target fields are nulled.
   */
  private View viewRlPrice;

  private View viewViewLabelClick;

  private View viewTvFlName;

  private View viewTvMaterial;

  private View viewTvType;

  private View viewTvOne;

  private View viewBtnFinishPush;

  @UiThread
  public PushGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // of the wrong type. A throw here leaves earlier fields assigned and earlier listeners
    // attached.
    target.rlv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rlv_photo'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flowLayout'", TagFlowLayout.class);
    // findRequiredView is followed by castView: the raw View keeps the listener while the cast
    // copy goes to rl_price, so one instance serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rl_price' and method 'onClick'");
    target.rl_price = Utils.castView(view, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    viewRlPrice = view;
    // The listener is debounced: the click-enabled flag is shared by every such listener, so a
    // second tap arriving before the main thread re-enables clicks is dropped, even on another
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to plain View, so any widget type at view_label_click is accepted.
    view = Utils.findRequiredView(source, R.id.view_label_click, "field 'labelView' and method 'onClick'");
    target.labelView = Utils.castView(view, R.id.view_label_click, "field 'labelView'", View.class);
    viewViewLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_hwcontent = Utils.findRequiredViewAsType(source, R.id.et_hwcontent, "field 'et_hwcontent'", EditText.class);
    target.et_hwtitle = Utils.findRequiredViewAsType(source, R.id.et_hwtitle, "field 'et_hwtitle'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fl_name, "field 'tv_fl_name' and method 'onClick'");
    target.tv_fl_name = Utils.castView(view, R.id.tv_fl_name, "field 'tv_fl_name'", TextView.class);
    viewTvFlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material, "field 'tv_material' and method 'onClick'");
    target.tv_material = Utils.castView(view, R.id.tv_material, "field 'tv_material'", TextView.class);
    viewTvMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish button is bound for clicks only. The target has no field for it, so unbind nulls
    // nothing on the target for this view.
    view = Utils.findRequiredView(source, R.id.btn_finish_push, "method 'onClick'");
    viewBtnFinishPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target references are dropped first, then each listener is removed. The listeners capture
    // target, so leaving one attached would keep the activity reachable through its view.
    target.rlv_photo = null;
    target.flowLayout = null;
    target.rl_price = null;
    target.labelView = null;
    target.et_hwcontent = null;
    target.et_hwtitle = null;
    target.tv_price = null;
    target.tv_fl_name = null;
    target.tv_material = null;
    target.tv_type = null;
    target.tv_one = null;

    viewRlPrice.setOnClickListener(null);
    viewRlPrice = null;
    viewViewLabelClick.setOnClickListener(null);
    viewViewLabelClick = null;
    viewTvFlName.setOnClickListener(null);
    viewTvFlName = null;
    viewTvMaterial.setOnClickListener(null);
    viewTvMaterial = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewBtnFinishPush.setOnClickListener(null);
    viewBtnFinishPush = null;

    this.target = null;
  }
}
