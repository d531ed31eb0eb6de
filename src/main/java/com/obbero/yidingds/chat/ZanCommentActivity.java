/*
 * Shows a pageable, pull-to-refresh list of comments from HttpMethods.myComment and lets the user
 * reply to one of them. refresh and loadMore both send a request for the current page. onNext then
 * either replaces the list for page 1 or appends to it, switching the adapter's load-more and the
 * swipe layout's refresh on and off so only one kind of load runs at a time. Tapping a row's reply
 * button records that row in selectBean and opens the keyboard. The send button posts et_content
 * against selectBean's id, and a successful reply reloads from page 1.
 */
package com.obbero.yidingds.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * 3、聊天
 */

public class ZanCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.srl_content)
    SwipeRefreshLayout srl_content;

    @BindView(R.id.rl_content)
    RecyclerView rlv_actor_comments;

    /**
     * Holds commentsList as its data, so changes to that list show only after a notify call on
     * this adapter.
     */
    private BaseQuickAdapter<CommentsBean.CommentBean, BaseViewHolder> commentAdapter;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    /**
     * Text taken from et_content when send is tapped, used for that one request.
     */
    private String content;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_acceptcomment;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.acceptcommentzan, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        // Resets the stored message_compraise value to "0" whenever this screen's views are set
        // up.
        UserInfoBean.getInstance().setKV("message_compraise", "0");
    }


    @Override
    protected void initListener() {
        // The gap between the root view's height and ll_root's height is taken as the keyboard's
        // height, and the input bar rl_one is shown only while it is large.
        ll_root.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int heightDiff = ll_root.getRootView().getHeight() - ll_root.getHeight();
                // Heights are in pixels: a 1920 root with ll_root at 1100 gives 820, so rl_one
                // shows; equal heights give 0 and hide it.
                if (heightDiff > 100) { // 大小超过100时，一般为显示虚拟键盘事件
                    //软键盘显示的事件
                    rl_one.setVisibility(View.VISIBLE);
                } else {
                    //软键盘隐藏的事件
                    rl_one.setVisibility(View.GONE);
                }

            }


        });

        // Needs commentAdapter to exist already, as its load-more listener is also set further
        // down in this method.
        rlv_actor_comments.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // selectBean is set on any child click, before checking which view was hit, so a
                // later send targets the last row touched; position indexes commentsList, the
                // adapter's data.
                selectBean = commentsList.get(position);
                switch (view.getId()) {
                    case R.id.tv_reply:
                        // convert registers only tv_reply as a clickable child, and focusing
                        // et_content puts the typed reply there.
                        StringUtil.ShowKeyboard(view);
                        et_content.requestFocus();
                        break;
                }
            }
        });

        //刷新
        srl_content.setOnRefreshListener(this);
        //加载更多
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });


    }


    @OnClick({R.id.tv_pinglun})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_pinglun:
                // Appending "" turns the Editable into a String.
                content = et_content.getText() + "";
                // Empty text gets a toast and no request; with text but no row picked yet, nothing
                // is sent.
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.showToast(this, "内容不能为空");
                } else if (selectBean != null) {
                    // The answer comes back to onNext under HTTP_HWPL_REPLY.
                    HttpMethods.getInstance().hwpl_reply(this, this, selectBean.id, content);
                }
                break;
        }

    }


    /**
     * 刷新，page置为1，关闭加载更多
     **/
    private void refresh() {
        // Load-more stays off during a page-1 load so a scroll to the bottom cannot ask for page 2
        // before page 1 arrives; onNext turns it back on.
        commentAdapter.setEnableLoadMore(false);
        page = 1;
        HttpMethods.getInstance().myComment(this, this, page);
    }

    /**
     * 加载更多，page加1，禁用下拉刷新
     **/
    private void loadMore() {
        // Pull-to-refresh stays off while a later page loads. onNext turns it back on when the
        // page's reply arrives.
        srl_content.setEnabled(false);
        // page is raised before the request and lowered again in onNext if it fails, e.g. 2
        // becomes 3 and then back to 2.
        page++;
        HttpMethods.getInstance().myComment(this, this, page);
    }

    /**
     * The adapter's data list; onNext clears it for page 1 and appends to it for later pages.
     */
    private List<CommentsBean.CommentBean> commentsList;
    /**
     * Page of the last request sent; onNext reads it to choose between replacing and appending.
     */
    private int page;

    /**
     * Row whose reply button was last tapped; it is null until then, and onClick sends nothing
     * while it is null.
     */
    private CommentsBean.CommentBean selectBean;

    @Override
    protected void initData() {
        commentsList = new ArrayList<>();
        // Rows bind name, addtime, content turned into smiley text by EaseSmileUtils, hw_content,
        // logo as a round avatar and hw_pic. tv_reply is registered so its taps reach
        // onItemChildClick.
        commentAdapter = new BaseQuickAdapter<CommentsBean.CommentBean, BaseViewHolder>(R.layout.item_zancomment, commentsList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommentsBean.CommentBean s) {
                baseViewHolder.setText(R.id.tv_name, s.name);
                baseViewHolder.setText(R.id.tv_time, s.addtime);
                baseViewHolder.setText(R.id.tv_content, EaseSmileUtils.getSmiledText2(mContext, s.content));
                baseViewHolder.setText(R.id.tv_title, s.hw_content);
                GlideUtil.getInstance().loadCircleImage(ZanCommentActivity.this, baseViewHolder.getView(R.id.iv_avatar), s.logo);
                GlideUtil.getInstance().loadImage(ZanCommentActivity.this, baseViewHolder.getView(R.id.iv_pic), s.hw_pic, false);
                baseViewHolder.addOnClickListener(R.id.tv_reply);
            }
        };
        rlv_actor_comments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv_actor_comments.setAdapter(commentAdapter);
        // First load, of page 1, once the list and adapter are wired.
        refresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onNext(Object o, int httpcode) {
        switch (httpcode) {
            // HTTP_MYCOMMENT carries a CommentsBean for the page that was requested.
            case HttpMethods.HTTP_MYCOMMENT:

                CommentsBean bean = (CommentsBean) o;
                if (bean.state == 1) {
                    // Page 1 replaces the list, leaving it empty when ad_list is null or empty. It
                    // also stops the refresh spinner and allows load-more again.
                    if (page == 1) {
                        commentsList.clear();
                        if (srl_content.isRefreshing()) {
                            srl_content.setRefreshing(false);
                        }
                        if (bean.ad_list != null && bean.ad_list.size() > 0) {
                            commentsList.addAll(bean.ad_list);
                        }
                        commentAdapter.notifyDataSetChanged();
                        commentAdapter.setEnableLoadMore(true);
                    } else {
                        // For a later page, a non-empty ad_list is appended and the footer is
                        // readied for the next load. An empty or null one marks the end, so no
                        // further loads are asked for.
                        if (bean.ad_list != null && bean.ad_list.size() > 0) {
                            commentsList.addAll(bean.ad_list);
                            commentAdapter.notifyDataSetChanged();
                            commentAdapter.loadMoreComplete();
                        } else {
                            commentAdapter.loadMoreEnd();
                        }
                        // Re-enables pull-to-refresh, which loadMore switched off.
                        srl_content.setEnabled(true);

                    }
                } else {
                    ToastUtil.showToast(mContext, bean.message);
                    // On failure pull-to-refresh works again; a failed later page steps page back
                    // and the footer offers to ask for it again.
                    srl_content.setRefreshing(false);
                    srl_content.setEnabled(true);
                    if (page > 1) {
                        page--;
                        commentAdapter.loadMoreFail();
                    } else {
                        commentAdapter.setEnableLoadMore(true);
                    }
                }
                break;
            case HttpMethods.HTTP_HWPL_REPLY://回复用户评论

                // The reply result is a plain HttpResult carrying state and message.
                HttpResult result = (HttpResult) o;
                if (result.state == 1) {
                    ToastUtil.showToast(this, "回复成功");
                    StringUtil.hideSoftKeyboard(this);
                    // On success the keyboard closes, the list reloads from page 1 and the input
                    // is cleared; selectBean still points at the earlier row.
                    refresh();
                    et_content.setText("");
                } else {
                    ToastUtil.showToast(this, result.message);

                }


                break;
        }
    }
}
