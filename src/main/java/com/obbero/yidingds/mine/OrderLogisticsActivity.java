/*
 * Shows the tracking of one order. initData puts an empty adapter on the list, then requests the
 * traces for the order id taken from the intent extras, passing this activity as both context and
 * callback. The reply comes back through onNext under HTTP_GETORDERTRACES. On success,
 * setLogisticsData fills the carrier header and hands the trace entries to the adapter.
 */
package com.obbero.yidingds.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obbero.http.HttpMethods;
import com.obbero.util.GlideUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.OrderLogisticsAdapter;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流页面
 */

public class OrderLogisticsActivity extends BaseActivity {

    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private OrderLogisticsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.look_logistics, true, 0, R.mipmap.action_menu_arrow_left, false, 0,  0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // The adapter starts with an empty list so the list view has an adapter before any reply
        // arrives; the rows come later from setNewData.
        adapter = new OrderLogisticsAdapter(R.layout.rv_item_logistics, new ArrayList<LogisticsBean.TracesBean>(), OrderLogisticsActivity.this);

        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        rvLogistics.setAdapter(adapter);
        // The starting intent must carry extras with an "order_id" string, because getExtras() is
        // read without a check.
        HttpMethods.getInstance().getOrderTraces(this, this, getIntent().getExtras().getString("order_id"));
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            // HTTP_GETORDERTRACES carries a LogisticsBean; state 1 fills the page, any other state
            // only shows the server message.
            case HttpMethods.HTTP_GETORDERTRACES:
                LogisticsBean logisticsBean = (LogisticsBean) o;
                if (logisticsBean.getState() == 1) {
                    setLogisticsData(logisticsBean);
                } else {
                    ToastUtil.showToast(this, logisticsBean.getMessage());
                }
                break;

        }
    }

    private void setLogisticsData(LogisticsBean logisticsData) {
        // The carrier logo, name, number and state text are filled only when a logo is present;
        // without one, the header keeps its layout defaults and only the trace list is updated.
        if (logisticsData.getLogo() != null) {
            GlideUtil.getInstance().loadImage(this, ivPhoto, logisticsData.getLogo(), true);
            tvExpressName.setText(logisticsData.getLogistics_name());
            tvOrderNumber.setText(logisticsData.getLogistics_number());

            // Only types "2", "3" and "4" have labels; any other value leaves tvState unchanged.
            switch (logisticsData.getType()) {
                case "2":
                    tvState.setText("在途中");
                    break;
                case "3":
                    tvState.setText("已签收");
                    break;
                case "4":
                    tvState.setText("问题件");
                    break;
            }
        }
        // setNewData replaces the adapter's list with the reply's traces; a null list keeps the
        // rows already shown.
        List<LogisticsBean.TracesBean> traces = logisticsData.getTraces();
        if (traces != null) {
            adapter.setNewData(traces);
        }
    }
}
