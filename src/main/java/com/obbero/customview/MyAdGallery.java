/*
 * An auto-advancing banner: a Gallery of images loaded from URI strings, plus a row of dot
 * ImageViews that mirrors the selected position. start() stores the list and dot resources, sets
 * the adapter and listeners, and builds the dots. When there are at least two items, it also posts
 * switchTask every mSwitchTime ms. Every selection change, from a swipe or from the task, passes
 * through onItemSelected, which moves the focused dot and updates curIndex. Posting stops on the
 * next start() or when the view leaves the window.
 */
package com.obbero.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obbero.util.DisplayUtil;
import com.obbero.util.GlideUtil;

import java.util.List;

/**
 * 自动轮播的广告图，底部圆点指示当前页
 */
public class MyAdGallery extends Gallery implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    private List<String> mUris;
    private LinearLayout mOvalLayout;
    private int mFocusedId;
    private int mNormalId;
    private int mSwitchTime;
    /**
     * The last selected position: switchTask advances from it, and onItemSelected uses it to find
     * the dot to reset.
     */
    private int curIndex = 0;
    private MyOnItemClickListener mMyOnItemClickListener;
    private Handler handler = new Handler();
    /**
     * Wraps around after the last item; with 4 items, curIndex 3 goes to 0. The task reposts
     * itself, so it runs until it is removed.
     */
    private Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            setSelection((curIndex + 1) % mUris.size());
            handler.postDelayed(this, mSwitchTime);
        }
    };

    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface MyOnItemClickListener {
        void onItemClick(int curIndex);
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        mMyOnItemClickListener = listener;
    }

    /**
     * @param switchTime 轮播间隔(ms)
     * @param ovalLayout 圆点容器
     * @param focusedId  当前页圆点
     * @param normalId   其它页圆点
     */
    public void start(Context context, List<String> uris, int switchTime, LinearLayout ovalLayout, int focusedId, int normalId) {
        // Pending runs are removed first, so calling start() twice does not leave two timers
        // running.
        handler.removeCallbacks(switchTask);
        mUris = uris;
        mSwitchTime = switchTime;
        mOvalLayout = ovalLayout;
        mFocusedId = focusedId;
        mNormalId = normalId;
        curIndex = 0;
        setAdapter(new AdAdapter(context));
        setOnItemClickListener(this);
        setOnItemSelectedListener(this);
        initOvalLayout(context);
        // A list of 0 or 1 images never auto-advances.
        if (mUris.size() > 1) {
            handler.postDelayed(switchTask, mSwitchTime);
        }
    }

    private void initOvalLayout(Context context) {
        mOvalLayout.removeAllViews();
        int margin = DisplayUtil.dip2px(context, 3);
        for (int i = 0; i < mUris.size(); i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            // The first dot starts focused to match the initial selection at position 0.
            dot.setImageResource(i == 0 ? mFocusedId : mNormalId);
            mOvalLayout.addView(dot, params);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skips the dot update before start() has built the dots, or when the dot row has fewer
        // children than the position.
        if (mOvalLayout != null && mOvalLayout.getChildCount() > position) {
            ((ImageView) mOvalLayout.getChildAt(curIndex)).setImageResource(mNormalId);
            ((ImageView) mOvalLayout.getChildAt(position)).setImageResource(mFocusedId);
        }
        // Set after the dot swap, because the swap reads the previous value.
        curIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards only the clicked position, and only when a listener has been set.
        if (mMyOnItemClickListener != null) {
            mMyOnItemClickListener.onItemClick(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the reposting so the task no longer runs once the view is detached.
        handler.removeCallbacks(switchTask);
    }

    /**
     * Reads mUris from the enclosing gallery, so the adapter always shows the list that start()
     * last stored.
     */
    private class AdAdapter extends BaseAdapter {
        private Context context;

        AdAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mUris.size();
        }

        @Override
        public Object getItem(int position) {
            return mUris.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Creates a new ImageView on every call instead of reusing convertView, cropped to
            // fill the Gallery cell.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtil.getInstance().loadImage(context, imageView, mUris.get(position), true);
            return imageView;
        }
    }
}
