/*
 * Shows the server's tag list in a four-column grid and lets the user turn tags on and off, with
 * at most three selected. Each tap sends a choose or close request for the tapped tag. The reply
 * comes back through onNext by request code, and only a successful reply flips that tag's isOk
 * flag and redraws the grid. The list request's reply fills tgs in the same way. The left button,
 * the right button and back all open MainActivity and close LoginActivity.
 */
package com.obbero.yidingds.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.http.SubscriberOnNextListener;
import com.obbero.util.AppManager;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.MainActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.TagsBean;

import java.util.ArrayList;
import java.util.List;

public class SelectTagActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    /**
     * Backing list shared with the adapter. onNext adds to it in place and notifies, so the grid
     * and getSelectCount read the same tag objects.
     */
    private List<TagsBean.TagBean> tgs;

    private BaseQuickAdapter<TagsBean.TagBean, BaseViewHolder> adapter;
    /**
     * The tag whose reply is handled. Each request's listener sets it to the tag it was sent for
     * before onNext flips that tag's flag, so a later tap cannot take another tag's reply.
     */
    private TagsBean.TagBean selectBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecttag;
    }

    @Override
    protected void initView() {
        rv_content.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initListener() {
        rv_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectBean = tgs.get(i);
                final TagsBean.TagBean tapped = selectBean;
                // The activity's onNext is wrapped here rather than passed directly, as initData
                // does for the list request. This lets each choose or close reply restore its own
                // tag first.
                SubscriberOnNextListener reply = new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data, int type) {
                        selectBean = tapped;
                        SelectTagActivity.this.onNext(data, type);
                    }
                };
                // A selected tag always gets a close request. An unselected tag gets a choose
                // request only if the count is at most 2. Example: with three tags already on,
                // getSelectCount returns 3, and 3 > 2 shows the limit toast instead. Flags change
                // only when replies succeed, so a pending choose is not yet counted.
                if (selectBean.isOk) {
                    HttpMethods.getInstance().m_close_tag(mContext, reply, selectBean.id);
                } else {
                    if (getSelectCount() > 2) {
                        ToastUtil.showToast(mContext, "最多选择三个");
                    } else {
                        HttpMethods.getInstance().m_choose_tag(mContext, reply, selectBean.id);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mProgressLayout.showContent();
        setTitlebar(R.string.selecttag, true, R.string.cancel, 0, true, R.string.complete, 0);
        HttpMethods.getInstance().user_tag_list(this, this);
        tgs = new ArrayList<>();
        // Each cell shows the tag text, and its selected state mirrors isOk. notifyDataSetChanged
        // after a flag change is therefore enough to redraw the highlight.
        adapter = new BaseQuickAdapter<TagsBean.TagBean, BaseViewHolder>(R.layout.item_tv1, tgs) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TagsBean.TagBean s) {
                baseViewHolder.setText(R.id.tv_tag, s.tag);
                baseViewHolder.getView(R.id.tv_tag).setSelected(s.isOk);
            }
        };
        rv_content.setAdapter(adapter);
    }

    /**
     * Counts the tags whose isOk is set by scanning the whole list. It returns 0 while the list is
     * still empty.
     */
    public int getSelectCount() {
        int i = 0;
        for (int j = 0; j < tgs.size(); j++) {
            if (tgs.get(j).isOk) {
                i++;
            }
        }
        return i;
    }

    /**
     * Leaves for MainActivity through AppManager, closing LoginActivity and this screen.
     * onClickLeft does the same after the base handling.
     */
    @Override
    protected void onClickRight() {
        startActivity(MainActivity.class);
        AppManager.getInstance().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
        startActivity(MainActivity.class);
        AppManager.getInstance().finishActivity(LoginActivity.class);
        finish();
    }

    /**
     * Same exit as the title buttons, but super.onBackPressedSupport does the finishing.
     */
    @Override
    public void onBackPressedSupport() {
        startActivity(MainActivity.class);
        AppManager.getInstance().finishActivity(LoginActivity.class);
        super.onBackPressedSupport();
    }

    public static void startActivity(Context c) {
        Intent i = new Intent(c, SelectTagActivity.class);
        c.startActivity(i);
    }

    @Override
    public void onNext(Object o, int httpcode) {
        switch (httpcode) {
            case HttpMethods.HTTP_TAGLIST:
                TagsBean tb = (TagsBean) o;
                if (tb.state == 1) {
                    tgs.addAll(tb.tag_list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(mContext, tb.message);
                }
                break;
            case HttpMethods.HTTP_CANCELTAG:
                HttpResult hr = (HttpResult) o;
                if (hr.state == 1) {
                    // Clears the flag only after the server confirms the close. selectBean was
                    // just set by that request's listener.
                    selectBean.isOk=false;
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToast(mContext, hr.message);
                }
                break;
            case HttpMethods.HTTP_CHOOSETAG:
                HttpResult hr1 = (HttpResult) o;
                if (hr1.state == 1) {
                    selectBean.isOk=true;
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToast(mContext, hr1.message);
                }
                break;
            default:
                break;
        }
    }
}
