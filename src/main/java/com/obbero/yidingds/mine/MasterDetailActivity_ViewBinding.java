/*
 * Finds 15 views in the given layout and assigns them to the activity's fields. Four views get
 * click listeners that pass the clicked view to the activity's onClick. ll_parent_history is both
 * a field and a click target, while tv_comment_more, iv_more_production and tv_one are click
 * targets only. Each view with a listener is kept in a private field so unbind can remove its
 * listener, and unbind sets all fields to null.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class MasterDetailActivity_ViewBinding<T extends MasterDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four view fields exist only so unbind can reach the views whose listeners it must
   * remove.
   */
  private View viewLlParentHistory;

  private View viewTvCommentMore;

  private View viewIvMoreProduction;

  private View viewTvOne;

  @UiThread
  public MasterDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBgPhoto = Utils.findRequiredViewAsType(source, R.id.iv_bg_photo, "field 'ivBgPhoto'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llProduction = Utils.findRequiredViewAsType(source, R.id.ll_production, "field 'llProduction'", LinearLayout.class);
    target.llProcessFlow = Utils.findRequiredViewAsType(source, R.id.ll_process_flow, "field 'llProcessFlow'", LinearLayout.class);
    target.llPictures = Utils.findRequiredViewAsType(source, R.id.ll_pictures, "field 'llPictures'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.llMultiTemplate = Utils.findRequiredViewAsType(source, R.id.ll_multi_template, "field 'llMultiTemplate'", LinearLayout.class);
    target.llParentProduction = Utils.findRequiredViewAsType(source, R.id.ll_parent_production, "field 'llParentProduction'", LinearLayout.class);
    target.llParentProcessFlow = Utils.findRequiredViewAsType(source, R.id.ll_parent_process_flow, "field 'llParentProcessFlow'", LinearLayout.class);
    target.llParentAlbum = Utils.findRequiredViewAsType(source, R.id.ll_parent_album, "field 'llParentAlbum'", LinearLayout.class);
    // One lookup serves both the listener and the field, so the error text names both bindings.
    view = Utils.findRequiredView(source, R.id.ll_parent_history, "field 'llParentHistory' and method 'onClick'");
    target.llParentHistory = Utils.castView(view, R.id.ll_parent_history, "field 'llParentHistory'", LinearLayout.class);
    viewLlParentHistory = view;
    // DebouncingOnClickListener drops quick repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llParentComment = Utils.findRequiredViewAsType(source, R.id.ll_parent_comment, "field 'llParentComment'", LinearLayout.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    // Bound only for its click, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "method 'onClick'");
    viewTvCommentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_production, "method 'onClick'");
    viewIvMoreProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBgPhoto = null;
    target.vp = null;
    target.llProduction = null;
    target.llProcessFlow = null;
    target.llPictures = null;
    target.llHistory = null;
    target.tvCommentCount = null;
    target.llComments = null;
    target.llMultiTemplate = null;
    target.llParentProduction = null;
    target.llParentProcessFlow = null;
    target.llParentAlbum = null;
    target.llParentHistory = null;
    target.llParentComment = null;
    target.llPoints = null;

    // Each listener holds a reference to the activity, so removing them keeps the views from
    // holding it after unbind.
    viewLlParentHistory.setOnClickListener(null);
    viewLlParentHistory = null;
    viewTvCommentMore.setOnClickListener(null);
    viewTvCommentMore = null;
    viewIvMoreProduction.setOnClickListener(null);
    viewIvMoreProduction = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;

    this.target = null;
  }
}
