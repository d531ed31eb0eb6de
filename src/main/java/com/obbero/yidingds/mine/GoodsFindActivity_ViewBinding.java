/*
 * Finds rl_content and srl_content in the given view and assigns them to the activity's fields.
 * unbind sets both fields to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class GoodsFindActivity_ViewBinding<T extends GoodsFindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsFindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised if the view is missing or has another
    // type.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RecyclerView.class);
    target.srl_content = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srl_content'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content = null;
    target.srl_content = null;

    this.target = null;
  }
}
