/*
 * Looks up the EditText at et_price in source and stores it on the target's et_price, throwing
 * IllegalStateException if the id is absent or not an EditText. unbind clears that field and
 * target, and a second unbind throws because target is already null.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class EditPriceActivity_ViewBinding<T extends EditPriceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditPriceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_price = null;

    this.target = null;
  }
}
