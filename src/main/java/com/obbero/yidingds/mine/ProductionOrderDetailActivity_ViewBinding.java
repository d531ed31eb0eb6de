/*
 * Connects a ProductionOrderDetailActivity to the views of its inflated layout. The constructor
 * looks up each required view under source by its id and stores it in the matching target field.
 * For eight of those views it also attaches a debounced click listener that forwards to
 * target.onClick. unbind reverses this: it nulls every target field and detaches the eight
 * listeners. It may run only once per binding, because it clears target and throws if target is
 * already cleared.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ProductionOrderDetailActivity_ViewBinding<T extends ProductionOrderDetailActivity> implements Unbinder {
  /**
   * The bound activity. It stays set from construction until unbind, and unbind uses a null value
   * here to detect a second call.
   */
  protected T target;

  /**
   * Raw references to the eight clickable views, held apart from the target's typed fields so that
   * unbind can still reach each view and remove its listener. Each one is assigned in the
   * constructor right after its lookup.
   */
  private View viewRlLogisticsInfo;

  private View viewTvContactBuyers;

  private View viewTvDeliverGoods;

  private View viewTvDeleteOrder;

  private View viewTvReminderDelivery;

  private View viewTvLookEvaluate;

  private View viewTvCustomerServiceIntervention;

  private View viewTvInquiryFeeling;

  /**
   * Must run on the main thread, after the layout holding every id below is under source.
   * ButterKnife's required lookups throw IllegalStateException, naming the quoted field, when an
   * id is missing or the view has another type. A layout that drops one of these views therefore
   * fails here, not later with a null field.
   */
  @UiThread
  public ProductionOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused by each of the eight views that need both a typed field and a
    // listener.
    View view;
    // Display-only views get a typed field and no listener; the quoted description is what appears
    // in the error if the lookup fails.
    target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.logisticsInfo = Utils.findRequiredViewAsType(source, R.id.logistics_info, "field 'logisticsInfo'", TextView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    // This view gets both a field and a click listener, so it is looked up once and then cast. The
    // raw reference is kept in viewRlLogisticsInfo so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_logistics_info, "field 'rlLogisticsInfo' and method 'onClick'");
    target.rlLogisticsInfo = Utils.castView(view, R.id.rl_logistics_info, "field 'rlLogisticsInfo'", RelativeLayout.class);
    viewRlLogisticsInfo = view;
    // Each listener captures the final target parameter, so the view holds a reference to the
    // activity until unbind detaches the listener. DebouncingOnClickListener drops repeat clicks
    // that arrive in quick succession before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same target.onClick, so the activity must tell them
        // apart by view id. Adding another clickable view means a new case there as well as a
        // lookup here.
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvProductionName = Utils.findRequiredViewAsType(source, R.id.tv_production_name, "field 'tvProductionName'", TextView.class);
    target.tvProductionType = Utils.findRequiredViewAsType(source, R.id.tv_production_type, "field 'tvProductionType'", TextView.class);
    target.tvProductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_production_price, "field 'tvProductionPrice'", TextView.class);
    target.tvBugCount = Utils.findRequiredViewAsType(source, R.id.tv_bug_count, "field 'tvBugCount'", TextView.class);
    target.tvCarriageMoney = Utils.findRequiredViewAsType(source, R.id.tv_carriage_money, "field 'tvCarriageMoney'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHandelResult = Utils.findRequiredViewAsType(source, R.id.tv_handel_result, "field 'tvHandelResult'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.llOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", LinearLayout.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.rlOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_order_create_time, "field 'rlOrderCreateTime'", LinearLayout.class);
    target.tvOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'", TextView.class);
    target.rlOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.rl_order_cancel_time, "field 'rlOrderCancelTime'", LinearLayout.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.rlOrderPayTime = Utils.findRequiredViewAsType(source, R.id.rl_order_pay_time, "field 'rlOrderPayTime'", LinearLayout.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.rlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rlDeliveryTime'", LinearLayout.class);
    target.tvReceivingTime = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tvReceivingTime'", TextView.class);
    target.rlReceivingTime = Utils.findRequiredViewAsType(source, R.id.rl_receiving_time, "field 'rlReceivingTime'", LinearLayout.class);
    target.tvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'tvEvaluationTime'", TextView.class);
    target.rlEvaluationTime = Utils.findRequiredViewAsType(source, R.id.rl_evaluation_time, "field 'rlEvaluationTime'", LinearLayout.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.rlServiceTime = Utils.findRequiredViewAsType(source, R.id.rl_service_time, "field 'rlServiceTime'", LinearLayout.class);
    target.tvHandleFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_finish_time, "field 'tvHandleFinishTime'", TextView.class);
    target.rlHandleFinishTime = Utils.findRequiredViewAsType(source, R.id.rl_handle_finish_time, "field 'rlHandleFinishTime'", LinearLayout.class);
    // Same find, cast, store and listen steps as the logistics row. The description names both the
    // field and onClick, so a missing-view error points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_contact_buyers, "field 'tvContactBuyers' and method 'onClick'");
    target.tvContactBuyers = Utils.castView(view, R.id.tv_contact_buyers, "field 'tvContactBuyers'", TextView.class);
    viewTvContactBuyers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_goods, "field 'tvDeliverGoods' and method 'onClick'");
    target.tvDeliverGoods = Utils.castView(view, R.id.tv_deliver_goods, "field 'tvDeliverGoods'", TextView.class);
    viewTvDeliverGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onClick'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    viewTvDeleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reminder_delivery, "field 'tvReminderDelivery' and method 'onClick'");
    target.tvReminderDelivery = Utils.castView(view, R.id.tv_reminder_delivery, "field 'tvReminderDelivery'", TextView.class);
    viewTvReminderDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_evaluate, "field 'tvLookEvaluate' and method 'onClick'");
    target.tvLookEvaluate = Utils.castView(view, R.id.tv_look_evaluate, "field 'tvLookEvaluate'", TextView.class);
    viewTvLookEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service_intervention, "field 'tvCustomerServiceIntervention' and method 'onClick'");
    target.tvCustomerServiceIntervention = Utils.castView(view, R.id.tv_customer_service_intervention, "field 'tvCustomerServiceIntervention'", TextView.class);
    viewTvCustomerServiceIntervention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry_feeling, "field 'tvInquiryFeeling' and method 'onClick'");
    target.tvInquiryFeeling = Utils.castView(view, R.id.tv_inquiry_feeling, "field 'tvInquiryFeeling'", TextView.class);
    viewTvInquiryFeeling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlAddress gets only a field and no listener, so it needs no raw reference and unbind clears
    // only its target field.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clearing below use a single read of the
    // field.
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing. This check also keeps the
    // setOnClickListener(null) calls below from running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind. Activity code that
    // reads these fields afterwards gets null.
    target.tvOrderTip = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvAddress = null;
    target.logisticsInfo = null;
    target.tvLogisticsInfo = null;
    target.rlLogisticsInfo = null;
    target.ivHead = null;
    target.tvMasterName = null;
    target.ivPhoto = null;
    target.tvProductionName = null;
    target.tvProductionType = null;
    target.tvProductionPrice = null;
    target.tvBugCount = null;
    target.tvCarriageMoney = null;
    target.tvTotal = null;
    target.tvContent = null;
    target.tvHandelResult = null;
    target.tvOrderType = null;
    target.llOrderType = null;
    target.tvOrderCreateTime = null;
    target.rlOrderCreateTime = null;
    target.tvOrderCancelTime = null;
    target.rlOrderCancelTime = null;
    target.tvOrderPayTime = null;
    target.rlOrderPayTime = null;
    target.tvDeliveryTime = null;
    target.rlDeliveryTime = null;
    target.tvReceivingTime = null;
    target.rlReceivingTime = null;
    target.tvEvaluationTime = null;
    target.rlEvaluationTime = null;
    target.tvServiceTime = null;
    target.rlServiceTime = null;
    target.tvHandleFinishTime = null;
    target.rlHandleFinishTime = null;
    target.tvContactBuyers = null;
    target.tvDeliverGoods = null;
    target.tvDeleteOrder = null;
    target.tvReminderDelivery = null;
    target.tvLookEvaluate = null;
    target.tvCustomerServiceIntervention = null;
    target.tvInquiryFeeling = null;
    target.rlAddress = null;

    // Each clickable view first loses its listener, which drops the captured target, and then its
    // raw reference is cleared. The order matters because this reference is the only way back to
    // the view.
    viewRlLogisticsInfo.setOnClickListener(null);
    viewRlLogisticsInfo = null;
    viewTvContactBuyers.setOnClickListener(null);
    viewTvContactBuyers = null;
    viewTvDeliverGoods.setOnClickListener(null);
    viewTvDeliverGoods = null;
    viewTvDeleteOrder.setOnClickListener(null);
    viewTvDeleteOrder = null;
    viewTvReminderDelivery.setOnClickListener(null);
    viewTvReminderDelivery = null;
    viewTvLookEvaluate.setOnClickListener(null);
    viewTvLookEvaluate = null;
    viewTvCustomerServiceIntervention.setOnClickListener(null);
    viewTvCustomerServiceIntervention = null;
    viewTvInquiryFeeling.setOnClickListener(null);
    viewTvInquiryFeeling = null;

    // Cleared last; this marks the binding as spent for the null check at the start of unbind.
    this.target = null;
  }
}
