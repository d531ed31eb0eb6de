/*
 * Shows one tab of an order list, loaded page by page from m_order_list using the tab's type. A
 * refresh resets page to 1 and replaces the rows, while load-more raises page and appends; onNext
 * tells the two apart by page, and each mode disables the other gesture until its reply arrives.
 * Each order becomes a MultipleItem whose row kind comes from getItemType, and openOrder and
 * onButton use that kind and the clicked id to choose a screen or a request. Shipping a custom
 * order first asks the server whether an address is chosen, and the order id is held in deliverId
 * until the reply arrives.
 */
package com.obbero.yidingds.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.ChatUtil;
import com.obbero.util.DialogHelper;
import com.obbero.util.EMChatUtils;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.MultipleItem;
import com.obbero.yidingds.adapter.MultipleItemQuickAdapter;
import com.obbero.yidingds.base.BaseLazyLoadFragment;
import com.obbero.yidingds.chat.ChatActivity;
import com.obbero.yidingds.mine.ActorCommentActivity;
import com.obbero.yidingds.mine.ProductionOrderDetailActivity;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.OrderBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的一个标签：m_order_list 分页。定制订单按状态显示各自的行，作品订单显示作品订单行。
 */
public class OrderFragment extends BaseLazyLoadFragment {
    @BindView(R.id.rl_content)
    RecyclerView rl_content;
    @BindView(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    /**
     * onNext changes this list in place and then notifies the adapter, which was built on this
     * same list.
     */
    private List<MultipleItem> orderList;
    private MultipleItemQuickAdapter adapter;
    /**
     * The tab filter is read from the arguments in onCreate and sent with every m_order_list
     * request.
     */
    private int type;
    /**
     * Holds the page of the latest request: onrefresh sets it to 1, loadMore raises it before
     * sending, and onNext uses page == 1 to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Only one pending order is kept, so a second deliver before the first reply arrives
     * overwrites it, and the reply then opens the later order.
     */
    private String deliverId;//等待地址确认的定制订单

    /**
     * Stores type under the key "data" in the arguments, and onCreate reads it back from there.
     */
    public static OrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        args.putInt("data", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created through newInstance; otherwise getArguments returns
        // null.
        type = getArguments().getInt("data");
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        super.initView();
        srl_content.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary);
    }

    @Override
    protected void initData() {
        orderList = new ArrayList<>();
        // onNext and the listeners use the adapter and list created here.
        adapter = new MultipleItemQuickAdapter(ctx, orderList);
        rl_content.setLayoutManager(new LinearLayoutManager(ctx));
        rl_content.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // A tap on a row opens its details; a tap on one of the row's buttons is passed on by view
        // id together with the same item.
        rl_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes orderList, the list the adapter shows.
                openOrder(orderList.get(i));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                onButton(view.getId(), orderList.get(position));
            }
        });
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
    protected void getData() {
        // Loading starts with a refresh, so the first request is always for page 1.
        onrefresh();
    }

    public void onrefresh() {
        // Load-more is turned off while page 1 is loading, so a scroll to the end cannot raise
        // page during a refresh; a successful first-page reply turns it back on.
        adapter.setEnableLoadMore(false);
        page = 1;
        HttpMethods.getInstance().m_order_list(ctx, this, type, page);
    }

    private void loadMore() {
        // Pull-to-refresh is disabled while a later page loads, so a refresh cannot reset page
        // under it; onNext re-enables it when that page's reply arrives.
        srl_content.setEnabled(false);
        // page is raised before the request: after page 1 is shown, the first load-more asks for
        // page 2.
        page++;
        HttpMethods.getInstance().m_order_list(ctx, this, type, page);
    }

    /**
     * 定制订单(o_type 为 "1")按状态选行，其余为作品订单
     */
    private int getItemType(OrderBean bean) {
        // Any o_type other than exactly "1", including null, makes a work-order row whatever the
        // status.
        if (!"1".equals(bean.o_type)) {
            return MultipleItem.ORDER_PRODUCTION;
        }
        // A custom order with type 8 shares the ORDER_DJD row with type 1, and any status outside
        // 1 to 4 and 8, for example 5, falls to ORDER_DPJ.
        switch (bean.getType()) {
            case 1://待接单
            case 8://已拒绝
                return MultipleItem.ORDER_DJD;
            case 2:
                return MultipleItem.ORDER_DZF;
            case 3:
                return MultipleItem.ORDER_DFH;
            case 4:
                return MultipleItem.ORDER_DSH;
            default:
                return MultipleItem.ORDER_DPJ;
        }
    }

    //点击订单：打开对应的详情
    private void openOrder(MultipleItem item) {
        OrderBean bean = item.getContent();
        switch (item.getItemType()) {
            case MultipleItem.ORDER_DJD:
                // A type 8 order shares the ORDER_DJD row but opens nothing when tapped; only type
                // 1 opens a screen.
                if (bean.getType() == 1) {
                    OrderDetails2Activity.startActivity(this, 0, bean.order_id);
                }
                break;
            case MultipleItem.ORDER_DZF:
                OrderDetailsActivity.startActivity(this, 1, bean.order_id, 0);
                break;
            case MultipleItem.ORDER_DFH:
                // Only this branch passes bean.send; the ORDER_DZF branch passes 0 in that
                // position.
                OrderDetailsActivity.startActivity(this, 2, bean.order_id, bean.send);
                break;
            case MultipleItem.ORDER_DSH:
                // The two OrderDetails3Activity branches start from the context, while the other
                // branches pass this fragment.
                OrderDetails3Activity.startActivity(ctx, 3, bean.order_id, 0);
                break;
            case MultipleItem.ORDER_DPJ:
                OrderDetails3Activity.startActivity(ctx, 4, bean.order_id, 0);
                break;
            case MultipleItem.ORDER_PRODUCTION:
                ProductionOrderDetailActivity.startActivity(this, bean.order_id, item.getO_type(), 200);
                break;
        }
    }

    //订单上的按钮
    private void onButton(int id, MultipleItem item) {
        // Marked final so the dialog callbacks below can capture it.
        final OrderBean bean = item.getContent();
        switch (id) {
            case R.id.tv_one:
                // The same tv_one id serves two actions, so the row kind decides whether it opens
                // the accept screen or starts shipping.
                if (item.getItemType() == MultipleItem.ORDER_DJD) {//接单
                    OrderDetails2Activity.startActivity(this, 0, bean.order_id);
                } else {//发货
                    deliver(bean);
                }
                break;
            case R.id.tv_two://拒绝
                DialogHelper.showDialog(ctx, "是否拒绝该订单", new DialogHelper.DialogInterface() {
                    @Override
                    public void onPositive() {
                        // The refusal is sent with an empty reason, and a successful reply reloads
                        // page 1 through onNext.
                        HttpMethods.getInstance().reject_order(ctx, OrderFragment.this, bean.order_id, "");
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                break;
            case R.id.tv_deliver_goods://发货
                deliver(bean);
                break;
            case R.id.tv_contact_buyers://联系买手
            case R.id.tv_reminder_delivery://提醒发货
            case R.id.tv_inquiry_feeling://询问感受
                // All three buttons open the same chat with the order's user, using an id built
                // from bean.user_id with 0, plus the user's name and logo.
                Intent intent = new Intent(ctx, ChatActivity.class);
                intent.putExtras(EMChatUtils.getBundle(ChatUtil.getHXID(bean.user_id, 0), bean.user_name, bean.logo));
                startActivity(intent);
                break;
            case R.id.tv_delete_order://删除订单
                DialogHelper.showDialog(ctx, "是否确认删除", new DialogHelper.DialogInterface() {
                    @Override
                    public void onPositive() {
                        // Sends the logged-in id from UserInfoBean; a successful reply reloads
                        // page 1.
                        HttpMethods.getInstance().delete_order(ctx, OrderFragment.this, bean.order_id, UserInfoBean.getInstance().getUserid());
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                break;
            case R.id.tv_look_evaluate://查看评价
                // Opens the comments screen without putting any order data in the intent.
                startActivity(new Intent(ctx, ActorCommentActivity.class));
                break;
            case R.id.tv_customer_service_intervention://客服介入
                // This dialog only informs: it has one confirm button and sends no request.
                new MaterialDialog.Builder(ctx)
                        .cancelable(true).canceledOnTouchOutside(true)
                        .content(getString(R.string.order_intervention_tip))
                        .positiveText(getString(R.string.i_know))
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .show();
                break;
        }
    }

    /**
     * 定制订单先确认买家已选收货地址（回复 HTTP_JUDGMENT_ADDRESS），作品订单直接填写物流信息
     */
    private void deliver(OrderBean bean) {
        // For a custom order the id is saved in deliverId, because onNext reads the order from
        // there when the address reply arrives.
        if ("1".equals(bean.o_type)) {
            HttpMethods.getInstance().judgment_address(ctx, this, bean.order_id, UserInfoBean.getInstance().getUserid(), UserInfoBean.getInstance().getToken());
            deliverId = bean.order_id;
        } else {
            // Work orders skip the address check and go straight to the shipping form, which
            // returns RESULT_OK after a successful send.
            SendWriteActivity.startActivity(this, bean.order_id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK, such as the shipping form, triggers a reload of
        // page 1; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            onrefresh();
        }
    }

    @Override
    public void onNext(Object o, int httpcode) {
        switch (httpcode) {
            case HttpMethods.HTTP_ORDERLIST://订单列表
                // For example, on a refresh with page 1, a reply of 10 orders clears the list and
                // shows those 10; with page 3 and an empty reply, loadMoreEnd tells the adapter
                // there is no more data.
                ListBean bean = (ListBean) o;
                if (bean.state == 1) {
                    List<MultipleItem> items = new ArrayList<>();
                    for (OrderBean order : bean.order_list) {
                        items.add(new MultipleItem(getItemType(order), order, order.o_type));
                    }
                    // page == 1 marks a refresh reply: the old rows are dropped, the spinner stops
                    // and load-more is re-enabled.
                    if (page == 1) {
                        orderList.clear();
                        srl_content.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        orderList.addAll(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page ends paging, and page keeps its raised value until
                        // the next refresh.
                        if (items.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            orderList.addAll(items);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                        // Pull-to-refresh is re-enabled after either later-page outcome, undoing
                        // what loadMore disabled.
                        srl_content.setEnabled(true);
                    }
                } else {
                    // A failed reply stops the spinner and shows the server message, leaving the
                    // list unchanged.
                    srl_content.setRefreshing(false);
                    ToastUtil.showToast(ctx, bean.message);
                }
                break;
            case HttpMethods.HTTP_REFUSE://拒绝订单
            case HttpMethods.HTTP_DELETE_ORDER://删除订单
                HttpResult result = (HttpResult) o;
                // Both actions change the list on the server, so success reloads from page 1
                // instead of editing rows locally.
                if (result.state == 1) {
                    onrefresh();
                } else {
                    ToastUtil.showToast(ctx, result.message);
                }
                break;
            case HttpMethods.HTTP_JUDGMENT_ADDRESS://买家是否已选收货地址
                HttpResult address = (HttpResult) o;
                if (address.state == 1) {
                    // A type of "1" opens the shipping form for the order saved by deliver; any
                    // other type only shows a toast.
                    if ("1".equals(address.type)) {
                        SendWriteActivity.startActivity(this, deliverId);
                    } else {
                        ToastUtil.showToast(ctx, "用户暂未选择收货地址");
                    }
                } else {
                    ToastUtil.showToast(ctx, address.message);
                }
                break;
        }
    }
}
