/*
 * Connects EditComentActivity's fields to the views in its layout and routes taps on the emoji
 * icon to its onClick. The constructor fills the three view fields and keeps the icon view so that
 * unbind can later detach its listener and clear every field.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class EditComentActivity_ViewBinding<T extends EditComentActivity> implements Unbinder {
  protected T target;

  private View viewIvEmojicon;

  @UiThread
  public EditComentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etContent'", EditText.class);
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_comment_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.emojiconMenuContainer = Utils.findRequiredViewAsType(source, R.id.emojicon_menu_container, "field 'emojiconMenuContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_emojicon, "method 'onClick'");
    viewIvEmojicon = view;
    // The debouncing listener drops a tap that arrives right after another, so one quick double
    // tap does not toggle the emoji panel twice.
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.rlEmoji = null;
    target.emojiconMenuContainer = null;

    viewIvEmojicon.setOnClickListener(null);
    viewIvEmojicon = null;

    this.target = null;
  }
}
