/*
 * Lists the comments fetched by m_pl_list, each row showing tags, pictures, rating, time, source
 * and any existing reply, and lets the user reply to a comment that has none. Tapping a row's
 * reply button remembers that comment in selectBean, opens the keyboard and focuses the input
 * field. The reply bar is visible only while the root view is noticeably taller than ll_root.
 * Sending posts the text through reply, and a success reloads the whole list. Pull-to-refresh also
 * reloads it, and every server reply arrives through onNext by request code.
 */
package com.obbero.yidingds.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obbero.customview.MultiImageView;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.CommentsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ActorCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    @BindView(R.id.rl_content)
    RecyclerView rlv_actor_comments;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    private BaseQuickAdapter<CommentsBean.CommentBean, BaseViewHolder> commentAdapter;
    private List<CommentsBean.CommentBean> commentsList;
    private String content;
    /**
     * The comment being answered, set on any child click in a row. It stays set after a send and
     * is null until the first tap, in which case sending does nothing.
     */
    private CommentsBean.CommentBean selectBean;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_acceptcomment;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.acceptcomment, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
    }

    @Override
    protected void initListener() {
        // show the reply bar only while the soft keyboard takes up the screen
        ll_root.getRootView().getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Example: with a root view 1920 px tall and ll_root 1100 px, the
                        // difference of 820 exceeds 100 and the bar shows. A difference of 100 or
                        // less hides it.
                        if ((ll_root.getRootView().getHeight() - ll_root.getHeight()) > 100) {
                            rl_one.setVisibility(View.VISIBLE);
                        } else {
                            rl_one.setVisibility(View.GONE);
                        }
                    }
                });
        // Only the reply button is registered as a child view, and only on rows where it is
        // enabled. This override of onItemChildClick is where the work happens; the simple
        // callback is empty.
        rlv_actor_comments.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                selectBean = commentsList.get(position);
                switch (view.getId()) {
                    case R.id.tv_reply:
                        StringUtil.ShowKeyboard(view);
                        et_content.requestFocus();
                        break;
                }
            }
        });
        srl_content.setOnRefreshListener(this);
    }

    @OnClick(R.id.tv_pinglun)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pinglun:
                // Appending "" turns the Editable into a String. Empty text shows a toast.
                // Non-empty text is sent only once a comment has been picked with its reply
                // button.
                content = et_content.getText() + "";
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.showToast(this, "内容不能为空");
                } else if (selectBean != null) {
                    HttpMethods.getInstance().reply(this, this, selectBean.id, content);
                }
                break;
        }
    }

    /**
     * One reload path is used by initData, pull-to-refresh and a successful reply. Each call
     * fetches the full list.
     */
    private void getData() {
        HttpMethods.getInstance().m_pl_list(this, this);
    }

    @Override
    protected void initData() {
        getData();
        commentsList = new ArrayList<>();
        commentAdapter = new BaseQuickAdapter<CommentsBean.CommentBean, BaseViewHolder>(R.layout.item_actor_comment, commentsList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CommentsBean.CommentBean s) {
                TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tfl_tag);
                // A recycled row keeps the last comment's labels, so a comment without tags
                // hides them.
                tagFlowLayout.setVisibility(StringUtil.isEmpty(s.tag) ? View.GONE : View.VISIBLE);
                // Tags are split on commas by StringUtil.getSplit. Each piece becomes its own
                // unselected label view.
                if (!StringUtil.isEmpty(s.tag)) {
                    tagFlowLayout.setAdapter(new TagAdapter<String>(StringUtil.getSplit(s.tag, ",")) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label_tv_unselected, null);
                            tv.setText(o);
                            return tv;
                        }
                    });
                }
                // A comment without a reply keeps its reply button enabled and hides the reply
                // text. A replied comment disables the button and shows the reply instead.
                if (StringUtil.isEmpty(s.reply)) {
                    baseViewHolder.getView(R.id.tv_reply).setEnabled(true);
                    baseViewHolder.getView(R.id.tv_reply_content).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tv_reply).setEnabled(false);
                    baseViewHolder.getView(R.id.tv_reply_content).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_reply_content, s.reply);
                }
                // Binds the click only for enabled buttons, so already-answered comments never set
                // selectBean through a tap.
                if(baseViewHolder.getView(R.id.tv_reply).isEnabled()){
                    baseViewHolder.addOnClickListener(R.id.tv_reply);
                }
                MultiImageView multiImagView = baseViewHolder.getView(R.id.multiImagView);
                multiImagView.setList(s.pic);
                GlideUtil.getInstance().loadCircleImage(mContext, baseViewHolder.getView(R.id.iv_actor_comment_head), s.user_logo);
                ((RatingBar) baseViewHolder.getView(R.id.rb_score)).setRating(s.grade);
                baseViewHolder.setText(R.id.tv_comment_name, s.user_name);
                baseViewHolder.setText(R.id.tv_score, s.grade + "分");
                baseViewHolder.setText(R.id.tv_actor_comment_time, s.addtime);
                baseViewHolder.setText(R.id.tv_comment_content, s.content);
                baseViewHolder.setText(R.id.tv_actor_comment_loaction, "来自:" + s.from);
            }
        };
        rlv_actor_comments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv_actor_comments.addItemDecoration(DividerItemDecorationUtil.getColor(mContext, R.color.bg_white_677, R.dimen.dp_10));
        rlv_actor_comments.setAdapter(commentAdapter);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off because the list is always reloaded whole rather than paged.
        commentAdapter.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void onNext(Object o, int httpcode) {
        switch (httpcode) {
            case HttpMethods.HTTP_GREATECOMMENTS:
                CommentsBean bean = (CommentsBean) o;
                if (bean.state == 1) {
                    // A successful list reply replaces the rows instead of appending to them, and
                    // ends any refresh spinner. A failure shows the message and also stops the
                    // spinner.
                    commentsList.clear();
                    if (srl_content.isRefreshing()) {
                        srl_content.setRefreshing(false);
                    }
                    commentsList.addAll(bean.pl_list);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(mContext, bean.message);
                    srl_content.setRefreshing(false);
                }
                break;
            case HttpMethods.HTTP_REPLY:
                HttpResult result = (HttpResult) o;
                // After a successful reply the keyboard is hidden and the list is reloaded. The
                // row then shows the new reply and its button becomes disabled.
                if (result.state == 1) {
                    ToastUtil.showToast(this, "评论成功");
                    StringUtil.hideSoftKeyboard(this);
                    getData();
                } else {
                    ToastUtil.showToast(this, result.message);
                }
                break;
        }
    }
}
