/*
 * Wires the order form views of GenerateOrderActivity into its fields and routes clicks on the
 * reduce, add, proportion row and send views to the activity's single onClick handler. The
 * constructor looks up each view in the source by id, stores typed references on the target, and
 * keeps the four clickable views in its own fields so unbind can detach their listeners. unbind
 * nulls every target field, detaches the listeners and drops the target, and it can run only once.
 */
package com.obbero.yidingds.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class GenerateOrderActivity_ViewBinding<T extends GenerateOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields are kept so unbind can remove the listeners set in the constructor; the
   * matching target fields are nulled separately.
   */
  private View viewIvReduce;

  private View viewIvAdd;

  private View viewLlProportion;

  private View viewTvSend;

  @UiThread
  public GenerateOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is found once, cast into the target
    // field, saved here and given a listener.
    View view;
    // The description string names the field and the method so that the error raised for an id
    // missing from the layout says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onClick'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    viewIvReduce = view;
    // Every listener passes the clicked view to target.onClick, so that one method must tell the
    // buttons apart by view id; DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.viewProportionReduce = Utils.findRequiredView(source, R.id.view_proportion_reduce, "field 'viewProportionReduce'");
    target.viewProportionAdd = Utils.findRequiredView(source, R.id.view_proportion_add, "field 'viewProportionAdd'");
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etWorksPrice = Utils.findRequiredViewAsType(source, R.id.et_works_price, "field 'etWorksPrice'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etWorksName = Utils.findRequiredViewAsType(source, R.id.et_works_name, "field 'etWorksName'", EditText.class);
    // The proportion row is bound only for clicks; no target field receives it, so
    // viewLlProportion is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_proportion, "method 'onClick'");
    viewLlProportion = view;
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
    // A second call finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReduce = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.viewProportionReduce = null;
    target.viewProportionAdd = null;
    target.tvProportion = null;
    target.view = null;
    target.etWorksPrice = null;
    target.etFreight = null;
    target.tvFreight = null;
    target.tvOrderAmount = null;
    target.etDescription = null;
    target.tvSend = null;
    target.etWorksName = null;

    // Listeners are cleared on the saved views because the target fields were nulled just above;
    // clearing them also drops the anonymous listeners' hold on the target.
    viewIvReduce.setOnClickListener(null);
    viewIvReduce = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewLlProportion.setOnClickListener(null);
    viewLlProportion = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
