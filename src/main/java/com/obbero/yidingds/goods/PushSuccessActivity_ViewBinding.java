/*
 * Binds the post-success screen's toolbar right text and four share rows to the target, and sends
 * taps on all five to target.onClick through debounced listeners. Every bound view here is both a
 * field and a click source, so each is found once with findRequiredView and then cast. The private
 * view fields mirror them for unbind, which nulls the five target fields, detaches the five
 * listeners and clears target, throwing if that was already done.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class PushSuccessActivity_ViewBinding<T extends PushSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Retained so unbind can reach the view after target.tv_right is set to null.
   */
  private View viewToolbarTvRight;

  private View viewRlShareWx;

  private View viewRlSharePyq;

  private View viewRlShareQq;

  private View viewRlShareWb;

  @UiThread
  public PushSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and onClick, and it appears in the exception if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.toolbar_tv_right, "field 'tv_right'", TextView.class);
    viewToolbarTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wx, "field 'shareWX' and method 'onClick'");
    // castView throws IllegalStateException if the view at rl_share_wx is not a RelativeLayout; by
    // that point the toolbar view already has its listener.
    target.shareWX = Utils.castView(view, R.id.rl_share_wx, "field 'shareWX'", RelativeLayout.class);
    viewRlShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_pyq, "field 'sharePYQ' and method 'onClick'");
    target.sharePYQ = Utils.castView(view, R.id.rl_share_pyq, "field 'sharePYQ'", RelativeLayout.class);
    viewRlSharePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_qq, "field 'shareQQ' and method 'onClick'");
    target.shareQQ = Utils.castView(view, R.id.rl_share_qq, "field 'shareQQ'", RelativeLayout.class);
    viewRlShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wb, "field 'shareWB' and method 'onClick'");
    target.shareWB = Utils.castView(view, R.id.rl_share_wb, "field 'shareWB'", RelativeLayout.class);
    viewRlShareWb = view;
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
    // Guards against a double unbind: the first call sets target to null at its end, so a repeat
    // fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.shareWX = null;
    target.sharePYQ = null;
    target.shareQQ = null;
    target.shareWB = null;

    // The listeners hold target through the captured final parameter, so removing them lets the
    // activity be collected even if these views outlive it.
    viewToolbarTvRight.setOnClickListener(null);
    viewToolbarTvRight = null;
    viewRlShareWx.setOnClickListener(null);
    viewRlShareWx = null;
    viewRlSharePyq.setOnClickListener(null);
    viewRlSharePyq = null;
    viewRlShareQq.setOnClickListener(null);
    viewRlShareQq = null;
    viewRlShareWb.setOnClickListener(null);
    viewRlShareWb = null;

    this.target = null;
  }
}
