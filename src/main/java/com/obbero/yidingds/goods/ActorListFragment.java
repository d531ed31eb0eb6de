/*
 * Shows one typed, pageable list of GreatMasterBean entries fetched with HttpMethods.ds_list, and
 * a tap hands the entry back to the host. The type comes from the arguments bundle in onCreate,
 * and getData starts at page 1. onNext either replaces the list for page 1 or appends a later
 * page, switching pull-to-refresh and load-more so only one load runs at a time. Tapping a row
 * calls setResultAndFinish on the hosting activity with that row's name and ds_id.
 */
package com.obbero.yidingds.goods;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.http.HttpMethods;
import com.obbero.util.GlideUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseLazyLoadFragment;
import com.obbero.yidingds.model.GreatMastersBean;

import java.util.ArrayList;
import java.util.List;

public class ActorListFragment extends BaseLazyLoadFragment {
    @BindView(R.id.rl_content)
    RecyclerView rl_content;
    /**
     * Data list the adapter shows; replaced on page 1 and appended to for later pages.
     */
    private List<GreatMastersBean.GreatMasterBean> actorList;
    private BaseQuickAdapter<GreatMastersBean.GreatMasterBean, BaseViewHolder> adapter;
    /**
     * List type sent with every request, read from the "data" argument.
     */
    private int type;
    @BindView(R.id.srl_content)
    SwipeRefreshLayout srl_content;

    /**
     * The type goes into the arguments bundle rather than a field and is read back in onCreate.
     */
    public static ActorListFragment newInstance(int type) {
        Bundle args = new Bundle();
        ActorListFragment fragment = new ActorListFragment();
        args.putInt("data", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The refresh spinner cycles through these colours.
        srl_content.setColorSchemeResources(
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorPrimaryDark);


    }


        /*
         * 首次初始化需要处理的事情
         */

    @Override
    protected void getData() {
        // The lazy first load just starts at page 1.
        onrefresh();

    }

    /**
     * Page of the last request; onNext reads it to tell a first page from a later one.
     */
    private int page = 1;

    private void onrefresh() {
        // Load-more stays off until page 1 arrives, so a scroll cannot ask for page 2 first.
        adapter.setEnableLoadMore(false);
        page = 1;
        HttpMethods.getInstance().ds_list(ctx, this, type, page);
    }


    //加载更多
    private void loadMore() {
        srl_content.setEnabled(false);
        // page is raised before the request and lowered again in onNext if it fails, e.g. 3 back
        // to 2.
        page++;
        HttpMethods.getInstance().ds_list(ctx, this, type, page);
    }

    @Override
    protected void initListener() {
        // Casts the host to ActorListActivity, so this fragment must sit in that activity; i
        // indexes actorList, the adapter's data.
        rl_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ((ActorListActivity) getActivity()).setResultAndFinish(actorList.get(i).name, actorList.get(i).ds_id);
            }
        });
        adapter.openLoadAnimation();
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        srl_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onrefresh();
            }
        });

    }

    @Override
    public int getContentViewLayout() {
        return R.layout.layout_swirec;
    }

    @Override
    protected void initData() {
        actorList = new ArrayList<>();
        adapter = new BaseQuickAdapter<GreatMastersBean.GreatMasterBean, BaseViewHolder>(R.layout.item_actorlist_introduct, actorList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GreatMastersBean.GreatMasterBean s) {
                GlideUtil.getInstance().loadCircleImage(getActivity(), baseViewHolder.getView(R.id.iv_head), s.logo);
                // The name gets a trailing " |" divider, and the location line joins fl_name and
                // address with a space.
                baseViewHolder.setText(R.id.tv_name, s.name + " |");
                baseViewHolder.setText(R.id.tv_position, s.part);
                baseViewHolder.setText(R.id.tv_location, s.fl_name + " " + s.address);
                baseViewHolder.setText(R.id.tv_content, s.content);

            }
        };
        rl_content.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        rl_content.setAdapter(adapter);

    }


    /**
     * Called when the fragment is first created.
     */


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type set in newInstance; the fragment needs its arguments bundle, so it must
        // be created through newInstance.
        type = getArguments().getInt("data");
    }

    @Override
    public void onNext(Object o, int httpcode) {
        switch (httpcode) {
            // HTTP_DSLITST carries a GreatMastersBean for the requested page.
            case HttpMethods.HTTP_DSLITST:

                GreatMastersBean bean = (GreatMastersBean) o;
                if (bean.state == 1) {
                    // Page 1 stops any spinner, allows load-more again and replaces the list with
                    // dslist.
                    if (page == 1) {
                        actorList.clear();
                        if (srl_content.isRefreshing()) {
                            srl_content.setRefreshing(false);
                        }
                        adapter.setEnableLoadMore(true);
                        actorList.addAll(bean.dslist);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A later page with no entries marks the end; otherwise it is appended and
                        // the footer is readied for the next load. Either way pull-to-refresh
                        // comes back.
                        if (bean.dslist.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            actorList.addAll(bean.dslist);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();

                        }
                        srl_content.setEnabled(true);

                    }
                } else {

                    ToastUtil.showToast(ctx, bean.message);
                    // On failure pull-to-refresh works again; a failed later page steps page back
                    // and the footer offers to ask for it again.
                    srl_content.setRefreshing(false);
                    srl_content.setEnabled(true);
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    } else {
                        adapter.setEnableLoadMore(true);
                    }
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
