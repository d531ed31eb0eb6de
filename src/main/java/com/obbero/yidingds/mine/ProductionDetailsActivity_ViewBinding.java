/*
 * Binds the views of a ProductionDetailsActivity to its fields by id when constructed, and sets
 * them all back to null in unbind. The constructor and unbind touch the same fields, so a field
 * added to one must be added to the other. A binding clears once; a second unbind finds target
 * null and throws.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.customview.MyAdGallery;
import com.obbero.yidingds.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type bound T lets this binding serve ProductionDetailsActivity or any subclass, writing
 * straight into the package-visible fields.
 */
public class ProductionDetailsActivity_ViewBinding<T extends ProductionDetailsActivity> implements Unbinder {
  /**
   * Held until unbind so that unbind knows whose fields to clear, and so that a repeated unbind
   * can be detected.
   */
  protected T target;

  @UiThread
  public ProductionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws here, so the layout
    // must contain all of these views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myAdGallery, "field 'mViewPager'", MyAdGallery.class);
    target.mHomePoint = Utils.findRequiredViewAsType(source, R.id.home_point, "field 'mHomePoint'", LinearLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_pd_share, "field 'tvShare'", TextView.class);
    target.rlvPic = Utils.findRequiredViewAsType(source, R.id.rlv_pd_pic, "field 'rlvPic'", RecyclerView.class);
    // Several fields are bound to generic ids such as textView44, which is the only place that
    // ties those ids to tvTitle, tvPrice and the other text fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.textView46, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.textView51, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.textView50, "field 'tvTime'", TextView.class);
    target.tvSaveCount = Utils.findRequiredViewAsType(source, R.id.textView48, "field 'tvSaveCount'", TextView.class);
    target.tvLoction = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'tvLoction'", TextView.class);
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeadPic'", ImageView.class);
    target.tvActorName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvActorName'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvActorAdress = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvActorAdress'", TextView.class);
    target.tvActorIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_actor_introduction, "field 'tvActorIntroduction'", TextView.class);
    target.tv_goods_yl = Utils.findRequiredViewAsType(source, R.id.tv_goods_yl, "field 'tv_goods_yl'", TextView.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tvCustomization = Utils.findRequiredViewAsType(source, R.id.tv_customization, "field 'tvCustomization'", TextView.class);
  }

  @Override
  @CallSuper 
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity's views be released after unbind; any code that
    // touches them afterwards finds null.
    target.mViewPager = null;
    target.mHomePoint = null;
    target.tagFlowLayout = null;
    target.tvShare = null;
    target.rlvPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvSaveCount = null;
    target.tvLoction = null;
    target.ivHeadPic = null;
    target.tvActorName = null;
    target.tvProfession = null;
    target.tvActorAdress = null;
    target.tvActorIntroduction = null;
    target.tv_goods_yl = null;
    target.tv_goods_type = null;
    target.tv_goods_price = null;
    target.tv_one = null;
    target.tvCustomization = null;

    // Dropping the target last marks this binding as spent, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
