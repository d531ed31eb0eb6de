/*
 * Connects GoodsAllCommentActivity's list, refresh layout and add-comment row fields to the views
 * in its layout, and sends taps on that row to the activity's onClick, which opens the comment
 * editor. unbind reverses this: it clears the three fields, detaches the row's listener and drops
 * the target, so calling it a second time throws.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class GoodsAllCommentActivity_ViewBinding<T extends GoodsAllCommentActivity> implements Unbinder {
  protected T target;

  private View viewRlAddComment;

  @UiThread
  public GoodsAllCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlv_comments = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlv_comments'", RecyclerView.class);
    target.srl_content = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srl_content'", SwipeRefreshLayout.class);
    // The add-comment row is both a field and the click source. It is kept in viewRlAddComment so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_add_comment, "field 'rl_add_comment' and method 'onClick'");
    target.rl_add_comment = Utils.castView(view, R.id.rl_add_comment, "field 'rl_add_comment'", RelativeLayout.class);
    viewRlAddComment = view;
    // The debouncing listener drops a tap that arrives right after another, so one quick double
    // tap does not open the editor twice.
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

    target.rlv_comments = null;
    target.srl_content = null;
    target.rl_add_comment = null;

    // The listener is removed here so the row no longer calls into the activity once its fields
    // are cleared.
    viewRlAddComment.setOnClickListener(null);
    viewRlAddComment = null;

    this.target = null;
  }
}
