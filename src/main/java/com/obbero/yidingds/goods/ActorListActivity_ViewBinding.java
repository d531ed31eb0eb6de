/*
 * Wires an ActorListActivity's view pager, tab layout and right-hand image into the target's
 * fields, and routes taps on that image to target.onClick through a debounced listener. The
 * constructor runs on the UI thread with source as the root to search. unbind reverses every
 * assignment and may run only once, since it ends by nulling target and then throws on a repeat
 * call.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ActorListActivity_ViewBinding<T extends ActorListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can still detach its listener after target.iv_more has been
   * nulled.
   */
  private View viewIvRight;

  @UiThread
  public ActorListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_right, "field 'iv_more'", ImageView.class);
    viewIvRight = view;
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
    // A second unbind fails here, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;
    target.iv_more = null;

    viewIvRight.setOnClickListener(null);
    viewIvRight = null;

    this.target = null;
  }
}
