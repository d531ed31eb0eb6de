/*
 * Binds the login screen's account and password inputs, image button, login button, second text
 * and picture to the target. Three of them, ib_one, btn_login and tv_two, are both fields and
 * click sources that share target.onClick through debounced listeners. The picture is bound last
 * and has no listener. unbind nulls the six target fields, removes the three listeners and clears
 * target, and it throws if called again.
 */
package com.obbero.yidingds.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the three click views, used only by unbind to detach their listeners.
   */
  private View viewIbOne;

  private View viewBtnLogin;

  private View viewTvTwo;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // Found once as a raw View so the same instance serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.ib_one, "field 'mIbOne' and method 'onClick'");
    target.mIbOne = Utils.castView(view, R.id.ib_one, "field 'mIbOne'", ImageButton.class);
    viewIbOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'mTvTwo' and method 'onClick'");
    target.mTvTwo = Utils.castView(view, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after all listeners are set, so a missing iv_pic throws with the three listeners
    // already attached.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mIbOne = null;
    target.mBtnLogin = null;
    target.mTvTwo = null;
    target.mIvPic = null;

    // Listeners are removed after the target fields are nulled. That order works because these
    // private fields still hold the views.
    viewIbOne.setOnClickListener(null);
    viewIbOne = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;

    this.target = null;
  }
}
