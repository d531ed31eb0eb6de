/*
 * RecyclerView adapter for process cards. Each card shows the bean's free_pic, center-cropped
 * through GlideUtil, and its free_content text. It keeps the caller's list itself, so changes to
 * that list appear after a notify call. A tap on a card reaches the optional OnItemClick listener
 * through the ViewHolder, together with the card's adapter position.
 */
package com.obbero.yidingds.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.util.GlideUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.model.PicsBean;

import java.util.ArrayList;

/**
 * 制作流程卡片：图片 free_pic 与说明 free_content
 */
public class LookProcessAdapter extends RecyclerView.Adapter<LookProcessAdapter.ViewHolder> {

    /**
     * The caller's list itself; null shows zero items.
     */
    private ArrayList<PicsBean.PicBean> list;
    private Context mContext;
    private OnItemClick onItemClickListener;

    public LookProcessAdapter(ArrayList<PicsBean.PicBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_look_process, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reached only when getItemCount is above 0, so list is non-null here.
        PicsBean.PicBean picBean = list.get(position);
        GlideUtil.getInstance().loadImage(mContext, holder.ivPic, picBean.free_pic, true);
        holder.tvContent.setText(picBean.free_content);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivPic;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_picture_left);
            tvContent = (TextView) itemView.findViewById(R.id.tv_picture_content);
            // Each holder is its own click listener, set once and reused across rebinds; the
            // position is read at tap time rather than at bind time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // The listener is optional; getAdapterPosition may return RecyclerView.NO_POSITION
                // (-1) if the item was removed before the tap was handled.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
