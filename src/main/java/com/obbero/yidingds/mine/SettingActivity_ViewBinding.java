/*
 * Binds the cache-count TextView to the target and attaches debounced listeners to rl_clean_cache
 * and btn_logout, both forwarding to target.onClick. Neither click view is stored on the target,
 * so the two private fields are the only handles unbind has to detach them. unbind nulls
 * tv_cache_count, removes both listeners and clears target, throwing on a second call.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewRlCleanCache;

  private View viewBtnLogout;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_cache_count = Utils.findRequiredViewAsType(source, R.id.tv_cache_count, "field 'tv_cache_count'", TextView.class);
    // Found without a cast because only its click matters, so any view type is accepted.
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onClick'");
    viewRlCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    viewBtnLogout = view;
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

    target.tv_cache_count = null;

    viewRlCleanCache.setOnClickListener(null);
    viewRlCleanCache = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;

    this.target = null;
  }
}
