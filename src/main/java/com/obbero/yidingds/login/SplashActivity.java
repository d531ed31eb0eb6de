/*
 * Fades the splash image from 30% to full opacity over three seconds, then picks the next screen.
 * If both UserInfoBean and the chat helper report a login, it loads all chat conversations and
 * opens MainActivity. Otherwise it opens LoginActivity, in both the first-open case and the
 * default case. The title bar is switched off and key presses are swallowed while the splash
 * shows.
 */
package com.obbero.yidingds.login;

import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.obbero.yidingds.MainActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.UserInfoBean;

public class SplashActivity extends BaseActivity {

    private AlphaAnimation alphaAnimation;

    ImageView mIvBg;

    @Override
    protected void initView() {
        // Alpha runs from 0.3 to 1.0 over 3000 ms. The listener is attached before the animation
        // can end, so onAnimationEnd reliably starts the navigation.
        alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(3000);
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mIvBg.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                doFinish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    /**
     * The login checks and loadAllConversations run on a new background thread, not the UI thread.
     * The chosen start-and-finish calls are also made from that thread.
     */
    private void doFinish() {
        new Thread(
                new Runnable() {
                    public void run() {
                        if (UserInfoBean.getInstance().isLogin() && DemoHelper.getInstance().isLoggedIn()) {
                            EMClient.getInstance().chatManager().loadAllConversations();
                            goHome();
                        } else if (UserInfoBean.getInstance().isFirstOpen()) {
                            goGuide();
                        } else {
                            goLogin();
                        }
                    }
                }
        ).start();
    }

    private void goHome() {
        MainActivity.startActivity(SplashActivity.this);
        finish();
    }

    private void goGuide() {
        LoginActivity.startActivity(SplashActivity.this);
        finish();
    }

    private void goLogin() {
        LoginActivity.startActivity(SplashActivity.this);
        finish();
    }

    /**
     * Returns false for every key without calling the superclass. The activity's default key
     * handling, including back, is therefore skipped during the fade.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_splash;
    }


    /**
     * Runs before the views are set up, so the splash layout is shown with no title bar.
     */
    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        setHasTitleBar(false);
    }

}
