/*
 * Binds SystemMessageActivity's four view fields by id and releases them again. Some field names
 * differ from their ids: rlv_list_message is bound to rlv_message_system and et_message to
 * et_comment. unbind nulls the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.obbero.yidingds.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlv_list_message = Utils.findRequiredViewAsType(source, R.id.rlv_message_system, "field 'rlv_list_message'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_push, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_message'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv_list_message = null;
    target.swipeRefreshLayout = null;
    target.et_message = null;
    target.btn_send = null;

    this.target = null;
  }
}
