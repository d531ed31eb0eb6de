/*
 * Chat screen for one conversation through the EMClient chat SDK. initData reads the peer's id,
 * name and logo from the intent, copies the stored messages into the list the adapter shows, and
 * requests the latest order for the header. onNext then shows or hides that header. Typed text and
 * results from the order and requirement screens all go through sendMessage, which sends the
 * message, appends it and scrolls to it. An order result also refreshes the header.
 */
package com.obbero.yidingds.chat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.obbero.http.HttpMethods;
import com.obbero.util.ChatUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.ChatHeaderBean;
import com.obbero.yidingds.order.GenerateOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：与买手的会话，顶部为最近的订单，可发起订单、发送需求
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell the two result-producing screens apart in onActivityResult.
     */
    private static final int REQUEST_GENERATE_ORDER = 1;
    private static final int REQUEST_SEND_XUQIU = 2;

    LinearLayout ll_order_header;
    ImageView iv_order_pic;
    TextView tv_order_name;
    TextView tv_order_price;
    RecyclerView rv_chat_message;
    EditText et_chat_content;
    Button btn_send;
    TextView tv_generate_order;
    TextView tv_send_xuqiu;

    //买手的环信ID、昵称、头像（EMChatUtils.getBundle）
    private String toChatUsername, user_name, user_logo;
    private List<EMMessage> messages;
    private BaseQuickAdapter<EMMessage, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        ll_order_header = (LinearLayout) findViewById(R.id.ll_order_header);
        iv_order_pic = (ImageView) findViewById(R.id.iv_order_pic);
        tv_order_name = (TextView) findViewById(R.id.tv_order_name);
        tv_order_price = (TextView) findViewById(R.id.tv_order_price);
        rv_chat_message = (RecyclerView) findViewById(R.id.rv_chat_message);
        et_chat_content = (EditText) findViewById(R.id.et_chat_content);
        btn_send = (Button) findViewById(R.id.btn_send);
        tv_generate_order = (TextView) findViewById(R.id.tv_generate_order);
        tv_send_xuqiu = (TextView) findViewById(R.id.tv_send_xuqiu);
        setTitlebar(R.string.kong, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
    }

    @Override
    protected void initListener() {
        btn_send.setOnClickListener(this);
        tv_generate_order.setOnClickListener(this);
        tv_send_xuqiu.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Extras "userId", "name" and "logo"; userId must be non-null, because convert calls
        // equals on it for every row.
        toChatUsername = getIntent().getStringExtra("userId");
        user_name = getIntent().getStringExtra("name");
        user_logo = getIntent().getStringExtra("logo");
        setTitleMiddle(user_name);
        messages = new ArrayList<>();
        // getConversation returns null when no conversation exists yet; the list then starts
        // empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        // The adapter shows messages itself, so messages added to it appear after
        // notifyDataSetChanged.
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat_message, messages) {
            @Override
            protected void convert(BaseViewHolder viewHolder, EMMessage item) {
                // Every message is handled as text, so its body must be an EMTextMessageBody.
                String text = ((EMTextMessageBody) item.getBody()).getMessage();
                // Only order messages carry an order_name attribute; others get the "" default and
                // show the plain text.
                String orderName = item.getStringAttribute("order_name", "");
                // 订单消息在内容前显示订单名称
                viewHolder.setText(R.id.tv_chat_content, StringUtil.isEmpty(orderName) ? text : orderName + "\n" + text);
                // Anything not sent by the peer counts as the user's own message: a message from
                // toChatUsername sits on the left in the received bubble, and any other sits on
                // the right.
                boolean isSend = !toChatUsername.equals(item.getFrom());
                ((LinearLayout) viewHolder.getView(R.id.ll_chat_row)).setGravity(isSend ? Gravity.RIGHT : Gravity.LEFT);
                viewHolder.getView(R.id.tv_chat_content).setBackgroundResource(isSend ? R.drawable.bg_chat_bubble_sent : R.drawable.bg_chat_bubble);
            }
        };
        rv_chat_message.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_chat_message.setAdapter(adapter);
        // Requests the order header for the peer's user id as derived by ChatUtil.getUSERID; the
        // answer arrives in onNext as HTTP_ORDER_TITLE.
        HttpMethods.getInstance().order_title(this, this, ChatUtil.getUSERID(toChatUsername, 0));
    }

    private void sendMessage(EMMessage message) {
        // Sends through EMChatUtils with the peer's name and logo, then shows the message locally
        // without waiting for the SDK.
        EMChatUtils.sendMessage(message, user_name, user_logo);
        messages.add(message);
        adapter.notifyDataSetChanged();
        // The list is never empty here because a message was just added, so the index is at least
        // 0.
        rv_chat_message.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                String content = et_chat_content.getText().toString().trim();
                // The text is trimmed first; blank input sends nothing and leaves the field
                // unchanged.
                if (!StringUtil.isEmpty(content)) {
                    sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                    et_chat_content.setText("");
                }
                break;
            case R.id.tv_generate_order://发起订单，data为买手的user_id
                Intent intent = new Intent(this, GenerateOrderActivity.class);
                // The order screen receives the peer's user id in "data", while the requirement
                // screen below receives the chat id.
                intent.putExtra("data", ChatUtil.getUSERID(toChatUsername, 0));
                startActivityForResult(intent, REQUEST_GENERATE_ORDER);
                break;
            case R.id.tv_send_xuqiu://发送需求，data为买手的环信ID
                intent = new Intent(this, SendXuQiuActivity.class);
                intent.putExtra("data", toChatUsername);
                startActivityForResult(intent, REQUEST_SEND_XUQIU);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 两个页面都返回 data=订单id、dataone=名称、datatwo=价格（带“元”），作为订单消息发给买手
        if (resultCode == RESULT_OK && data != null
                && (requestCode == REQUEST_GENERATE_ORDER || requestCode == REQUEST_SEND_XUQIU)) {
            // For example, datatwo "49.75元" gives the body "订单费用总计为49.75元", with dataone as the
            // order name and data as the order id.
            sendMessage(EMChatUtils.createQDMessage(data.getStringExtra("data"),
                    "订单费用总计为" + data.getStringExtra("datatwo"), data.getStringExtra("dataone"), toChatUsername));
            // Refreshes the header so it shows the order that was just created.
            HttpMethods.getInstance().order_title(this, this, ChatUtil.getUSERID(toChatUsername, 0));
        }
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_ORDER_TITLE: {
                // 没有订单时不显示头部
                ChatHeaderBean bean = (ChatHeaderBean) o;
                // State 1 means an order exists; any other state hides the header.
                if (bean.state == 1) {
                    ll_order_header.setVisibility(View.VISIBLE);
                    tv_order_name.setText(bean.order_name);
                    tv_order_price.setText(getString(R.string.money_value, bean.order_price));
                    GlideUtil.getInstance().loadImage(this, iv_order_pic, bean.order_needpic, true);
                } else {
                    ll_order_header.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
