/*
 * Builds PopupWindows around a given content view, plus a ready-made list popup. getList inflates
 * a RecyclerView, fills it with the names from the given OptionsBean list and hands the tapped
 * bean to a DoWhat3 callback. It then wraps the view through the two-argument getPopupWindow. The
 * popups are returned without being shown, and dissPw closes one only when it is not null and is
 * showing.
 */
package com.obbero.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.yidingds.R;
import com.obbero.yidingds.model.OptionsBean;

import java.util.List;

public class PopupWindowUtil {
    public static PopupWindow getPopupWindow(final Context context, View view, boolean isOutsideTouch) {
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setOutsideTouchable(isOutsideTouch);
        // When outside touches are enabled, a white background is set. The dismiss listener that
        // restores full alpha is installed only on the other branch, so callers that dim the
        // screen and pass true must restore it themselves.
        if (isOutsideTouch) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.white)));
        } else {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DisplayUtil.backgroundAlpha(context, 1.0f, false);
                }
            });

        }
        // Focusable, so the popup takes key input and the back key can close it.
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Same as the three-argument form with isOutsideTouch true, except that this one also restores
     * full window alpha on dismiss.
     */
    public static PopupWindow getPopupWindow(final Context context, View view) {
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.white)));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtil.backgroundAlpha(context, 1.0f, false);
            }
        });
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    public static PopupWindow getList(final Context context,  final List<OptionsBean> datas, final
    DoWhat3 dw) {
        View view = View.inflate(context, R.layout.layout_recyclerview, null);
        final RecyclerView rv = ViewFindUtils.find(view, R.id.rlv_content);
        BaseQuickAdapter<OptionsBean, BaseViewHolder> adapter = new
                BaseQuickAdapter<OptionsBean, BaseViewHolder>(R.layout.layout_textview,
                datas) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, OptionsBean s) {
                        baseViewHolder.setText(R.id.tv_content, s.name);
                    }
                };

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes datas, the same list the adapter displays, so datas must not
                // change while the popup is up.
                dw.doone(datas.get(i));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(DividerItemDecorationUtil.getColor(context, R.color.bg_gray_line, R.dimen.dp_1));
        rv.setAdapter(adapter);
        return getPopupWindow(context, view);
    }

    /**
     * Does nothing on null or on a window that is already closed.
     */
    public static void dissPw(PopupWindow pw) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }

    public interface DoWhat {
        public void doone(String text);

    }

    public interface DoWhat2 {
        public void doone();

        public void dotwo();

    }

    public interface DoWhat3 {
        public void doone(OptionsBean bean);

    }
}
