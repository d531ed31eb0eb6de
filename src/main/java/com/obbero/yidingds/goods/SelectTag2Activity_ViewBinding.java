/*
 * Looks up the RecyclerView with id rlv_contnet in source and assigns it to the target's
 * rlv_contnet, throwing IllegalStateException if it is absent or of another type. unbind nulls
 * that field and target, and throws if called twice.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class SelectTag2Activity_ViewBinding<T extends SelectTag2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTag2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlv_contnet = Utils.findRequiredViewAsType(source, R.id.rlv_contnet, "field 'rlv_contnet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv_contnet = null;

    this.target = null;
  }
}
