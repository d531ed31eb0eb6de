/*
 * Pages through a master's works as a vertical image list inside the detail screen's pager,
 * opening a work's details on tap. getData asks for page 1 and the load-more listener asks for the
 * next page. onNext uses the shared page counter to either replace the list, append to it, end
 * loading or roll the counter back on failure. initData must create the adapter before getData or
 * initListener use it.
 */
package com.obbero.yidingds.mine;

import android.os.Bundle;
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
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.WorkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大师作品
 */

public class ActorProductionFragment extends BaseLazyLoadFragment {

    @BindView(R.id.rlv_content)
    RecyclerView rl_content;

    private List<WorkBean> productionList;
    private BaseQuickAdapter<WorkBean,BaseViewHolder> adapter;
    /**
     * Page number of the last request; onNext reads it to tell a first load from a load-more
     * reply.
     */
    private int page =1;

    public static ActorProductionFragment newInstance(){
        Bundle args = new Bundle();
        ActorProductionFragment fragment = new ActorProductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        page =1;
        // Load-more stays off while page 1 is in flight, so scrolling cannot ask for page 2 before
        // the first page arrives; onNext turns it back on.
        adapter.setEnableLoadMore(false);
        HttpMethods.getInstance().dszp_list(ctx,this,page);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        rl_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The zp_id of the tapped row is read from productionList, which backs the
                // adapter, so the index matches the row shown.
                ProductionDetailsActivity.startActivity(getActivity(),productionList.get(i).zp_id);
            }
        });
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves forward before the request is sent; onNext steps it back if
                // the server reports failure.
                page ++;
                HttpMethods.getInstance().dszp_list(ctx,ActorProductionFragment.this,page);
            }
        });
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initData() {
        productionList = new ArrayList<>();
        rl_content.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL,false));
        adapter = new BaseQuickAdapter<WorkBean, BaseViewHolder>(R.layout.item_actor_production,productionList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, WorkBean s) {
                GlideUtil.getInstance().loadImage(getActivity(),baseViewHolder.getView(R.id.iv_home_img), s.pic,false);

            }
        };
        rl_content.setAdapter(adapter);
    }
    @Override
    public void onNext(Object o, int httpcode) {

        switch (httpcode){
            case HttpMethods.HTTP_WROKSLIST:
                ListBean listBean = (ListBean) o ;
                if(listBean.state ==1){
                    if(page ==1){
                        productionList.clear();
                        productionList.addAll(listBean.zplist);
                        adapter.notifyDataSetChanged();
                        adapter.setEnableLoadMore(true);
                    }else{
                        // An empty later page marks the end, so the footer stops asking for more.
                        if(listBean.zplist.size()==0){
                            adapter.loadMoreEnd();
                        }else{
                            productionList.addAll(listBean.zplist);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                    }

                }else{
                    // On failure the message is shown; a failed later page steps page back and the
                    // footer offers to ask for it again.
                    ToastUtil.showToast(ctx,listBean.message);
                    // For example, if page 3 fails, page goes back to 2 and the next load-more
                    // raises it to 3 again; a failed page 1 leaves the old list and the load-more
                    // state untouched.
                    if(page>1){
                        page--;
                        adapter.loadMoreFail();
                    }
                }
                break;
        }
    }

}
