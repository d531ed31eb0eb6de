/*
 * A ListView adapter that shows each PicBean.PicBean as one row, with its free_pic image loaded
 * through GlideUtil and its free_content text. setData replaces the backing list, turning null
 * into an empty list, so getCount and getView always have a list to read. getView reuses recycled
 * rows through a ViewHolder stored in the row's tag. getItem returns null and getItemId returns 0
 * for every row, so callers must read the data from their own list.
 */
package com.obbero.yidingds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.util.GlideUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.model.PicsBean;

import java.util.ArrayList;
import java.util.List;

public class MasterProcessPicAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PicsBean.PicBean> pic;

    public MasterProcessPicAdapter(Context mContext, List<PicsBean.PicBean> pic) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        setData(pic);
    }

    /**
     * 设置图片数据，null 时使用空列表
     */
    public void setData(List<PicsBean.PicBean> pic) {
        // A null argument is replaced with a new empty list. A non-null list is stored by
        // reference, so later changes the caller makes to it are seen here. This method does not
        // notify the view; the caller must call notifyDataSetChanged after it.
        if (pic == null) {
            this.pic = new ArrayList<>();
        } else {
            this.pic = pic;
        }
    }

    @Override
    public int getCount() {
        return pic.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is nothing to recycle; otherwise the ViewHolder is
        // taken back from the recycled row's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_process_pic, null);
            viewHolder = new ViewHolder();
            viewHolder.rlRoot = (RelativeLayout) convertView.findViewById(R.id.rl_picture);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.iv_picture_left);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_picture_content);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both the image and the text are set on every call, so a recycled row always shows the
        // current item and not the previous one.
        GlideUtil.getInstance().loadImage(mContext, viewHolder.ivPic, pic.get(position).free_pic, false);
        viewHolder.tvTitle.setText(pic.get(position).free_content);
        return convertView;
    }

    /**
     * Caches the views of one row.
     */
    class ViewHolder {
        RelativeLayout rlRoot;
        ImageView ivPic;
        TextView tvTitle;
    }
}
