/*
 * Base activity that builds every screen inside a shared frame with an optional title bar and
 * fixes the order of the setup hooks. onCreate registers the activity with AppManager, then calls
 * initParms, both beforeInitView hooks, setContentView with getLayoutId, initView, initData,
 * recoverSavedInstanceState and initListener, so views are bound before initView runs.
 * setContentView wraps the subclass layout in base_layout, looks for a title bar inside it and
 * binds ButterKnife to it. The class also tracks page time with MobclickAgent, shows one shared
 * loading dialog, and hides the soft keyboard when a touch lands outside the focused EditText.
 */
package com.obbero.yidingds.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obbero.customview.LoadingDialog;
import com.obbero.customview.ProgressActivity;
import com.obbero.http.SubscriberOnNextListener;
import com.obbero.util.AppManager;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.util.ViewFindUtils;
import com.obbero.yidingds.R;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity implements SubscriberOnNextListener {

    protected final String TAG = getClass().getSimpleName();
    protected Toolbar mDefaultToolBar;
    protected FrameLayout mContentContainer;
    protected Unbinder mBind;
    public Context mContext;
    protected ProgressActivity mProgressLayout;
    protected LoadingDialog waitDialog;
    protected TextView mToolbarTitle;
    protected TextView mToolbarTvLeft, mToolbarTvRight;
    protected ImageView iv_title_left, iv_title_right;
    protected LinearLayout ll_title_left, ll_title_right;
    /**
     * Read in initDefaultView, so setHasTitleBar only has an effect when called before
     * setContentView, for example from initParms or beforeInitView.
     */
    private boolean isHasTitleBar = true;
    protected View titlebar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        ToastUtil.cancelToast();
        // Extras are null when the intent carries none, and initParms receives that value as it
        // is.
        Bundle mBundle = getIntent().getExtras();
        initParms(mBundle);
        beforeInitView();
        beforeInitView(savedInstanceState);
        // Must run before initView, because this call inflates the views and binds them with
        // ButterKnife.
        setContentView(getLayoutId());
        initView();
        initData();
        recoverSavedInstanceState(savedInstanceState);
        initListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause are paired under the same page name, the
        // simple class name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBind is assigned when onCreate calls setContentView; unbinding here releases the view
        // references that ButterKnife injected.
        mBind.unbind();
        AppManager.getInstance().removeActivity(this);
        ToastUtil.cancelToast();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // base_layout supplies the progress layout and the fl_content_container that receives the
        // subclass layout.
        View view = getLayoutInflater().inflate(R.layout.base_layout, null);
        super.setContentView(view);
        initDefaultView(layoutResID);
    }

    private void initDefaultView(@LayoutRes int layoutResID) {
        mProgressLayout = (ProgressActivity) findViewById(R.id.progress_layout);
        mContentContainer = (FrameLayout) findViewById(R.id.fl_content_container);
        View childView = LayoutInflater.from(mContext).inflate(layoutResID, null);

        if (isHasTitleBar) {
            initToolBarView(childView);
        }

        // Index 0 places the subclass view beneath any children the container already holds,
        // because a FrameLayout draws earlier children first.
        mContentContainer.addView(childView, 0);
        // Binding uses the child view as its source, so bound views must have ids in the subclass
        // layout, not in base_layout.
        mBind = ButterKnife.bind(mContext, childView);
    }

    private void initDefaultToolBar() {
        if (mDefaultToolBar != null) {
            // The title is cleared before the toolbar becomes the action bar so the activity label
            // does not appear alongside the custom toolbar_title.
            setTitle("");
            setSupportActionBar(mDefaultToolBar);
        }
    }

    protected void recoverSavedInstanceState(Bundle savedInstanceState) {
    }

    protected void initParms(Bundle mBundle) {

    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected void onClickLeft() {
        // Default action for the left title-bar area; override it to intercept going back.
        BaseActivity.this.finish();
    }

    protected void onClickRight() {

    }

    protected void beforeInitView() {

    }

    protected void beforeInitView(Bundle savedInstanceState) {

    }

    @Override
    public void onNext(Object result, int Code) {

    }


    public void setHasTitleBar(boolean ishas) {
        isHasTitleBar = ishas;
    }

    public void initToolBarView(View childView) {
        //标题栏
        titlebar = ViewFindUtils.find(childView, R.id.titlebar_layout);
        //判断是否存在titlebar
        if (titlebar != null) {
            // These lookups run only when the layout contains titlebar_layout; otherwise the
            // fields stay null and the title setters below cannot be used.
            mDefaultToolBar = ViewFindUtils.find(titlebar, R.id.default_toolbar);
            mToolbarTitle = ViewFindUtils.find(titlebar, R.id.toolbar_title);
            mToolbarTvLeft = ViewFindUtils.find(titlebar, R.id.toolbar_tv_left);
            mToolbarTvRight = ViewFindUtils.find(titlebar, R.id.toolbar_tv_right);
            iv_title_left = ViewFindUtils.find(titlebar, R.id.iv_title_left);
            iv_title_right = ViewFindUtils.find(titlebar, R.id.iv_title_right);
            ll_title_left = ViewFindUtils.find(titlebar, R.id.ll_title_left);
            ll_title_right = ViewFindUtils.find(titlebar, R.id.ll_title_right);
            ll_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickLeft();
                }
            });
            ll_title_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRight();
                }
            });

        }
        initDefaultToolBar();
    }


    public void showWaitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog is created only when none is showing, so repeated calls do not
                // stack dialogs; back cancels it, but touches outside it do not.
                if (waitDialog == null || !waitDialog.isShowing()) {
                    waitDialog = new LoadingDialog(BaseActivity.this, R.layout.view_tips_loading,
                            R.style.MyDialogStyle);
                    waitDialog.setCancelable(true);
                    waitDialog.setCanceledOnTouchOutside(false);
                    waitDialog.show();
                }
            }
        });
    }

    public void dismissWaitDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                    // Clearing the field lets the next showWaitDialog build a new dialog.
                    waitDialog = null;
                }
            }
        });
    }


    /**
     * 动态设置标题栏   左侧 标题  右侧
     */
    public void setTitlebar(int title, boolean isshowL, int wzidL, int pidL, boolean isshowR, int wzidR, int pidR) {
        // A zero text or image id hides that element, and false for isshowL or isshowR hides that
        // whole side.
        setTitleLeft(isshowL, wzidL, pidL);
        setTitleRight(isshowR, wzidR, pidR);
        setTitleMiddle(title);
    }

    /**
     * 动态设置标题栏  左侧
     */
    public void setTitleLeft(boolean isshow, int wzid, int pid) {
        if (isshow) {
            ll_title_left.setVisibility(View.VISIBLE);
            if (wzid != 0) {
                mToolbarTvLeft.setText(wzid);
                mToolbarTvLeft.setVisibility(View.VISIBLE);
            } else {
                mToolbarTvLeft.setVisibility(View.GONE);
            }
            if (pid != 0) {
                iv_title_left.setImageResource(pid);
                iv_title_left.setVisibility(View.VISIBLE);
            } else {
                iv_title_left.setVisibility(View.GONE);
            }
        } else {
            ll_title_left.setVisibility(View.GONE);
        }
    }

    /**
     * 动态设置标题栏 标题
     */
    public void setTitleMiddle(int wzid) {
        // A zero id here, or an empty string in the overload below, leaves the current title
        // unchanged.
        if (wzid != 0) {
            mToolbarTitle.setText(wzid);
        }
    }

    public void setTitleMiddle(String wz) {
        if (!StringUtil.isEmpty(wz)) {
            mToolbarTitle.setText(wz);
        }
    }

    /**
     * 动态设置标题栏  右侧
     */
    public void setTitleRight(boolean isshow, int wzid, int pid) {
        if (isshow) {
            ll_title_right.setVisibility(View.VISIBLE);
            if (wzid != 0) {
                mToolbarTvRight.setText(wzid);
                mToolbarTvRight.setVisibility(View.VISIBLE);
            } else {
                mToolbarTvRight.setVisibility(View.GONE);
            }
            if (pid != 0) {
                iv_title_right.setImageResource(pid);
                iv_title_right.setVisibility(View.VISIBLE);
            } else {
                iv_title_right.setVisibility(View.GONE);
            }
        } else {
            ll_title_right.setVisibility(View.GONE);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 触摸任意位置关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN so each gesture is tested once; the event is still
        // dispatched normally either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // For example, an EditText at window position (40, 200) sized 300x60 has bounds
            // 40..340 by 200..260; a touch at (100, 300) falls outside, so the keyboard is hidden.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // Strict comparisons treat a touch exactly on an edge as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is left
        // alone.
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard showing if it was forced open with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
