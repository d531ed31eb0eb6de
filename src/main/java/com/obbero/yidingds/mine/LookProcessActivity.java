/*
 * Shows a horizontal, card-scaled strip of pictures from the "list" extra, starting at the
 * "position" extra. Tapping any card closes the screen, and every finish plays the zoom_exit
 * animation.
 */
package com.obbero.yidingds.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.LookProcessAdapter;
import com.obbero.yidingds.base.BaseActivity;
import com.view.jameson.library.CardScaleHelper;

public class LookProcessActivity extends BaseActivity implements LookProcessAdapter.OnItemClick {

    @BindView(R.id.iv_photo)
    ImageView         ivPhoto;
    @BindView(R.id.rv_photo)
    RecyclerView      rvPhoto;
    private LookProcessAdapter adapter;
    private CardScaleHelper    mCardScaleHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_process;
    }

    @Override
    protected void initView() {
        // Dims the window behind this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void initListener() {
        // Needs the adapter that initData creates.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        mCardScaleHelper = new CardScaleHelper();
        // The helper is attached before the adapter is set and before the starting card is chosen.
        mCardScaleHelper.attachToRecyclerView(rvPhoto);
        adapter = new LookProcessAdapter(getIntent().getParcelableArrayListExtra("list"), this);
        rvPhoto.setAdapter(adapter);
        // The start position defaults to 0 when the extra is absent.
        mCardScaleHelper.setCurrentItemPos(getIntent().getIntExtra("position",0));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(), so every close, including item taps, leaves with zoom_exit.
        overridePendingTransition(R.anim.zoom_exit, 0);
    }

    @Override
    public void onItemClick(int position) {
        finish();
    }
}
