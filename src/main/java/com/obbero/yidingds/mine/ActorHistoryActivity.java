/*
 * Lists a master's life history entries, each with a time, a text and a row of pictures. initData
 * sends the request and builds the list and its adapter. onNext appends the returned entries when
 * state is 1 and otherwise shows the server message as a toast.
 */
package com.obbero.yidingds.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.customview.MultiImageView;
import com.obbero.http.HttpMethods;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.LIfeBean;
import com.obbero.yidingds.model.ListBean;

import java.util.ArrayList;
import java.util.List;

public class ActorHistoryActivity extends BaseActivity {

    @BindView(R.id.rlv_contnet)
    RecyclerView rlvHistory;

    private List<LIfeBean> datas;
    /**
     * The adapter wraps datas itself, so onNext only has to change datas and call
     * notifyDataSetChanged.
     */
    BaseQuickAdapter<LIfeBean,BaseViewHolder> adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_titlerecyclerview;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.spdsj, true, 0, R.mipmap.action_menu_arrow_left, false, 0,0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The response lands in onNext as HTTP_GREATELIFE, which writes into the datas and adapter
        // built below.
        HttpMethods.getInstance().ds_lifedetail(this,this);
        datas = new ArrayList<>();
        adapter = new BaseQuickAdapter<LIfeBean, BaseViewHolder>(R.layout.item_master_history,datas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LIfeBean s) {
                baseViewHolder.setText(R.id.tv_history_date,s.life_time);
                baseViewHolder.setText(R.id.tv_history_content,s.life_content);
                MultiImageView multiImageView = baseViewHolder.getView(R.id.iv_history_pic);
                // Flattens each picture object to its life_pic string for MultiImageView; an entry
                // with an empty picture list gives an empty list.
                List<String> picLists = new ArrayList<>();
                for (int i = 0; i < s.life_pic.size(); i++) {
                    picLists.add(s.life_pic.get(i).life_pic);
                }
                multiImageView.setList(picLists);
            }
        };
        // A plain vertical list, not reversed, so entries show in the order the server returned
        // them.
        rlvHistory.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rlvHistory.setAdapter(adapter);
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode){
            case HttpMethods.HTTP_GREATELIFE:
                ListBean entity = (ListBean) o;
                if(entity.state==1){
                    // Appends rather than replaces, so a second reply would add its entries after
                    // the first.
                    datas.addAll(entity.life);
                    adapter.notifyDataSetChanged();
                }else{
                    ToastUtil.showToast(this,entity.message);
                }
                break;
        }
    }

}
