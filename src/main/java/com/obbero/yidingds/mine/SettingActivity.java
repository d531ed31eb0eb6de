/*
 * Settings screen that shows the image cache size reported by GlideCacheUtil, clears that cache on
 * request, and logs out through ChatUtil. Clearing shows a wait dialog, then waits a fixed two
 * seconds before reading the size again.
 */
package com.obbero.yidingds.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.util.ChatUtil;
import com.obbero.util.GlideCacheUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.AppContext;
import com.obbero.yidingds.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache_count)
    TextView tv_cache_count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mProgressLayout.showContent();
        setTitlebar(R.string.setting, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        // The size is read once at startup and changes on screen only after a clean-cache tap.
        tv_cache_count.setText(GlideCacheUtil.getInstance().getCacheSize(this));
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.rl_clean_cache, R.id.btn_logout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clean_cache:
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                showWaitDialog();
                // The refresh runs after a fixed 2000 ms on the shared AppContext handler, not on
                // a signal from the clear call. The size shown is whatever the cache reports at
                // that moment.
                AppContext.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitDialog();
                        tv_cache_count.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));
                    }
                }, 2000);
                break;
            case R.id.btn_logout:
                ChatUtil.logout(this);
                break;
        }
    }

}
