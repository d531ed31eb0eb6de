/*
 * Finds the TextView with id tv_one in source and stores it on the target's tv_one, throwing
 * IllegalStateException if it is absent or not a TextView. unbind clears that field and target,
 * and a second call throws.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ActorDetailsActivity_ViewBinding<T extends ActorDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActorDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_one = null;

    this.target = null;
  }
}
