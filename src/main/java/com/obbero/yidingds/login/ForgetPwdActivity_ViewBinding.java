/*
 * Binds the password-reset form, with its phone, password and code inputs plus the get-code
 * button, and sends taps on that button and on btn_todo to target.onClick through debounced
 * listeners. btn_todo gets a listener but is never stored on the target, so only the private field
 * keeps it for unbind. unbind clears the four target fields, detaches both listeners and nulls
 * target.
 */
package com.obbero.yidingds.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View viewBtnGetcode;

  private View viewBtnTodo;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'mBtnGetcode' and method 'onClick'");
    target.mBtnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'mBtnGetcode'", Button.class);
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Assigned after the get-code listener is attached, so a missing et_code throws with that
    // listener already in place.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_todo, "method 'onClick'");
    viewBtnTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mBtnGetcode = null;
    target.mEtCode = null;

    // Each listener is removed before its holder is nulled, since afterwards unbind could no
    // longer reach the view.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnTodo.setOnClickListener(null);
    viewBtnTodo = null;

    this.target = null;
  }
}
