/*
 * Shows the page after a successful publish and offers sharing. initView reads the title, content,
 * image URL and hwid that startActivity puts in the intent, and builds the share link by
 * formatting HttpMethods.XIANGQING_SHENSHOU_URL with hwid. Each share row passes the same four
 * values to its ShareUtils method, and the toolbar's right text closes the page.
 */
package com.obbero.yidingds.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.http.HttpMethods;
import com.obbero.util.ShareUtils;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;

public class PushSuccessActivity extends BaseActivity {
    /**
     * Right-hand toolbar text, labelled by initData with R.string.close.
     */
    @BindView(R.id.toolbar_tv_right)
    TextView tv_right;

    @BindView(R.id.rl_share_wx)//微信好友
            RelativeLayout shareWX;
    @BindView(R.id.rl_share_pyq)//微信朋友圈
            RelativeLayout sharePYQ;
    @BindView(R.id.rl_share_qq)//qq好友
            RelativeLayout shareQQ;
    @BindView(R.id.rl_share_wb)//微博
            RelativeLayout shareWB;

    private String sharetitle;
    private String sharecontent;
    private String shareurl;
    private String shareavatar;
    private String hwid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_success;
    }

    @Override
    protected void initView() {
        sharetitle=getIntent().getStringExtra("title");
        sharecontent=getIntent().getStringExtra("content");
        shareavatar=getIntent().getStringExtra("avatarurl");
        hwid=getIntent().getStringExtra("hwid");
        shareurl=String.format(HttpMethods.XIANGQING_SHENSHOU_URL,hwid);
        // Sets up ShareUtils before any share row can be tapped.
        ShareUtils.initShareSdk(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Only the right-hand text is set, so the bar shows no title and no back icon.
        setTitlebar(0, false, 0, 0, true, R.string.close, 0);
    }


    @OnClick({R.id.toolbar_tv_right,R.id.rl_share_wx,R.id.rl_share_pyq,R.id.rl_share_qq,R.id.rl_share_wb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_tv_right:
                finish();
                break;
            case R.id.rl_share_wx:
                ShareUtils.shareWeiXin(sharetitle, sharecontent, shareurl, shareavatar);
                break;
            case R.id.rl_share_pyq:
                ShareUtils.shareFriends(sharetitle, sharecontent, shareurl, shareavatar);
                break;
            case R.id.rl_share_qq:
                ShareUtils.shareQQ(sharetitle, sharecontent, shareurl, shareavatar);
                break;
            case R.id.rl_share_wb:
                ShareUtils.shareSina(sharetitle, sharecontent, shareurl, shareavatar);
                break;
        }
    }
    //分享
    public static void startActivity(Context context, String hwid,String title, String content, String url, String avatarurl){
        // The extra keys must match the ones initView reads; hwid becomes part of the share link.
        Intent it=new Intent(context,PushSuccessActivity.class);
        it.putExtra("title",title);
        it.putExtra("hwid",hwid);
        it.putExtra("content",content);
        it.putExtra("url",url);
        it.putExtra("avatarurl",avatarurl);
        context.startActivity(it);
    }
}
