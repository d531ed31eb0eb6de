/*
 * Shows the user's income records as a paged list with pull-to-refresh and load-more, under a
 * header showing the total, frozen and in-transfer amounts. initView builds the header and two
 * info dialogs, and initData creates the adapter, attaches the header and requests page 1.
 * initListener dereferences that adapter, so it must run after initData. getData sends a request
 * for the current page, and onNext receives the result: page 1 replaces the list, later pages
 * append to it, and each success refreshes the header totals.
 */
package com.obbero.yidingds.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.customview.TwoBtnDialog;
import com.obbero.http.HttpMethods;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.util.MyClickableSpan;
import com.obbero.util.PermissionUtils;
import com.obbero.util.ResourceUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.util.ViewFindUtils;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.IncomesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收入
 */

public class MyIncomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.rl_content)
    RecyclerView rl_content;
    @BindView(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    /**
     * The adapter's backing list; it is cleared and refilled in place so the adapter sees every
     * change.
     */
    private List<IncomesBean.IncomeBean> datas;
    private BaseQuickAdapter<IncomesBean.IncomeBean, BaseViewHolder> adapter;
    private View headerview;
    private ImageView iv_one;
    private ImageView iv_two;
    private TextView tv_totalmoney, tv_freeze, tv_remit;

    /**
     * One-based page number: it is raised before a load-more request, reset to 1 on refresh and
     * stepped back after a later page fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myincome;
    }

    @Override
    protected void initView() {
        // Inflated here so that initData can attach it as the adapter's header before the adapter
        // is set on the list.
        headerview = getLayoutInflater().inflate(R.layout.header_income, null);
        iv_one = ViewFindUtils.find(headerview, R.id.iv_one);
        iv_two = ViewFindUtils.find(headerview, R.id.iv_two);
        tv_totalmoney = ViewFindUtils.find(headerview, R.id.tv_totalmoney);
        tv_freeze = ViewFindUtils.find(headerview, R.id.tv_freeze);
        tv_remit = ViewFindUtils.find(headerview, R.id.tv_remit);
        // one and two are declared further down, but as instance field initializers they are
        // assigned during construction, before initView runs.
        tdg1 = new TwoBtnDialog(this, "", "知道了", one);
        tdg2 = new TwoBtnDialog(this, "", "知道了", two);
    }

    @Override
    protected void initListener() {
        srl_content.setOnRefreshListener(this);
        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a further page loads, so the two requests
                // cannot overlap; onNext switches it back on.
                srl_content.setEnabled(false);
                page++;
                getData();
            }
        });
        // Both dialog buttons only dismiss the dialog.
        tdg1.setDialogClicker(new TwoBtnDialog.DialogClicker() {
            @Override
            public void ok() {
                tdg1.dis();
            }

            @Override
            public void cancel() {
                tdg1.dis();
            }
        });
        tdg2.setDialogClicker(new TwoBtnDialog.DialogClicker() {
            @Override
            public void ok() {
                tdg2.dis();
            }

            @Override
            public void cancel() {
                tdg2.dis();
            }
        });
    }


    @Override
    protected void initData() {
        mProgressLayout.showContent();
        setTitlebar(R.string.myincome, true, 0, R.mipmap.action_menu_arrow_left, true, 0, R.drawable.icon_phone);
        rl_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rl_content.addItemDecoration(DividerItemDecorationUtil.getDrable(mContext, R.drawable.divider_bg_gray_e9_5, R.dimen.dp_1));

        datas = new ArrayList<>();
        // The status text is coloured by its exact label; a label other than the three listed
        // keeps the layout's default colour.
        adapter = new BaseQuickAdapter<IncomesBean.IncomeBean, BaseViewHolder>(R.layout.item_income, datas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, IncomesBean.IncomeBean incomeBean) {
                baseViewHolder.setText(R.id.tv_ordername, incomeBean.order_name);
                TextView tv_staue = baseViewHolder.getView(R.id.tv_staue);
                tv_staue.setText(incomeBean.type);
                switch (incomeBean.type) {
                    case "冻结中":
                        tv_staue.setTextColor(ResourceUtil.getColor(mContext, R.color.tv_yellow_f7c026));
                        break;
                    case "收入":
                        tv_staue.setTextColor(ResourceUtil.getColor(mContext, R.color.btn_bg_blue));
                        break;
                    case "正在打款":
                        tv_staue.setTextColor(ResourceUtil.getColor(mContext, R.color.btn_bg_blue));
                        break;
                }
                if ("冻结中".equals(incomeBean.type)) {
                }
                baseViewHolder.setText(R.id.tv_time, incomeBean.addtime);
                // Amounts are shown with a leading plus sign and the 元 suffix, e.g. money 50 reads
                // "+50元".
                baseViewHolder.setText(R.id.tv_price, "+" + incomeBean.money + "元");
            }
        };
        // The header must be added before the adapter is set on the list.
        adapter.addHeaderView(headerview);
        rl_content.setAdapter(adapter);
        getData();
    }


    public static void startActivity(Context c) {
        Intent i = new Intent(c, MyIncomeActivity.class);
        c.startActivity(i);
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The right title-bar button passes a fixed phone number to StringUtil.call.
        StringUtil.call(mContext, "19900000000");
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during a refresh and is enabled again when page 1 arrives or fails.
        adapter.setEnableLoadMore(false);
        page = 1;
        getData();
    }


    public void getData() {
        // The result comes back through onNext as httpcode HTTP_INCOMELIST.
        HttpMethods.getInstance().myinput_list(this, this, page);
    }

    private TwoBtnDialog tdg1, tdg2;
    private String one = "订单正在进行，用户收货并评价后，该笔款项将自动解冻，并计入\"等待到账\"的状态";
    private String two = "一定平台每月20-25日进行清算，在清算日后5-10个工作日您将收到该笔贷款";

    /**
     * The grant callback handles no request codes.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {


        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one:
                // The call-phone permission request and the first info dialog are started together
                // on the same tap.
                PermissionUtils.requestPermission(this, PermissionUtils.CODE_CALL_PHONE, mPermissionGrant);
                tdg1.show();
                break;
            case R.id.iv_two:
                tdg2.show();
                break;
        }
    }

    /**
     * Tracing two cases: after a pull, page is 1, so the list is cleared, the spinner stops,
     * load-more is enabled and the new rows are shown. On page 3 with an empty list, loadMoreEnd
     * marks the end and page stays 3.
     */
    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_INCOMELIST:
                IncomesBean bean = (IncomesBean) o;
                if (bean.state == 1) {
                    if (page == 1) {
                        datas.clear();
                        if (srl_content.isRefreshing())
                            srl_content.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        datas.addAll(bean.input_list);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page ends loading-more for good instead of appending
                        // nothing.
                        if (bean.input_list.size() == 0)
                            adapter.loadMoreEnd();
                        else {
                            datas.addAll(bean.input_list);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                        srl_content.setEnabled(true);
                    }
                    // The header totals are rewritten on every successful response, whichever page
                    // it carried, using the formats in the money string resources.
                    MyClickableSpan.setText(tv_totalmoney, String.format(ResourceUtil.getContent(this, R.string.money1), bean.all_input));
                    MyClickableSpan.setText(tv_freeze, String.format(ResourceUtil.getContent(this, R.string.money), bean.freeze_input));
                    MyClickableSpan.setText(tv_remit, String.format(ResourceUtil.getContent(this, R.string.money), bean.send_input));
                } else {
                    ToastUtil.showToast(mContext, bean.message);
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
}
