/*
 * Shows a web page in a ProgressWebView bound through ButterKnife. initData reads the "url" and
 * "data" extras, uses data as the middle title, and passes the view and URL to
 * WebUtils.setWebView. The web view is paused and resumed along with the activity. When the
 * activity is destroyed, destroying the web view is posted to the shared AppContext.mHandler with
 * a delay, rather than done at once.
 */
package com.obbero.yidingds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.ViewConfiguration;

import butterknife.BindView;

import com.obbero.customview.ProgressWebView;
import com.obbero.util.WebUtils;
import com.obbero.yidingds.base.AppContext;
import com.obbero.yidingds.base.BaseActivity;

public class WebActivity extends BaseActivity {

    private String url;
    private String name;

    @BindView(R.id.webview)
    ProgressWebView webview;

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        webview.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delay is the zoom-controls timeout plus 1000 ms (for example, 3000 ms becomes 4000
        // ms), so the web view is destroyed only after any zoom controls it showed would have
        // timed out.
        AppContext.mHandler.postDelayed(new Runnable() {
            public void run() {
                if (webview != null) {
                    webview.destroy();
                }
            }
        }, ZOOM_CONTROLS_TIMEOUT + 1000);

    }

    /**
     * Read once, when the class is loaded, from ViewConfiguration.
     */
    private static final long ZOOM_CONTROLS_TIMEOUT = ViewConfiguration.getZoomControlsTimeout();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("data");
        setTitlebar(R.string.kong, true, 0, R.mipmap.action_menu_arrow_left, true, 0, 0);


        setTitleMiddle(name);
        WebUtils.setWebView(webview, url);
    }

    /**
     * data becomes the page title and url is the address loaded into the web view.
     */
    public static void startWebActivity(Context c, String data, String url) {
        Intent i = new Intent(c, WebActivity.class);
        i.putExtra("data", data);
        i.putExtra("url", url);
        c.startActivity(i);
    }
}
