package com.obbero.yidingds;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbero.yidingds.base.BaseActivity;

/**
 * 首页：进入各个页面的入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] ENTRIES = {};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mProgressLayout.showContent();
        setTitlebar(R.string.app_name, false, 0, 0, false, 0, 0);
    }

    @Override
    protected void initListener() {
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
