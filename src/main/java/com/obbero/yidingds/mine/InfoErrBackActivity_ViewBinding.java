/*
 * Looks up an EditText at et_price and a TextView at tv_call in source, in that order, and stores
 * them on the target. Either lookup throws IllegalStateException if its view is missing or
 * mistyped, and a failure at tv_call leaves et_price already set. unbind nulls both fields and
 * target, and throws on a second call.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class InfoErrBackActivity_ViewBinding<T extends InfoErrBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InfoErrBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_price = null;
    target.tv_call = null;

    this.target = null;
  }
}
