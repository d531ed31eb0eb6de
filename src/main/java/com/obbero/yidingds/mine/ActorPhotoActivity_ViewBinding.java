/*
 * Stores the RecyclerView with id rlv_contnet on the target's recyclerView field, throwing
 * IllegalStateException naming that field if the view is absent or not a RecyclerView. unbind
 * clears it and target, and a second unbind throws.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ActorPhotoActivity_ViewBinding<T extends ActorPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActorPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_contnet, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
