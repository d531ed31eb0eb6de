/*
 * Binds a five-tab selector made of five ImageViews and five RelativeLayout rows. Only the rows
 * take clicks, and every row forwards to the same target.onClick through a debounced listener. The
 * images are looked up first, by ids imageView11 to imageView15, then each row in tab order.
 * unbind nulls all ten target fields, removes the five listeners and clears target, throwing if
 * target is already null.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Row views are kept apart from the target so unbind can detach their listeners after rlTab1 to
   * rlTab5 are nulled.
   */
  private View viewRlTab1;

  private View viewRlTab2;

  private View viewRlTab3;

  private View viewRlTab4;

  private View viewRlTab5;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivTab1 to ivTab5 pair with ids imageView11 to imageView15. A missing one throws
    // IllegalStateException before any listener is attached.
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'ivTab2'", ImageView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'ivTab3'", ImageView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'ivTab4'", ImageView.class);
    target.ivTab5 = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'ivTab5'", ImageView.class);
    // Each row is found once and then cast, so the cast field and the listener sit on the same
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1' and method 'onClick'");
    target.rlTab1 = Utils.castView(view, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    viewRlTab1 = view;
    // All five listeners call the same onClick, which must tell the rows apart by the View it
    // receives. The debounce flag is shared, so taps on two rows within one frame reach onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2' and method 'onClick'");
    target.rlTab2 = Utils.castView(view, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    viewRlTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3' and method 'onClick'");
    target.rlTab3 = Utils.castView(view, R.id.rl_tab3, "field 'rlTab3'", RelativeLayout.class);
    viewRlTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab4, "field 'rlTab4' and method 'onClick'");
    target.rlTab4 = Utils.castView(view, R.id.rl_tab4, "field 'rlTab4'", RelativeLayout.class);
    viewRlTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab5, "field 'rlTab5' and method 'onClick'");
    target.rlTab5 = Utils.castView(view, R.id.rl_tab5, "field 'rlTab5'", RelativeLayout.class);
    viewRlTab5 = view;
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
    // A second unbind fails here, since the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.ivTab4 = null;
    target.ivTab5 = null;
    target.rlTab1 = null;
    target.rlTab2 = null;
    target.rlTab3 = null;
    target.rlTab4 = null;
    target.rlTab5 = null;

    // Removing each listener drops the view's hold on the captured target.
    viewRlTab1.setOnClickListener(null);
    viewRlTab1 = null;
    viewRlTab2.setOnClickListener(null);
    viewRlTab2 = null;
    viewRlTab3.setOnClickListener(null);
    viewRlTab3 = null;
    viewRlTab4.setOnClickListener(null);
    viewRlTab4 = null;
    viewRlTab5.setOnClickListener(null);
    viewRlTab5 = null;

    this.target = null;
  }
}
