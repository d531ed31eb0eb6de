/*
 * Shows a paged, pull-to-refresh list of goods posts loaded with hw_list, and lets the user expand
 * long text, collect or uncollect a post, open its comments or details, and publish a new post.
 * initData builds the layout manager, the datas list and the adapter over it, then loads page 1.
 * Clicks, refresh and load-more change page, datas and selectData, and onNext reads them when each
 * HTTP reply arrives. Publishing takes two steps: the picture picker under request 100, then
 * PushGoodsActivity under request 200, whose success reloads page 1.
 */
package com.obbero.yidingds.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.customview.MultiImageView;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.selectimg.PictureSelectActivity;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.goods.GoodsAllCommentActivity;
import com.obbero.yidingds.goods.GoodsDetailsActivity;
import com.obbero.yidingds.goods.PushGoodsActivity;
import com.obbero.yidingds.model.GoodsBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GoodsFindActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_content)
    RecyclerView rl_content;
    @BindView(R.id.srl_content)
    SwipeRefreshLayout srl_content;


    /**
     * Built over datas, so the list it shows is datas itself; adapter.getData() in setPosition
     * returns that same list.
     */
    private BaseQuickAdapter<GoodsBean.GoodBean, BaseViewHolder> adapter;
    private List<GoodsBean.GoodBean>                             datas;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number sent to hw_list, starting at 1. Page 1 replaces the list and later pages append.
     * Load-more raises it, refresh resets it, and a failed later page lowers it.
     */
    private int page = 1;
    private boolean mShowCamera = true; // 显示照相按钮
    /**
     * Passed unchanged as select_count_mode in createIntent.
     */
    private int mMode = 1;

    //方便按元素操作
    private GoodsBean.GoodBean selectData;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_titswirec;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initListener() {
        srl_content.setOnRefreshListener(this);
        // initListener calls methods on adapter here and below, so initData must already have
        // built it.
        rl_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes datas directly, which matches adapter positions only while the adapter
                // has no header views.
                GoodsDetailsActivity.startActivity(mContext, datas.get(i).id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The tapped item is stored before the request goes out so that the collect/cancel
                // response (HTTP_COLLECT/HTTP_NOCOLLECT) can update it. If another child is
                // clicked before that response arrives, the response lands on the newer item.
                selectData = datas.get(position);

                switch (view.getId()) {
                    // The toggle flips this row and collapses every other row. A full notify then
                    // redraws them all, and the scroll keeps the toggled row on screen after the
                    // rows above it shrink.
                    case R.id.tv_zk:
                        setPosition(position);
                        adapter.notifyDataSetChanged();
                        rl_content.scrollToPosition(position);
                        break;
                    case R.id.tv_collection_goods://收藏
                        // sc is 1 when collected, and onNext writes 2 after a cancel, so any value
                        // other than 1 counts as not collected here.
                        if (selectData.sc == 1) {
                            //取消
                            HttpMethods.getInstance().qx_hwsc(mContext, GoodsFindActivity.this, selectData.id);
                        } else {
                            //添加
                            HttpMethods.getInstance().hw_sc(mContext, GoodsFindActivity.this, selectData.id);
                        }
                        break;
                    case R.id.tv_zixun:
                        GoodsAllCommentActivity.startActivity(mContext, selectData.id);
                        break;

                }


            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. Pull-to-refresh is turned off so a refresh
                // cannot reset page while this page loads; onNext turns it back on.
                page += 1;
                srl_content.setEnabled(false);
                getData();
            }
        });
        // Only logs the first visible position when scrolling stops and changes no state.
        rl_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当屏幕停止滚动时
                        int pos = linearLayoutManager.findFirstVisibleItemPosition();
                        Logger.e("pos=" + pos);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }


    /**
     * Keeps at most one row expanded. Example with rows 0 to 2 and row 1 expanded: passing 1
     * collapses everything, and passing 2 expands 2 and collapses 1. It does not notify the
     * adapter, so the caller must.
     */
    public void setPosition(int positoin) {
        List<GoodsBean.GoodBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (positoin == i) {
                //如果是传入位置则选中
                data.get(i).isZK = !data.get(i).isZK;
            } else {
                data.get(i).isZK = false;
            }
        }
    }

    @Override
    protected void initData() {
        mProgressLayout.showContent();

        setTitlebar(R.string.findgoodgoods, true, 0, R.mipmap.action_menu_arrow_left, true, 0, R.drawable.ic_goods_push);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rl_content.setLayoutManager(linearLayoutManager);
        rl_content.addItemDecoration(DividerItemDecorationUtil.getColor(mContext, R.color.bg_white_677, R.dimen.dp_10));
        datas = new ArrayList<>();


        // convert binds one row from its GoodBean each time a row is shown or redrawn.
        adapter = new BaseQuickAdapter<GoodsBean.GoodBean, BaseViewHolder>(R.layout.item_good_goods, datas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsBean.GoodBean goodBean) {
                MultiImageView multiImageView = baseViewHolder.getView(R.id.multiImagView);
                multiImageView.setList(goodBean.pic);
                GlideUtil.getInstance().loadCircleImage(mContext, baseViewHolder.getView(R.id.iv_head), goodBean.user_logo);
                baseViewHolder.setText(R.id.tv_name, goodBean.user_name);
                baseViewHolder.setText(R.id.tv_time, goodBean.addtime + "发布");
                baseViewHolder.setText(R.id.tv_content, goodBean.content);
                baseViewHolder.setText(R.id.tv_collection_goods, goodBean.sc_num);
                baseViewHolder.setText(R.id.tv_zixun, goodBean.pl_num);
                // Registering child ids makes taps on these views reach onItemChildClick rather
                // than the row click.
                baseViewHolder.addOnClickListener(R.id.tv_collection_goods);
                baseViewHolder.addOnClickListener(R.id.tv_zixun);
                baseViewHolder.addOnClickListener(R.id.multiImagView);
                baseViewHolder.addOnClickListener(R.id.tv_zk);
                // The collect view is marked selected only when sc == 1.
                baseViewHolder.getView(R.id.tv_collection_goods).setSelected(goodBean.sc == 1);

                // Content longer than 70 characters shows the expand toggle, and shorter content
                // hides it.
                if (goodBean.content.length() > 70) {
                    //达到显示
                    baseViewHolder.getView(R.id.tv_zk).setVisibility(View.VISIBLE);

                } else {
                    baseViewHolder.getView(R.id.tv_zk).setVisibility(View.GONE);

                }
                // Expanded rows allow up to 100 lines and collapsed rows 4, with the toggle label
                // set to match.
                if (goodBean.isZK) {
                    ((TextView) baseViewHolder.getView(R.id.tv_content)).setMaxLines(100);
                    baseViewHolder.setText(R.id.tv_zk, "收起");
                } else {
                    ((TextView) baseViewHolder.getView(R.id.tv_content)).setMaxLines(4);
                    baseViewHolder.setText(R.id.tv_zk, "展开");

                }


            }
        };
        rl_content.setAdapter(adapter);
        // First load runs with page still at its initial 1.
        getData();
    }

    public static void startActivity(Context c) {
        Intent i = new Intent(c, GoodsFindActivity.class);
        c.startActivity(i);
    }


    @Override
    protected void onClickLeft() {
        super.onClickLeft();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Request 100 opens the picker for up to 9 images.
        Intent intent = createIntent();
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so backing out of the picker or the post screen changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The picked image paths are passed on under the same key, and the post
                    // screen's result returns as request 200.
                    if (data.hasExtra("select_result")) {
                        ArrayList<String> pics = data.getStringArrayListExtra("select_result");
                        Intent i = new Intent(this, PushGoodsActivity.class);
                        i.putStringArrayListExtra("select_result", pics);
                        startActivityForResult(i, 200);
                    }
                    break;
                case 200:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off so it cannot raise page while page 1 reloads. onNext turns it on
        // again once page 1 arrives or fails.
        adapter.setEnableLoadMore(false);
        page = 1;
        getData();
    }


    private void getData() {
        // The reply comes back through onNext, where the list reply is the HTTP_GOODGOODS case.
        HttpMethods.getInstance().hw_list(this, this, page);
    }

    @Override
    public void onNext(Object o, int httpcode) {

        switch (httpcode) {
            case HttpMethods.HTTP_GOODGOODS:
                GoodsBean bean = (GoodsBean) o;

                if (bean.state == 1) {
                    // Page 1 replaces everything. Example: with 20 rows shown, a refresh returning
                    // 10 clears the list, adds the 10 and turns load-more back on.
                    if (page == 1) {
                        datas.clear();
                        if (srl_content.isRefreshing()) {
                            srl_content.setRefreshing(false);
                        }

                        datas.addAll(bean.hw_list);
                        adapter.notifyDataSetChanged();
                        adapter.setEnableLoadMore(true);

                    } else {
                        // An empty later page ends loading for good. page stays raised: if page 3
                        // comes back empty, page stays 3 until a refresh sets it to 1.
                        if (bean.hw_list.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            datas.addAll(bean.hw_list);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                        // Pull-to-refresh, turned off when load-more started, is turned back on
                        // after any successful later page.
                        srl_content.setEnabled(true);
                    }

                } else {
                    ToastUtil.showToast(mContext, bean.message);
                    // On failure pull-to-refresh works again; a failed later page steps page back
                    // and the footer offers to ask for it again.
                    srl_content.setRefreshing(false);
                    srl_content.setEnabled(true);
                    // Example: page 2 fails, so page drops back to 1 and the next load-more
                    // request asks for page 2 again.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    } else {
                        // A failed first page turns load-more back on, since onRefresh turned it
                        // off.
                        adapter.setEnableLoadMore(true);
                    }
                }

                break;
            case HttpMethods.HTTP_COLLECT:
                HttpResult hr=(HttpResult)o;
                if(hr.state==1){

                    selectData.sc=1;
                    // The count is kept as a string: it is parsed, raised by one and turned back
                    // into text, so "5" becomes "6".
                    selectData.sc_num = (StringUtil.strToInt(selectData.sc_num) + 1) + "";
                    adapter.notifyDataSetChanged();
                }else{
                    ToastUtil.showToast(mContext,hr.message);
                }
                break;
            case HttpMethods.HTTP_NOCOLLECT:
                hr=(HttpResult)o;
                if(hr.state==1){

                    // 2 marks the post as not collected, and the count drops by one, so "6"
                    // becomes "5".
                    selectData.sc=2;
                    selectData.sc_num = (StringUtil.strToInt(selectData.sc_num) - 1) + "";
                    adapter.notifyDataSetChanged();
                }else{
                    ToastUtil.showToast(mContext,hr.message);
                }
                break;
        }

    }

    /**
     * Options read by PictureSelectActivity: camera button, at most 9 images and the count mode.
     */
    private Intent createIntent() {
        Intent intent = new Intent(mContext, PictureSelectActivity.class);
        intent.putExtra("show_camera", mShowCamera);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", mMode);
        return intent;
    }
}
