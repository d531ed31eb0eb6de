/*
 * Binds ActorCommentActivity's view fields from the source view by resource id. It routes clicks
 * on tv_pinglun to the target's onClick through a debouncing listener. unbind nulls every bound
 * field and removes that listener. Calling unbind a second time throws IllegalStateException
 * because the target has already been cleared.
 */
package com.obbero.yidingds.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.yidingds.R;

public class ActorCommentActivity_ViewBinding<T extends ActorCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are cleared.
     */
    private View tvPinglunView;

    @UiThread
    public ActorCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of the wrong type fails during binding
        // rather than later, when the field is used.
        target.srl_content = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srl_content'", SwipeRefreshLayout.class);
        target.rlv_actor_comments = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlv_actor_comments'", RecyclerView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
        target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onClick'");
        target.tv_pinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
        tvPinglunView = view;
        // ButterKnife's debouncing listener collapses rapid repeat taps, so one burst of taps
        // sends at most one reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.srl_content = null;
        target.rlv_actor_comments = null;
        target.ll_root = null;
        target.rl_one = null;
        target.et_content = null;
        target.tv_pinglun = null;

        tvPinglunView.setOnClickListener(null);
        tvPinglunView = null;

        this.target = null;
    }
}
