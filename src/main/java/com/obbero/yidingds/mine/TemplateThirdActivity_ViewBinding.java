/*
 * Binds the RecyclerView with id rlv_contnet from the source view into the activity's rlvTemplate
 * field. unbind clears that field and the kept target.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class TemplateThirdActivity_ViewBinding<T extends TemplateThirdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TemplateThirdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvTemplate = Utils.findRequiredViewAsType(source, R.id.rlv_contnet, "field 'rlvTemplate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvTemplate = null;

    this.target = null;
  }
}
