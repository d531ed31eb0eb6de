/*
 * Connects ZanCommentActivity's view fields to the views in a given root and wires the send button
 * to the activity's onClick. The constructor looks up each id in source and fails if a view is
 * missing or of the wrong type. unbind nulls the fields and detaches the listener.
 */
package com.obbero.yidingds.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ZanCommentActivity_ViewBinding<T extends ZanCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewTvPinglun;

  @UiThread
  public ZanCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.srl_content = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srl_content'", SwipeRefreshLayout.class);
    target.rlv_actor_comments = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlv_actor_comments'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onClick'");
    target.tv_pinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    viewTvPinglun = view;
    // DebouncingOnClickListener passes on a click and then ignores further clicks until the main
    // thread has run its re-enable, so a double tap calls onClick once.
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
    // Unbinding twice is an error, as target is null after the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srl_content = null;
    target.rlv_actor_comments = null;
    target.ll_root = null;
    target.rl_one = null;
    target.et_content = null;
    target.tv_pinglun = null;

    viewTvPinglun.setOnClickListener(null);
    viewTvPinglun = null;

    this.target = null;
  }
}
