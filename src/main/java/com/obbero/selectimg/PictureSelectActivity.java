/*
 * A picture picker. It lists image file paths from MediaStore, newest first, in a three-column
 * grid, lets the user toggle up to maxCount of them, and returns the chosen paths from the title
 * bar's right button. Loading needs read-storage permission: if it is already granted, pictures
 * load at once; otherwise they load in onRequestPermissionsResult. pictures backs the adapter, and
 * selected holds the chosen paths, which convert reads to mark each cell.
 */
package com.obbero.selectimg;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.util.DisplayUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: lists the device's pictures from MediaStore. Up to max_select_count are picked and
 * 完成 returns them. The paths go back under "select_result".
 */
public class PictureSelectActivity extends BaseActivity {
    private static final int REQUEST_CODE_READ = 1;

    private RecyclerView rv_picture;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> pictures = new ArrayList<>();
    /**
     * Declared as an ArrayList because putStringArrayListExtra needs one; its order is the order
     * in which paths were tapped.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private int maxCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_select;
    }

    @Override
    protected void initView() {
        rv_picture = (RecyclerView) findViewById(R.id.rv_picture);
        // Falls back to 9 when the caller passes no count.
        maxCount = getIntent().getIntExtra("max_select_count", 9);
    }

    @Override
    protected void initData() {
        setTitlebar(R.string.selectpicture, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.complete, 0);
        // The cell width for a 3-column grid with 2dp outer margins and 4dp gaps. It is also the
        // Glide override size, so thumbnails decode at cell size.
        final int size = DisplayUtil.getWidth(mContext, 2, 3, 4);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_select, pictures) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                ImageView iv_picture = baseViewHolder.getView(R.id.iv_picture);
                GlideUtil.getInstance().loadOverrideImage(mContext, iv_picture, s, size, size);
                // The check marker's selected state follows membership in selected, so
                // notifyDataSetChanged redraws every mark after a toggle.
                baseViewHolder.getView(R.id.v_check).setSelected(selected.contains(s));
            }
        };
        rv_picture.setLayoutManager(new GridLayoutManager(this, 3));
        rv_picture.setAdapter(adapter);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadPictures();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_READ);
        }
    }

    @Override
    protected void initListener() {
        rv_picture.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String path = pictures.get(position);
                // Tapping a selected path deselects it. A new path is added only while fewer than
                // maxCount are selected; otherwise a toast shows the limit.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxCount) {
                    selected.add(path);
                } else {
                    ToastUtil.showToast(mContext, "最多选择" + maxCount + "张");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is denied or the result is empty, the grid stays empty and no message is
        // shown.
        if (requestCode == REQUEST_CODE_READ && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPictures();
        }
    }

    // 最新的图片在前
    private void loadPictures() {
        // Only the DATA column, the file path, is read. A null cursor leaves the list unchanged.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pictures.add(cursor.getString(0));
            }
            cursor.close();
        }
        // Notifies the adapter even when no rows were added.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onClickRight() {
        finishSelect();
    }

    /**
     * Returns RESULT_OK even when nothing is selected.
     */
    private void finishSelect() {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
