/*
 * Shows all comments on one goods item as a paged list with pull-to-refresh and load-more, and
 * lets the user like a comment, reply to it or add a new one. initData reads the goods id, builds
 * the adapter over commentsList and asks for page 1. initListener then wires load-more and
 * refresh, and both of them move page and call getData. Answers arrive in onNext: HTTP_COMMENTS
 * replaces or extends the list depending on page, and HTTP_HWZAN raises the like count of
 * selectBean. Adding or replying opens EditComentActivity with request code 100, and a successful
 * return reloads from page 1.
 */
package com.obbero.yidingds.goods;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.CommentsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论界面
 */
public class GoodsAllCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_content)
    RecyclerView rlv_comments;
    @BindView(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    @BindView(R.id.rl_add_comment)
    RelativeLayout rl_add_comment;
    /**
     * The comment whose like count was tapped. The HTTP_HWZAN response updates this object, so it
     * must still refer to that item when the answer arrives.
     */
    CommentsBean.CommentBean selectBean;


    /**
     * Backing list shared with the adapter; it is only changed in place followed by a notify call,
     * and is assigned once in initData.
     */
    private List<CommentsBean.CommentBean> commentsList;
    private BaseQuickAdapter<CommentsBean.CommentBean, BaseViewHolder> commentAdapter;
    /**
     * Page last requested, starting at 1; load-more raises it before asking, and a failed later
     * page lowers it back.
     */
    private int page = 1;
    private String hw_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allcomments;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.rl_add_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_comment:
                EditComentActivity.startActivity(this, hw_id, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 100 is the one EditComentActivity.startActivity uses, so both a new
                // comment and a reply lead here and the list restarts at page 1.
                case 100: // 发表评论成功
                    page = 1;
                    getData();
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        // commentAdapter is created in initData, so this method must run after initData.
        commentAdapter.openLoadAnimation();
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a later page loads, so a refresh cannot reset page
                // in the middle of it; onNext turns it back on when the answer arrives.
                srl_content.setEnabled(false);
                page++;
                getData();
            }
        });
        srl_content.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        setTitlebar(R.string.allcomment, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        hw_id = getIntent().getStringExtra("data");
        commentsList = new ArrayList<>();
        commentAdapter = new BaseQuickAdapter<CommentsBean.CommentBean, BaseViewHolder>(R.layout.item_comment, commentsList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommentsBean.CommentBean item) {
                GlideUtil.getInstance().loadCircleImage(mContext, baseViewHolder.getView(R.id.iv_comment_head), item.user_logo);
                baseViewHolder.setText(R.id.tv_comment_name, item.user_name);
                baseViewHolder.setText(R.id.tv_comment_goodcount, item.dianzan);
                baseViewHolder.setText(R.id.tv_comment_time, item.addtime);
                baseViewHolder.addOnClickListener(R.id.tv_comment_goodcount);
                // A dz of "1" shows the count as selected, and a tap on the count sends a like
                // only while dz is "0".
                baseViewHolder.getView(R.id.tv_comment_goodcount).setSelected("1".equals(item.dz)); // 判断是否已经点赞
                // Type "1" is a plain comment shown with smileys. Type "2" is a reply, shown as
                // the comment_reply format filled with the reply label, the replied-to name and
                // the text. Any other type leaves the view's text unchanged.
                if (item.type.equals("1"))
                    baseViewHolder.setText(R.id.tv_comment_content, EaseSmileUtils.getSmiledText2(mContext, item.content));
                else if (item.type.equals("2")) {
                    // The formatted string is parsed as HTML, so the format resource may contain
                    // markup; the name and text are escaped so theirs shows as typed.
                    String pl_content = String.format(mContext.getResources().getString(R.string.comment_reply), mContext.getResources().getString(R.string.reply),
                            Html.escapeHtml(item.h_name), Html.escapeHtml(EaseSmileUtils.getSmiledText2(mContext, item.content)));
                    baseViewHolder.setText(R.id.tv_comment_content, Html.fromHtml(pl_content));
                }
            }
        };
        // A tap on a row opens the editor with that comment's pl_id, so the editor posts a reply
        // instead of a new comment.
        rlv_comments.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 回复评论
                EditComentActivity.startActivity(GoodsAllCommentActivity.this, hw_id, commentsList.get(position).pl_id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Kept for the HTTP_HWZAN answer, which updates this object directly instead of
                // looking the comment up by position.
                selectBean = (CommentsBean.CommentBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_comment_goodcount:
                        if ("0".equals(selectBean.dz)) // 点赞
                            HttpMethods.getInstance().m_hw_agree(mContext, GoodsAllCommentActivity.this, selectBean.pl_id);
                        break;
                    default:
                        break;

                }
            }
        });
        rlv_comments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv_comments.setAdapter(commentAdapter);
        getData();
    }

    public void getData() {
        // The answer is handled in onNext, where the current page value decides whether the list
        // is replaced or extended.
        HttpMethods.getInstance().hwpl_list(this, this, hw_id, page);
    }

    /**
     * 跳转到Activity
     */
    public static void startActivity(Context context, String hw_id) {
        // Started without asking for a result, unlike the editor.
        Intent intent = new Intent(context, GoodsAllCommentActivity.class);
        intent.putExtra("data", hw_id);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Load-more is off during a refresh so that a later page cannot be appended to a list
        // being reset; onNext enables it again once page 1 arrives.
        commentAdapter.setEnableLoadMore(false);
        page = 1;
        getData();
    }

    @Override
    public void onNext(Object obj, int type) {
        switch (type) {
            case HttpMethods.HTTP_COMMENTS: 	// 获取评论列表
                CommentsBean response = (CommentsBean) obj;
                if (response.state == 1) {
                    // Page 1 replaces the whole list and stops the refresh spinner if it is
                    // showing.
                    if (page == 1) {
                        commentsList.clear();
                        if (srl_content.isRefreshing()) srl_content.setRefreshing(false);
                        commentsList.addAll(response.hwpl_list);
                        commentAdapter.notifyDataSetChanged();
                        commentAdapter.setEnableLoadMore(true);
                    } else {
                        // 加载更多结束后恢复下拉刷新
                        srl_content.setEnabled(true);
                        // An empty later page ends load-more, and page keeps its raised value:
                        // after pages 1 and 2 held data and page 3 came back empty, page stays 3.
                        if (response.hwpl_list.size() == 0) {
                            commentAdapter.loadMoreEnd();
                        } else {
                            commentAdapter.loadMoreComplete();
                            commentsList.addAll(response.hwpl_list);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, response.message);
                    // On failure pull-to-refresh works again; a failed later page steps page back
                    // and the footer offers to ask for it again.
                    srl_content.setRefreshing(false);
                    srl_content.setEnabled(true);
                    // For example, if page 2 fails, page drops back to 1, and the next load-more
                    // request raises it to 2 again.
                    if (page > 1) {
                        page--;
                        commentAdapter.loadMoreFail();
                    } else {
                        commentAdapter.setEnableLoadMore(true);
                    }
                }
                break;
            case HttpMethods.HTTP_HWZAN: // 赞货物评论
                HttpResult response_goodcount = (HttpResult) obj;
                if (response_goodcount.state == 1) {
                    // A count of "5" becomes "6" and dz becomes "1", so the count shows as
                    // selected and later taps on it send nothing.
                    selectBean.dianzan = (StringUtil.strToInt(selectBean.dianzan) + 1) + "";
                    selectBean.dz = "1";
                    commentAdapter.notifyDataSetChanged();
                }
                break;


        }

    }

}
