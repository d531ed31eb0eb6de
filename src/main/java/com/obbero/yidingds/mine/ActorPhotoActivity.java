/*
 * Shows a master's photos in a two-column grid, each with an optional caption, and opens a
 * full-screen pager when one is tapped. initData sends the request and builds the grid, and onNext
 * replaces the list contents with the returned photos when state is 1. The item click converts the
 * same list and passes the tapped index, so the pager starts at that photo.
 */
package com.obbero.yidingds.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.customview.SpacingDecoration;
import com.obbero.http.HttpMethods;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.ViewPagerActivity;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.PicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大师写真
 */
public class ActorPhotoActivity extends BaseActivity {
    @BindView(R.id.rlv_contnet)
    RecyclerView recyclerView;
    BaseQuickAdapter<PicsBean.PicBean,BaseViewHolder> adapter;
    /**
     * Shared by the adapter and the click handler, so the position from a click indexes the same
     * list the grid shows.
     */
    private List<PicsBean.PicBean> pathList;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_titlerecyclerview;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.phone, true, 0, R.mipmap.action_menu_arrow_left, false, 0,0);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Both the path list and the caption list are built from pathList in its current
                // order, so index i in them matches grid position i.
                ViewPagerActivity.startActivity(mContext, StringUtil.gettolist(pathList, 2),StringUtil.getPhotoContents(pathList),i);
            }
        });
    }

    @Override
    protected void initData() {
        // The response is handled in onNext as HTTP_GREATEPHOTO.
        HttpMethods.getInstance().ds_photodetail(this,this);
        pathList = new ArrayList<>();
        adapter = new BaseQuickAdapter<PicsBean.PicBean, BaseViewHolder>(R.layout.item_actor_photo,pathList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PicsBean.PicBean s) {
                GlideUtil.getInstance().loadImage(mContext,baseViewHolder.getView(R.id.iv_picture_left),s.photo_pic,false);
                baseViewHolder.setText(R.id.tv_picture_content, s.photo_content);
                // The caption background is enabled only when the photo has a non-empty caption;
                // an empty caption leaves it disabled.
                baseViewHolder.getView(R.id.content_bg).setEnabled(!StringUtil.isEmpty(s.photo_content));

            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.addItemDecoration(new SpacingDecoration(20,20,false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode){
            case HttpMethods.HTTP_GREATEPHOTO:
                PicsBean entity = (PicsBean) o;
                if(entity.state==1){
                    // Clearing first makes a repeated reply replace the grid rather than doubling
                    // it; a state other than 1 leaves the current photos as they are.
                    pathList.clear();
                    pathList.addAll(entity.photo);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
