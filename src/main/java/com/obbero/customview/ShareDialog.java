/*
 * Shows a bottom sheet of five option rows plus a cancel button. Construction inflates the layout,
 * looks up its views, pins the window to the bottom edge at full width, and then wires the clicks.
 * Each option row forwards to a caller-supplied ShareOnItemClickListener if one is set. Only the
 * cancel button closes the dialog. The row tied to jb() also opens FeedBackActivity, whether or
 * not a listener is set.
 */
package com.obbero.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obbero.yidingds.R;
import com.obbero.yidingds.mine.FeedBackActivity;

/**
 * 分享使用的Dialog
 */
public class ShareDialog extends Dialog {
    /**
     * Kept so the jb() row's click handler has a context from which to start FeedBackActivity.
     */
    private Context context = null;
    // dialog布局文件中的组件对象
    private Button txt_cancel;
    private RelativeLayout rlDown, rlWechat, rlQQ, rlEmail, rlJB;

    private int type;

    /**
     * Calls init right after super, so the content view and click handlers exist as soon as the
     * object is built; a listener can be attached at any time before the user taps.
     */
    public ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init(context);
    }

    /**
     * Optional: every row handler checks it for null, so with no listener set the rows do nothing,
     * apart from the jb() row's activity launch.
     */
    private ShareOnItemClickListener shareOnItemClickListener;

    public ShareOnItemClickListener getShareOnItemClickListener() {
        return shareOnItemClickListener;
    }


    public void setShareOnItemClickListener(ShareOnItemClickListener shareOnItemClickListener) {
        this.shareOnItemClickListener = shareOnItemClickListener;
    }

    /**
     * One callback per option row; the cancel button has no callback and only dismisses.
     */
    public interface ShareOnItemClickListener {
        void down();

        void shareWeChat();

        void shareQQ();

        void email();

        void jb();
    }

    public ShareDialog(Context context) {
        // The one-argument form always applies the ActionSheetDialogStyle theme.
        this(context, R.style.ActionSheetDialogStyle);
    }

    private void init(Context context) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_dialog_bg, null);
        // 设置Dialog布局
        this.setContentView(view);
        // 获取自定义Dialog布局中的控件
        initView(view);

        // Must run after initView, because the handlers are attached to the fields initView fills;
        // in the opposite order these calls would throw NullPointerException.
        initListener();
    }

    private void initListener() {
        rlDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareOnItemClickListener != null) {
                    shareOnItemClickListener.down();
                }

            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareOnItemClickListener != null) {
                    shareOnItemClickListener.shareWeChat();
                }

            }
        });
        rlQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareOnItemClickListener != null) {
                    shareOnItemClickListener.shareQQ();
                }

            }
        });
        rlEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareOnItemClickListener != null) {
                    shareOnItemClickListener.email();
                }

            }
        });
        rlJB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareOnItemClickListener != null) {
                    shareOnItemClickListener.jb();
                }
                // Runs after the listener callback and even when no listener is set; the dialog
                // itself stays open.
                context.startActivity(new Intent(context, FeedBackActivity.class));

            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only handler that dismisses; the option rows leave the dialog showing unless
                // the listener closes it.
                dismiss();
            }
        });
    }

    private void initView(View view) {
        txt_cancel = (Button) view.findViewById(R.id.btn_share_cancel);
        rlDown = (RelativeLayout) view.findViewById(R.id.rl_share_down);
        rlWechat = (RelativeLayout) view.findViewById(R.id.rl_share_wechat);
        rlQQ = (RelativeLayout) view.findViewById(R.id.rl_share_qq);
        rlEmail = (RelativeLayout) view.findViewById(R.id.rl_share_email);
        rlJB = (RelativeLayout) view.findViewById(R.id.rl_jb);
        Window window = this.getWindow(); // 得到对话框的窗口．
        // The window settings are applied after setContentView: bottom gravity, MATCH_PARENT width
        // and zero x/y offsets make the sheet span the bottom edge of the screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置显示位置
        wl.gravity = Gravity.BOTTOM;
        // 宽度
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置窗口的宽高属性
        // 设置显示位置
        wl.x = 0;
        wl.y = 0;// 设置坐标属性
        window.setAttributes(wl);
    }

    public void setType(int type) {
        this.type = type;
    }
}
