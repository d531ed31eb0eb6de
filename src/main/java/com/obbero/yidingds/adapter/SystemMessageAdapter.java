/*
 * Shows a chat-style list of customer-service and member messages in a RecyclerView, choosing one
 * of three row layouts per item. getItemViewType maps each bean's sign (source) and type (text or
 * web) to a view type number, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills the holder after checking its class. Only the web-card holder forwards
 * clicks, passing its position and view type to the listener given to setOnItemClickListener. The
 * adapter reads the list it was given directly, so the caller must notify it after changing that
 * list.
 */
package com.obbero.yidingds.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.util.GlideUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.OnItemClick;
import com.obbero.yidingds.model.SystemMessageBean;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount, getItemViewType and onBindViewHolder all read it live by
     * position.
     */
    private List<SystemMessageBean.AdListBean> data;
    private OnItemClick onItemClickListener;

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SystemMessageAdapter(Context context, List<SystemMessageBean.AdListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // View types 1, 2 and 3 come from getItemViewType: received text, received web card and
        // sent text.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_system_message_received, parent, false);
            viewHolder = new SystemMessageTxtViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_system_message_web_received, parent, false);
            viewHolder = new SystemMessageWebViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_system_message_sent, parent, false);
            viewHolder = new UserMessageTxtViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemMessageBean.AdListBean adListBean = data.get(position);
        // Dispatch is by holder class rather than by view type; each branch reads only the bean
        // fields that its layout shows.
        if (holder instanceof SystemMessageTxtViewHolder) {
            ((SystemMessageTxtViewHolder) holder).tv_chatcontent.setText(adListBean.getContent());
            // Customer-service text rows always show the bundled xicon avatar, while member rows
            // load the user's own logo.
            GlideUtil.getInstance().loadCircleImage(((SystemMessageTxtViewHolder) holder).iv_userhead, R.drawable.xicon);
        } else if (holder instanceof SystemMessageWebViewHolder) {
            ((SystemMessageWebViewHolder) holder).tv_title.setText(adListBean.getTitle());
            ((SystemMessageWebViewHolder) holder).tv_time.setText(adListBean.getPage_time());
            ((SystemMessageWebViewHolder) holder).tv_content.setText(adListBean.getContent());
            // The bean's url is used as the image source for the card's picture.
            GlideUtil.getInstance().loadImage(context, ((SystemMessageWebViewHolder) holder).iv_pic, adListBean.getUrl(), false);
        } else if (holder instanceof UserMessageTxtViewHolder) {
            ((UserMessageTxtViewHolder) holder).tv_chatcontent.setText(adListBean.getContent());
            GlideUtil.getInstance().loadCircleHearImage(((UserMessageTxtViewHolder) holder).iv_avatar, adListBean.getUser_logo());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 根据类型判断返回接收的item还是发送的item
     */
    @Override
    public int getItemViewType(int position) {
        SystemMessageBean.AdListBean adListBean = data.get(position);
        int sign = adListBean.getSign();//消息来源 1：客服消息 2：会员消息
        int type = adListBean.getType();//判断是聊天文本消息，还是聊天网页消息 1：文本 2：网页
        // For example, sign 1 with type 2 (a service web message) gives 2, which inflates
        // item_system_message_web_received.
        if (sign == 1 && type == 1) return 1;
        else if (sign == 1 && type == 2) return 2;
        else if (sign == 2 && type == 1) return 3;
        return 0;
    }

    /**
     * 客服文本消息
     */
    public class SystemMessageTxtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_chatcontent;
        ImageView iv_userhead;

        public SystemMessageTxtViewHolder(View itemView) {
            super(itemView);
            tv_chatcontent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            iv_userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * 客服网页消息
     */
    public class SystemMessageWebViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The web layout uses generated ids, so textView56, textView61, textView67 and imageView21
         * are bound here as title, time, content and picture.
         */
        TextView tv_title, tv_time, tv_content;
        ImageView iv_pic;
        RelativeLayout relativeLayout;

        public SystemMessageWebViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.textView56);
            tv_time = (TextView) itemView.findViewById(R.id.textView61);
            tv_content = (TextView) itemView.findViewById(R.id.textView67);
            iv_pic = (ImageView) itemView.findViewById(R.id.imageView21);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_message_web);
            // Only the card container is clickable, and taps on it reach this holder's onClick.
            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener may not have been set, hence the check; the second argument is this
            // holder's view type, which is 2 for web cards.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getPosition(), getItemViewType());
        }
    }

    /**
     * 会员文本消息
     */
    public class UserMessageTxtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_chatcontent;
        ImageView iv_avatar;

        public UserMessageTxtViewHolder(View itemView) {
            super(itemView);
            tv_chatcontent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            // The sent-message layout reuses the iv_userhead id for the member avatar.
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
        }

        @Override
        public void onClick(View view) {

        }
    }

}
