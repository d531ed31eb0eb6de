/*
 * Binds the RecyclerView rl_content and the SwipeRefreshLayout srl_content from the source view
 * into OrderFragment's fields of the same names. unbind nulls both fields and the kept target; a
 * second unbind throws because target is already null.
 */
package com.obbero.yidingds.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RecyclerView.class);
    // OrderFragment uses both views in initView and initData, so they must be bound before those
    // run.
    target.srl_content = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srl_content'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content = null;
    target.srl_content = null;

    this.target = null;
  }
}
