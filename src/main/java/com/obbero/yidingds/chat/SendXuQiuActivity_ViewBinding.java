/*
 * Connects SendXuQiuActivity's view fields to views in the given hierarchy by id, and releases
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails with
 * the quoted field name when a view is absent or of the wrong type. unbind nulls every field and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.obbero.yidingds.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class SendXuQiuActivity_ViewBinding<T extends SendXuQiuActivity> implements Unbinder {
  /**
   * Held until unbind so that the fields can be cleared. After unbind it is null, which marks the
   * binding as spent.
   */
  protected T target;

  @UiThread
  public SendXuQiuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so changing a field's type in the activity
    // requires the class argument here to change to match.
    target.et_ddms = Utils.findRequiredViewAsType(source, R.id.et_ddms, "field 'et_ddms'", EditText.class);
    target.tv_jhsj = Utils.findRequiredViewAsType(source, R.id.tv_jhsj, "field 'tv_jhsj'", TextView.class);
    target.tv_tcxz = Utils.findRequiredViewAsType(source, R.id.tv_tcxz, "field 'tv_tcxz'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.ll_zongjia = Utils.findRequiredViewAsType(source, R.id.ll_zongjia, "field 'll_zongjia'", LinearLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_yikoujia_visiably = Utils.findRequiredViewAsType(source, R.id.ll_yikoujia_visiably, "field 'll_yikoujia_visiably'", LinearLayout.class);
    target.ll_zongfeiyong = Utils.findRequiredViewAsType(source, R.id.ll_zongfeiyong, "field 'll_zongfeiyong'", LinearLayout.class);
    target.tv_pricelist = Utils.findRequiredViewAsType(source, R.id.tv_pricelist, "field 'tv_pricelist'", TextView.class);
    target.tv_yikoujia = Utils.findRequiredViewAsType(source, R.id.tv_yikoujia, "field 'tv_yikoujia'", TextView.class);
    target.tv_price_yikoujia = Utils.findRequiredViewAsType(source, R.id.tv_price_yikoujia, "field 'tv_price_yikoujia'", TextView.class);
    target.et_clfy = Utils.findRequiredViewAsType(source, R.id.et_clfy, "field 'et_clfy'", EditText.class);
    target.et_rgfy = Utils.findRequiredViewAsType(source, R.id.et_rgfy, "field 'et_rgfy'", EditText.class);
    target.et_qtfy = Utils.findRequiredViewAsType(source, R.id.et_qtfy, "field 'et_qtfy'", EditText.class);
    target.et_zfy = Utils.findRequiredViewAsType(source, R.id.et_zfy, "field 'et_zfy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The first call leaves target null, so a later call stops
    // here instead of touching a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_ddms = null;
    target.tv_jhsj = null;
    target.tv_tcxz = null;
    target.rv_content = null;
    target.ll_zongjia = null;
    target.ll_bg = null;
    target.ll_yikoujia_visiably = null;
    target.ll_zongfeiyong = null;
    target.tv_pricelist = null;
    target.tv_yikoujia = null;
    target.tv_price_yikoujia = null;
    target.et_clfy = null;
    target.et_rgfy = null;
    target.et_qtfy = null;
    target.et_zfy = null;

    // Dropping the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
