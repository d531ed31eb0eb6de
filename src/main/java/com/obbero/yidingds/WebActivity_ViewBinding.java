/*
 * Butter Knife binder for WebActivity. The constructor finds the webview in the source view and
 * stores it in the activity's field. unbind clears both that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.obbero.yidingds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.customview.ProgressWebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException with the text "field 'webview'" if the id is missing or the
    // view is not a ProgressWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
