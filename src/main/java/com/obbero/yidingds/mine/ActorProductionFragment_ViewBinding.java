/*
 * Stores the RecyclerView with id rlv_content, found under source, on the fragment's rl_content
 * field. A missing or mistyped view throws IllegalStateException naming rl_content. unbind nulls
 * the field and target and must run only once, since a repeat call throws.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ActorProductionFragment_ViewBinding<T extends ActorProductionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActorProductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rl_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content = null;

    this.target = null;
  }
}
