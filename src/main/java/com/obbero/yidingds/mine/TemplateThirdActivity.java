/*
 * Shows a vertical list of pictures, each with its text, for one item picked in a fragment.
 * startActivity passes a picture id and a title as extras. initData reads them, sets the title,
 * and requests the picture details through HttpMethods with this activity as the callback. onNext
 * then appends the returned pictures to the list behind the adapter. It relies on the list and
 * adapter that initView creates.
 */
package com.obbero.yidingds.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.http.HttpMethods;
import com.obbero.util.DisplayUtil;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.PicsBean;

import java.util.ArrayList;
import java.util.List;

public class TemplateThirdActivity extends BaseActivity {
    @BindView(R.id.rlv_contnet)
    RecyclerView rlvTemplate;

    /**
     * Backing list shared with the adapter. onNext appends to it and then notifies the adapter, so
     * it must stay the same list object.
     */
    private List<PicsBean.PicBean> datas;
    private String title;
    private String pic_id;
    private BaseQuickAdapter<PicsBean.PicBean, BaseViewHolder> templateThirdAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_titlerecyclerview;
    }

    @Override
    protected void initView() {
        datas = new ArrayList<>();
        templateThirdAdapter = new BaseQuickAdapter<PicsBean.PicBean, BaseViewHolder>(R.layout.item_template_third, datas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PicsBean.PicBean picBean) {
                GlideUtil.getInstance().loadImage(mContext, baseViewHolder.getView(R.id.iv_picture_left), picBean.free_pic, false);
                baseViewHolder.setText(R.id.tv_picture_content, picBean.free_content);
            }
        };
        // The cast requires the RecyclerView's parent in layout_titlerecyclerview to be a
        // LinearLayout. The margin adds 10dp above the list, converted to pixels for the device
        // density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlvTemplate.getLayoutParams();
        layoutParams.setMargins(0, DisplayUtil.dip2px(mContext, 10), 0, 0);
        rlvTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvTemplate.addItemDecoration(DividerItemDecorationUtil.getColor(mContext, R.color.bg_white_677, R.dimen.dp_10));
        rlvTemplate.setAdapter(templateThirdAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitlebar(R.string.thirdthe, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        // The keys "data" and "datatwo" must match the ones written by startActivity.
        pic_id = getIntent().getStringExtra("data");
        title = getIntent().getStringExtra("datatwo");
        HttpMethods.getInstance().ds_picdetail(this, this, pic_id);
        setTitleMiddle(title);
    }

    public static void startActivity(Fragment fragment, String pic_id, String title) {
        Intent intent = new Intent(fragment.getActivity(), TemplateThirdActivity.class);
        intent.putExtra("data", pic_id);
        intent.putExtra("datatwo", title);
        fragment.startActivity(intent);
    }

    @Override
    public void onNext(Object result, int httpcode) {
        // The base class handles the result first. Only HTTP_PICDETAIL is handled here, and other
        // codes are ignored.
        super.onNext(result, httpcode);
        switch (httpcode) {
            // picture detail response
            case HttpMethods.HTTP_PICDETAIL:
                ListBean bean = (ListBean) result;
                // A state of 1 is treated as success. Any other value shows the server's message
                // and leaves the list unchanged. Results are appended, so a second response adds
                // its pictures after the first.
                if (bean.state == 1) {
                    datas.addAll(bean.free_pic);
                    templateThirdAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(this, bean.message);
                }
                break;
        }
    }
}
