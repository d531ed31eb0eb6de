/*
 * Stores the ImageView at iv_photo and the RecyclerView at rv_photo on the target's ivPhoto and
 * rvPhoto, in that order. A missing or mistyped view throws IllegalStateException, and a failure
 * at rv_photo leaves ivPhoto assigned. unbind clears both fields and target, and throws if
 * repeated.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class LookProcessActivity_ViewBinding<T extends LookProcessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookProcessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.rvPhoto = null;

    this.target = null;
  }
}
