/*
 * Builds and sends chat messages through EMClient. Quotes ("qd") and picture confirmations ("pic")
 * are text messages tagged with a msg_type attribute. Sender and receiver names and avatars are
 * attached when the message is sent. The class also builds the Bundle a chat screen reads. The
 * current user's data comes from the UserInfoBean singleton.
 */
package com.obbero.util;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.obbero.yidingds.model.PicsBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.List;

/**
 * 环信消息：订单报价单、图片确认消息，以及聊天页参数
 */
public class EMChatUtils {

    /**
     * 当前登录的大师
     */
    public static EaseUser getUser() {
        // The chat ID comes from ChatUtil.getHXID, using the logged-in user's id with type 1;
        // nickname and avatar come from the same user.
        EaseUser user = new EaseUser(ChatUtil.getHXID(UserInfoBean.getInstance().getUserid(), 1));
        user.setNickname(UserInfoBean.getInstance().getNickname());
        user.setAvatar(UserInfoBean.getInstance().getUseravatar());
        return user;
    }

    /**
     * 报价单消息
     */
    public static EMMessage createQDMessage(String orderId, String content, String orderName, String toChatUsername) {
        // content is the visible text; order_id and order_name travel as message attributes
        // alongside it.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setAttribute("msg_type", "qd");
        message.setAttribute("order_id", orderId);
        message.setAttribute("order_name", orderName);
        return message;
    }

    /**
     * 图片确认消息，pics 为图片列表的 json
     */
    public static EMMessage createPICMessage(String orderId, String pics, String title, String toChatUsername) {
        // title is the message text; pics carries a JSON string, such as one built by jsonToStr.
        EMMessage message = EMMessage.createTxtSendMessage(title, toChatUsername);
        message.setAttribute("msg_type", "pic");
        message.setAttribute("order_id", orderId);
        message.setAttribute("pics", pics);
        return message;
    }

    public static String jsonToStr(List<PicsBean.PicBean> pics) {
        // Serializes the list with Gson into the string form that createPICMessage stores under
        // "pics".
        return new Gson().toJson(pics);
    }

    /**
     * 带上双方昵称头像后发送
     */
    public static void sendMessage(EMMessage message, String toName, String toAvatar) {
        // The from_ fields come from the logged-in user and the to_ fields from the caller; all
        // are set before the message is handed to the chat manager.
        message.setAttribute("from_name", UserInfoBean.getInstance().getNickname());
        message.setAttribute("from_avatar", UserInfoBean.getInstance().getUseravatar());
        message.setAttribute("to_name", toName);
        message.setAttribute("to_avatar", toAvatar);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * ChatActivity 的参数：环信ID、对方昵称、头像
     */
    public static Bundle getBundle(String hxId, String name, String logo) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", hxId);
        // chatType is 1 for every bundle built here.
        bundle.putInt("chatType", 1);
        bundle.putString("name", name);
        bundle.putString("logo", logo);
        return bundle;
    }
}
