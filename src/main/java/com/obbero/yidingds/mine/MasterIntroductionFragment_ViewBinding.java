/*
 * Butter Knife binder for MasterIntroductionFragment: the constructor looks up each annotated view
 * id in the inflated source view and stores it in the matching fragment field, and unbind clears
 * those fields. findRequiredViewAsType fails when an id is absent or has the wrong type, and the
 * quoted field name appears in that error. The template "more" button and the title views are not
 * bound here, because the fragment assigns them itself.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class MasterIntroductionFragment_ViewBinding<T extends MasterIntroductionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MasterIntroductionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvHistoryMore = Utils.findRequiredViewAsType(source, R.id.tv_history_more, "field 'tvHistoryMore'", TextView.class);
        target.tvPictureMore = Utils.findRequiredViewAsType(source, R.id.tv_picture_more, "field 'tvPictureMore'", TextView.class);
        target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
        target.llHistorys = Utils.findRequiredViewAsType(source, R.id.ll_historys, "field 'llHistorys'", LinearLayout.class);
        target.llPictures = Utils.findRequiredViewAsType(source, R.id.ll_pictures, "field 'llPictures'", LinearLayout.class);
        target.llTemplates = Utils.findRequiredViewAsType(source, R.id.ll_master_template, "field 'llTemplates'", LinearLayout.class);
        target.llCommnents = Utils.findRequiredViewAsType(source, R.id.ll_master_comment, "field 'llCommnents'", LinearLayout.class);
        target.ll_comments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'll_comments'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so that the fields and the
     * target are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end, so a second unbind call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHistoryMore = null;
        target.tvPictureMore = null;
        target.tvCommentMore = null;
        target.llHistorys = null;
        target.llPictures = null;
        target.llTemplates = null;
        target.llCommnents = null;
        target.ll_comments = null;

        this.target = null;
    }
}
