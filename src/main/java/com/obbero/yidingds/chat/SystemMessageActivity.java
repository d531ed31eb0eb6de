/*
 * Shows system messages page by page in a chat-style list and lets the user post a reply. On
 * opening it sets the "message_system" key to "0" through UserInfoBean and loads page 1. Each
 * pull-to-refresh raises the page number and fetches the next page, whose order is reversed before
 * it is inserted at the top of the list. A reply resets to page 1, clears the input and reloads.
 * Tapping an item opens a web page built from PAGE_DETAIL_URL and that item's info_id.
 */
package com.obbero.yidingds.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.obbero.http.HttpMethods;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.WebActivity;
import com.obbero.yidingds.adapter.SystemMessageAdapter;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.base.OnItemClick;
import com.obbero.yidingds.model.SystemMessageBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity implements OnItemClick {
    @BindView(R.id.rlv_message_system)
    RecyclerView rlv_list_message;//聊天列表
    @BindView(R.id.srl_push)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_comment)
    EditText et_message;//发送的消息内容
    @BindView(R.id.btn_send)
    Button btn_send;//发送消息

    private List<SystemMessageBean.AdListBean> dataList;
    //列表数据适配器
    private SystemMessageAdapter adapter;
    /**
     * 1-based. It grows by one on each pull and goes back to 1 after a reply is posted.
     */
    private int page = 1;//当前记录页数
    /**
     * Records whether the last page response added any messages.
     */
    private boolean isAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.systeminfo, true, 0, R.mipmap.action_menu_arrow_left, true, 0, 0);
        UserInfoBean.getInstance().setKV("message_system", "0");
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks for the next page; the results are prepended, so older pages end up
                // above what is already shown.
                page++;
                requestData();
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_message.getText().toString().trim();
                // Blank or whitespace-only input is ignored and nothing is sent.
                if (!TextUtils.isEmpty(content)) {
                    reply(content);
                    StringUtil.hideSoftKeyboard(SystemMessageActivity.this);
                }
            }
        });
    }

    /**
     * 回复信息
     *
     * @param content 内容
     */
    private void reply(String content) {
        HttpMethods.getInstance().systeminfo_reply(this, this, content);
    }

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
        rlv_list_message.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SystemMessageAdapter(this, dataList);
        adapter.setOnItemClickListener(this);
        rlv_list_message.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        HttpMethods.getInstance().mySysteminfo(this, this, page);
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_MYSYSTEMINFO:
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                SystemMessageBean systemMessageBean = (SystemMessageBean) o;
                if (systemMessageBean != null) {
                    List<SystemMessageBean.AdListBean> addList = systemMessageBean.getAd_list();
                    // Reverses the received list in place before it is inserted.
                    Collections.reverse(addList);
                    if (addList.size() > 0) {
                        isAdd = true;
                        // Page 1 replaces the whole list; later pages are added in front of it.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(0, addList);
                        adapter.notifyDataSetChanged();
                        if (page == 1) {
                            // The new items sit at indexes 0 to size-1, so this scrolls to the
                            // last of them; with 20 items that is index 19.
                            rlv_list_message.smoothScrollToPosition(addList.size() - 1);
                        }
                    } else {
                        isAdd = false;
                        ToastUtil.showToast(mContext, "没有更多的消息了");
                    }
                }
                break;
            case HttpMethods.HTTP_SYSTEMINFO_REPLY:
                // The reply succeeded, so the list reloads from page 1 and picks up the new
                // message.
                page = 1;
                et_message.setText("");
                requestData();
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int type) {

    }

    @Override
    public void onItemClick(int position, int type) {
        // position indexes dataList, the same list the adapter displays, so it maps directly to
        // the tapped message.
        WebActivity.startWebActivity(this, "系统消息",
                String.format(HttpMethods.PAGE_DETAIL_URL,
                        dataList.get(position).getInfo_id()));
    }
}
