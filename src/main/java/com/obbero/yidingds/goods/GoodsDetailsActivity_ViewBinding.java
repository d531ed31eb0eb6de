/*
 * Connects each view field of a GoodsDetailsActivity to the view with the matching resource id in
 * a given view tree, and later clears those fields. The constructor resolves every id through
 * Utils.findRequiredViewAsType and casts it to the field's type. unbind sets every field back to
 * null and drops the stored activity, so the binding can be cleared only once. The @UiThread mark
 * means construction is expected on the main thread.
 */
package com.obbero.yidingds.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.customview.MyAdGallery;
import com.obbero.yidingds.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind, and a null value marks the binding as
   * already cleared.
   */
  protected T target;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the failure when the id cannot be found or
    // has the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myAdGallery, "field 'mViewPager'", MyAdGallery.class);
    target.mHomePoint = Utils.findRequiredViewAsType(source, R.id.home_point, "field 'mHomePoint'", LinearLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.ll_comments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'll_comments'", LinearLayout.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_goods_collection, "field 'tv_collect'", TextView.class);
    target.ll_allComments = Utils.findRequiredViewAsType(source, R.id.ll_all_comments, "field 'll_allComments'", LinearLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tv_comment'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_content'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_goods_author, "field 'tv_author'", TextView.class);
    target.ll_yl = Utils.findRequiredViewAsType(source, R.id.ll_goods_yl, "field 'll_yl'", LinearLayout.class);
    target.tv_yl = Utils.findRequiredViewAsType(source, R.id.tv_goods_yl, "field 'tv_yl'", TextView.class);
    target.ll_tc = Utils.findRequiredViewAsType(source, R.id.ll_goods_tc, "field 'll_tc'", LinearLayout.class);
    target.tv_tc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_tc'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'll_price'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_price'", TextView.class);
    target.rl_actor_details = Utils.findRequiredViewAsType(source, R.id.rl_actor_details, "field 'rl_actor_details'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_actor_introduction = Utils.findRequiredViewAsType(source, R.id.tv_actor_introduction, "field 'tv_actor_introduction'", TextView.class);
    target.tv_comment_couont = Utils.findRequiredViewAsType(source, R.id.tv_comment_couont, "field 'tv_comment_couont'", TextView.class);
    target.rl_tocomment = Utils.findRequiredViewAsType(source, R.id.rl_tocomment, "field 'rl_tocomment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mHomePoint = null;
    target.tagFlowLayout = null;
    target.ll_comments = null;
    target.tv_collect = null;
    target.ll_allComments = null;
    target.tv_comment = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_author = null;
    target.ll_yl = null;
    target.tv_yl = null;
    target.ll_tc = null;
    target.tv_tc = null;
    target.ll_price = null;
    target.tv_price = null;
    target.rl_actor_details = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_profession = null;
    target.tv_location = null;
    target.tv_actor_introduction = null;
    target.tv_comment_couont = null;
    target.rl_tocomment = null;

    // Cleared last so that the check above catches any repeated unbind.
    this.target = null;
  }
}
