/*
 * Shows a master's detail screen: a header with photo, name, place and intro, and below it a
 * two-page ViewPager whose tabs are the detail and challenge labels. initView finds views inside
 * the header and content sub-layouts and builds the pager. initListener wires the clicks, page
 * changes and the share dialog, and initData sends the detail request. The reply comes back
 * through onNext, which fills the header, hands the same detail object to the introduction page
 * and stores the four share fields that each share callback passes to ShareUtils. Tab clicks and
 * pager swipes both end in setTabChange, so the highlight follows whichever page is showing.
 */
package com.obbero.yidingds.mine;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obbero.customview.ShareDialog;
import com.obbero.http.HttpMethods;
import com.obbero.util.GlideUtil;
import com.obbero.util.ShareUtils;
import com.obbero.util.ViewFindUtils;
import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.MyFragmentPager2Adapter;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.base.BaseLazyLoadFragment;
import com.obbero.yidingds.model.GreatMasterDetail;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大师详情
 */

public class ActorDetailsActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ShareDialog.ShareOnItemClickListener {

    /**
     * 头部布局
     */
    private View headerview;
    /**
     * 主要内容
     */
    private View contentview;
    private ImageView iv_master_pic;
    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_person_intro;
    /**内容布局开始**/
    private ViewPager fragment_container;
    private TextView tv_detail;
    private TextView tv_challenge;
    private View line_detail;
    private View line_challenge;
    /**结束**/
    private ShareDialog shareDialog;

    @BindView(R.id.tv_one)
    public TextView tv_one;
    private MyFragmentPager2Adapter pagerAdapter;
    private List<BaseLazyLoadFragment> list;
    /**
     * Kept apart from the list so onNext can push the loaded detail into the first page; the
     * second page sends its own request.
     */
    private MasterIntroductionFragment masterIntroductionFragment;
    /**
     * The four share fields stay null until a detail reply with state 1 arrives; each share
     * callback reads them as they are at the moment of the click.
     */
    private String sharetitle;
    private String sharecontent;
    private String shareurl;
    private String shareavatar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashidetail;
    }

    @Override
    protected void initView() {
        // 头布局
        headerview = findViewById(R.id.header_dsdetail);
        iv_master_pic = ViewFindUtils.find(headerview,R.id.iv_master_pic);
        tv_name = ViewFindUtils.find(headerview,R.id.tv_name);
        tv_address = ViewFindUtils.find(headerview,R.id.tv_address);
        tv_person_intro = ViewFindUtils.find(headerview, R.id.tv_person_intro);
        // 内容布局
        contentview = findViewById(R.id.content_dsdetail);
        fragment_container = ViewFindUtils.find(contentview,R.id.fragment_container);
        tv_detail = ViewFindUtils.find(contentview,R.id.tv_detail);
        tv_challenge = ViewFindUtils.find(contentview,R.id.tv_challenge);
        line_detail = ViewFindUtils.find(contentview,R.id.line_detail);
        line_challenge = ViewFindUtils.find(contentview,R.id.line_challenge);
        shareDialog = new ShareDialog(ActorDetailsActivity.this);

        // 添加子fragment
        list = new ArrayList<>();
        // Order in the list sets the page index: 0 is the introduction and 1 the productions,
        // matching the 0 and 1 used by onClick and setTabChange.
        masterIntroductionFragment = MasterIntroductionFragment.newInstance();
        list.add(masterIntroductionFragment);
        list.add(ActorProductionFragment.newInstance());
        pagerAdapter = new MyFragmentPager2Adapter(getSupportFragmentManager());
        pagerAdapter.setFragments(list);
        fragment_container.setAdapter(pagerAdapter);
        // 初始化分享SDK
        ShareUtils.initShareSdk(ActorDetailsActivity.this);
    }

    @Override
    protected void initListener() {
        tv_detail.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_challenge.setOnClickListener(this);
        fragment_container.addOnPageChangeListener(this);
        shareDialog.setShareOnItemClickListener(this);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The right title button opens the share dialog; the user's choice comes back through one
        // of the ShareOnItemClickListener methods below.
        shareDialog.show();
    }

    @Override
    protected void initData() {
        setTitlebar(R.string.dashidetail, true, 0, R.mipmap.action_menu_arrow_left, true, 0,R.drawable.ic_goods_share);
        // The answer comes back through onNext with code HTTP_GREATEDETAIL.
        HttpMethods.getInstance().ds_detail(this,this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                startActivity(InfoErrBackActivity.class);
                break;
            case R.id.tv_detail:
                // Sets the highlight at once; setCurrentItem then also fires onPageSelected when
                // the page actually changes, which repeats the same update with no further effect.
                setTabChange(0);
                fragment_container.setCurrentItem(0);
                break;
            case R.id.tv_challenge:
                setTabChange(1);
                fragment_container.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tabs to grey with hidden underlines, then marks only the tab for pos in blue
     * with its underline; any pos other than 0 or 1 leaves both unmarked.
     */
    private void setTabChange(int pos){
        line_detail.setVisibility(View.INVISIBLE);
        line_challenge.setVisibility(View.INVISIBLE);
        tv_challenge.setTextColor(Color.parseColor("#B8B8B8"));
        tv_detail.setTextColor(Color.parseColor("#B8B8B8"));
        switch (pos) {
            case 0:
                line_detail.setVisibility(View.VISIBLE);
                tv_detail.setTextColor(Color.parseColor("#2B84FF"));
                break;
            case 1:
                line_challenge.setVisibility(View.VISIBLE);
                tv_challenge.setTextColor(Color.parseColor("#2B84FF"));
                break;

        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
        setTabChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void down() {
        // Each share method sends the same title, text, link and image through a different
        // ShareUtils call and then closes the dialog; jb only closes it.
        ShareUtils.shareWeiXin(sharetitle,sharecontent,shareurl,shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void shareQQ() {
        ShareUtils.shareQQ(sharetitle,sharecontent,shareurl,shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void shareWeChat() {
        ShareUtils.shareFriends(sharetitle,sharecontent,shareurl,shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void email() {
        ShareUtils.shareSina(sharetitle,sharecontent,shareurl,shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void jb() {
        shareDialog.dismiss();
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode){
            case HttpMethods.HTTP_GREATEDETAIL:
                GreatMasterDetail detail = (GreatMasterDetail) o ;
                // Only a state of 1 updates the screen; any other reply is dropped here without a
                // message.
                if(detail.state ==1){
                    GlideUtil.getInstance().loadImage(this,iv_master_pic,detail.logo,false);
                    // Joins part and address with a spaced bar, e.g. part "A" and address "B" give
                    // "A  |  B".
                    tv_address.setText(detail.part+"  |  "+detail.address);
                    tv_name.setText(detail.name);
                    tv_person_intro.setText(detail.content);
                    masterIntroductionFragment.setData(detail);
                    sharecontent = detail.content;
                    // The share link names the logged-in master, taken when the reply arrives.
                    shareurl = String.format(HttpMethods.DS_DETAIL_URL, UserInfoBean.getInstance().getUserid());
                    shareavatar = detail.logo;
                    // The title is name, a dash, then part, e.g. name "N" and part "P" give "N-P".
                    sharetitle = detail.name+"-"+detail.part;
                }
                break;
        }
    }
}
