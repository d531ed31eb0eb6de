/*
 * Builds a master's profile screen from two server replies. The screen has a two-page header pager
 * with dot indicators, a blurred background, and sections for history, album, free-form templates,
 * process flow, latest comment and works, each made visible only once it has data. initData sends
 * a works-list request and a detail request, and both replies come back through onNext keyed by a
 * request code. The detail reply fills the header and sections and stores the share fields; each
 * works reply appends rows and updates the loaded and total counts used for paging. The first
 * works page shows three items and holds the rest back until the "more" control is tapped, and the
 * title bar's right button opens a share dialog whose callbacks use the stored share fields.
 */
package com.obbero.yidingds.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obbero.customview.MultiImageView;
import com.obbero.customview.ShareDialog;
import com.obbero.http.HttpMethods;
import com.obbero.util.GlideUtil;
import com.obbero.util.ShareUtils;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.GreatMasterDetail;
import com.obbero.yidingds.model.LIfeBean;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.PicsBean;
import com.obbero.yidingds.model.WorkBean;
import com.obbero.yidingds.model.UserInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Listens to the header pager to move the selected dot, and to the share dialog for its item taps.
 */
public class MasterDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener
        , ShareDialog.ShareOnItemClickListener {

    @BindView(R.id.vp)
    ViewPager vp;
    private ImageView iv_head;
    private TextView tv_username;
    private TextView tv_appellation;
    private TextView tv_location;
    private TextView tv_description;
    /**
     * Works page number sent with each works-list request; it starts at 1 and goes up by one for
     * each later page requested.
     */
    private int page = 1;
    /**
     * Holds the whole process list last passed to setProcessTemplate, including items beyond the
     * 30 that are shown.
     */
    private List<PicsBean.PicBean> technologyBeanList;
    /**
     * Works from the first page past the third, waiting to be shown by the "more" control; null
     * when nothing is held back or once they have been shown.
     */
    private List<WorkBean> productionList;
    /**
     * Total items received across all non-empty works replies, including any held back in
     * productionList; it is compared with totalSize to decide whether another page exists.
     */
    private int hasLoadedSize;
    /**
     * Server-reported total number of works, overwritten by every successful works reply, even one
     * with an empty list.
     */
    private int totalSize;
    @BindView(R.id.ll_process_flow)
    LinearLayout llProcessFlow;
    @BindView(R.id.ll_pictures)
    LinearLayout llPictures;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_production)
    LinearLayout llProduction;
    @BindView(R.id.ll_parent_history)
    LinearLayout llParentHistory;
    @BindView(R.id.ll_parent_production)
    LinearLayout llParentProduction;
    @BindView(R.id.ll_parent_process_flow)
    LinearLayout llParentProcessFlow;
    @BindView(R.id.ll_parent_album)
    LinearLayout llParentAlbum;
    @BindView(R.id.ll_parent_comment)
    LinearLayout llParentComment;
    @BindView(R.id.ll_multi_template)
    LinearLayout llMultiTemplate;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    /**
     * One dot per header page, in page order, so a pager position indexes straight into this list.
     */
    private List<ImageView> mPointViews = new ArrayList<>();
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    /**
     * The four share fields stay null until a detail reply with state 1 arrives; a share tap
     * before that passes nulls to ShareUtils.
     */
    private String shareurl;
    private String sharetitle;
    private String sharecontent;
    private String shareavatar;
    /**
     * Created on the first right-button tap and reused afterwards; the share callbacks below run
     * only from this dialog, so it is set whenever they run.
     */
    private ShareDialog shareDialog;
    private int scState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_detail;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.dashidetail, true, 0, R.mipmap.action_menu_arrow_left, true, 0, R.drawable.ic_goods_share);
        // Assigns the header views (iv_head, tv_username and the others) that setMasterInfo writes
        // when the detail reply arrives.
        initPagerView();
    }

    /**
     * Sets the bounds to the drawable's minimum size because setCompoundDrawables draws with the
     * bounds already on the drawable, and without them the icon would not appear.
     */
    private Drawable getDrawableById(int resourcesId) {
        Drawable drawable = getResources().getDrawable(resourcesId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    protected void initListener() {

        // Page changes arrive in onPageSelected, which moves the selected dot.
        vp.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        // Initialises ShareSDK before any share callback can call ShareUtils.
        ShareSDK.initSDK(this);
        // Requests works page 1 and the detail at once; both answers are handled in onNext by
        // request code.
        HttpMethods.getInstance().dszp_list(this, this, page);
        HttpMethods.getInstance().ds_detail(this, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot to normal before marking the selected one, so exactly one dot is
        // highlighted; position is valid here because initPagerView adds one dot per page.
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(R.drawable.icon_point_normal);
        }
        mPointViews.get(position).setImageResource(R.drawable.icon_point_selected);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void down() {
        // Passes the share fields to ShareUtils.shareWeiXin, then closes the dialog.
        ShareUtils.shareWeiXin(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void shareQQ() {
        // Passes the share fields to ShareUtils.shareQQ, then closes the dialog.
        ShareUtils.shareQQ(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void shareWeChat() {
        // Passes the share fields to ShareUtils.shareFriends, then closes the dialog.
        ShareUtils.shareFriends(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();

    }

    @Override
    public void email() {
        // Passes the share fields to ShareUtils.shareSina, then closes the dialog.
        ShareUtils.shareSina(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void jb() {
        // Only closes the dialog; nothing is shared.
        shareDialog.dismiss();
    }

    /**
     * Pages over a fixed list of views built in advance, using each view itself as its page key,
     * which is why isViewFromObject compares identity.
     */
    class HeadPagerAdapter extends PagerAdapter {
        private List<View> views;

        public HeadPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A view can have only one parent; destroyItem removes the page before the pager asks
            // for it again, so this addView does not meet a view that is still attached.
            container.addView(views.get(position));

            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }

    private void initPagerView() {
        List<View> views = new ArrayList<>();
        View viewOne = getLayoutInflater().inflate(R.layout.layout_master_detail_vp_one, null);
        iv_head = ButterKnife.findById(viewOne, R.id.iv_head);
        tv_username = ButterKnife.findById(viewOne, R.id.tv_username);
        tv_appellation = ButterKnife.findById(viewOne, R.id.tv_appellation);
        tv_location = ButterKnife.findById(viewOne, R.id.tv_location);
        View viewTwo = getLayoutInflater().inflate(R.layout.layout_master_detail_vp_two, null);
        tv_description = ButterKnife.findById(viewTwo, R.id.tv_description);

        views.add(viewOne);
        views.add(viewTwo);

        // Adds one dot per page; only the first dot is created selected, because mPointViews is
        // empty only on the first pass and the pager starts at position 0.
        for (int i = 0; i < views.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setPadding(10, 0, 10, 0);
            if (mPointViews.isEmpty()) {
                iv.setImageResource(R.drawable.icon_point_selected);
            } else
                iv.setImageResource(R.drawable.icon_point_normal);
            mPointViews.add(iv);
            llPoints.addView(iv);
        }
        // Set after the dots exist, so a page change never indexes an empty mPointViews.
        vp.setAdapter(new HeadPagerAdapter(views));
    }

    /**
     * Handles the report link, more comments, more works and the history section.
     */
    @OnClick({R.id.tv_one, R.id.tv_comment_more, R.id.iv_more_production, R.id.ll_parent_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                startActivity(InfoErrBackActivity.class);
                break;
            case R.id.tv_comment_more:
                Intent intent = new Intent(this, ActorCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_more_production:
                // On page 1 with more than three works received, the stashed works are shown
                // without a request. page is raised only while setMasterPruduction runs, or the
                // stash would be split again at three; the stash is then dropped, so the next
                // request asks for page 2.
                if (page == 1 && productionList != null) {
                    page++;
                    setMasterPruduction(productionList);
                    page--;
                    productionList = null;
                } else if (hasLoadedSize >= totalSize) {
                    ToastUtil.showToast(this, "暂无更多数据");
                } else {
                    // Later pages are requested with the raised page number. The response comes
                    // back through onNext with code HTTP_WROKSLIST.
                    page++;
                    HttpMethods.getInstance().dszp_list(this, this, page);
                }
                break;
            case R.id.ll_parent_history:
                Intent mIntent = new Intent(this, ActorHistoryActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNext(Object object, int httpcode) {
        // The base class sees every reply first; the switch below handles only the detail and
        // works-list codes.
        super.onNext(object, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_GREATEDETAIL:
                GreatMasterDetail greatMasterDetail = (GreatMasterDetail) object;
                // A detail state other than 1 is ignored without a message, unlike the works reply
                // below.
                if (greatMasterDetail.state == 1) {
                    // setMasterInfo fills the header and background, then setData builds the
                    // optional sections.
                    setMasterInfo(greatMasterDetail);
                    setData(greatMasterDetail);
                    sharecontent = greatMasterDetail.content;
                    // The share link names the logged-in master, taken when the reply arrives.
                    shareurl = String.format(HttpMethods.DS_DETAIL_URL, UserInfoBean.getInstance().getUserid());
                    shareavatar = greatMasterDetail.logo;
                    // The title joins name and part with a hyphen, so name "A" and part "B" give
                    // "A-B".
                    sharetitle = greatMasterDetail.name + "-" + greatMasterDetail.part;
                }
                break;
            case HttpMethods.HTTP_WROKSLIST:
                ListBean listBean = (ListBean) object;
                if (listBean.state == 1) {
                    totalSize = listBean.totalSize;
                    List<WorkBean> list = listBean.zplist;
                    // An empty page adds no rows and leaves hasLoadedSize unchanged. Example: a
                    // total of 8 with page 1 returning 5 shows three rows, holds back two, and
                    // sets hasLoadedSize to 5; the first "more" tap shows the two, and the next
                    // one requests page 2 because 5 < 8.
                    if (list.size() > 0) {
                        setMasterPruduction(list);
                        hasLoadedSize += list.size();
                    }
                } else ToastUtil.showToast(this, listBean.message);
                break;
        }
    }

    @BindView(R.id.iv_bg_photo)
    ImageView ivBgPhoto;

    /**
     * tv_description lives on the second header page; the other header views are on the first.
     */
    private void setMasterInfo(GreatMasterDetail greatMasterDetail) {
        setBulrImage(greatMasterDetail.logo);
        GlideUtil.getInstance().loadCircleHearImage(iv_head, greatMasterDetail.logo);
        tv_username.setText(greatMasterDetail.name);
        tv_appellation.setText(greatMasterDetail.part);
        tv_description.setText(greatMasterDetail.content);
        tv_location.setText(greatMasterDetail.address);
    }

    /**
     * Loads the logo as a bitmap and blurs it at radius 50 into the background view once it is
     * ready, which happens after this method has returned.
     */
    private void setBulrImage(String logo) {
        Glide.with(this).load(logo).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                Blurry.with(MasterDetailActivity.this).radius(50).from(resource).into(ivBgPhoto);
            }
        });
    }

    /**
     * Each section is filled and shown only when its list is non-empty, and the comment only when
     * its content is non-empty.
     */
    private void setData(GreatMasterDetail gm) {
        List<LIfeBean> lifeBeanList = gm.life;
        if (lifeBeanList != null && lifeBeanList.size() > 0) {
            setMasterHistory(lifeBeanList);
        }
        List<PicsBean.PicBean> photoBeanList = gm.photo;
        if (photoBeanList != null && photoBeanList.size() > 0)
            setMasterAlbum(photoBeanList);
        List<LIfeBean> freeBeanList = gm.free;
        if (freeBeanList != null && freeBeanList.size() > 0) {
            // Free-form items are appended to llMultiTemplate in list order: type 1 becomes a
            // video block, 2 an album and 3 an album with captions; any other type is skipped.
            for (LIfeBean lIfeBean : freeBeanList) {
                int type = lIfeBean.type;
                if (type == 1) {
                    setVedioTemplate(lIfeBean);
                } else if (type == 2) {
                    setAlbumTemplate(lIfeBean);
                } else if (type == 3) {
                    setAlbumTextTemplate(lIfeBean);
                }
            }
        }

        List<PicsBean.PicBean> technologyBeen = gm.technology;
        if (technologyBeen != null && technologyBeen.size() > 0)
            setProcessTemplate(technologyBeen);

        CommentsBean.CommentBean commentBean = gm.pl;
        if (commentBean != null && !TextUtils.isEmpty(commentBean.content)) {
            llParentComment.setVisibility(View.VISIBLE);
            setCommentData(commentBean);
        }
    }

    /**
     * Inflates one comment row, fills it from the bean and appends it to llComments; the count
     * text uses pl_num from the same bean.
     */
    private void setCommentData(CommentsBean.CommentBean commentBean) {
        tvCommentCount.setText(String.format(getString(R.string.comment_count), commentBean.pl_num));
        View v = getLayoutInflater().inflate(R.layout.item_actor_comment, null);
        MultiImageView gvCommentPic = (MultiImageView) v.findViewById(R.id.multiImagView);
        gvCommentPic.setList(commentBean.pic);
        // Tags arrive as one comma-separated string, so "a,b" becomes two chips; an empty tag
        // string leaves the tag layout without an adapter.
        if (!StringUtil.isEmpty(commentBean.tag)) {
            List<String> labelList = Arrays.asList(commentBean.tag.split(","));
            TagFlowLayout tagFlowLayout = (TagFlowLayout) v.findViewById(R.id.tfl_tag);
            TagAdapter<String> adapter = new TagAdapter<String>(labelList) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(MasterDetailActivity.this).inflate(R.layout.item_label_tv_unselected, parent, false);
                    tv.setText(s);
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(adapter);
        }
        // Hides the row's bottom view before the row is added.
        ButterKnife.findById(v, R.id.view_bottom).setVisibility(View.GONE);
        ((RatingBar) v.findViewById(R.id.rb_score)).setRating(Float.valueOf(commentBean.grade));
        ((TextView) ButterKnife.findById(v, R.id.tv_score)).setText(String.format(getString(R.string.score_number), String.valueOf(commentBean.grade)));
        ((TextView) ButterKnife.findById(v, R.id.tv_comment_name)).setText(commentBean.user_name);
        ((TextView) ButterKnife.findById(v, R.id.tv_comment_content)).setText(commentBean.content);
        ((TextView) ButterKnife.findById(v, R.id.tv_actor_comment_time)).setText(commentBean.addtime);
        ((TextView) ButterKnife.findById(v, R.id.tv_actor_comment_loaction)).setText(String.format(getString(R.string.comment_resource), commentBean.from));
        GlideUtil.getInstance().loadCircleHearImage(ButterKnife.findById(v, R.id.iv_actor_comment_head), commentBean.user_logo);
        llComments.addView(v);
    }

    /**
     * Shows at most 30 process items. When the list has 30 or more, the caption of the last one
     * shown becomes the "more" string. Example: 45 items show 30, with the 30th captioned "more";
     * exactly 30 also relabels the 30th, because the test is >=.
     */
    private void setProcessTemplate(List<PicsBean.PicBean> list) {
        llParentProcessFlow.setVisibility(View.VISIBLE);
        technologyBeanList = list;
        int totalsize = list.size();
        // subList is a view over the caller's list, not a copy.
        final List<PicsBean.PicBean> list1 = list.subList(0,
                Math.min(list.size(), 30));

        for (int i = 0; i < list1.size(); i++) {
            final PicsBean.PicBean picBean = list1.get(i);
            View view = getLayoutInflater().inflate(
                    R.layout.layout_item_process_flow, null);
            GlideUtil.getInstance().loadImage(this,
                    ButterKnife.findById(view, R.id.iv_photo),
                    picBean.free_pic, true);
            ((TextView) ButterKnife.findById(view, R.id.tv_name))
                    .setText(picBean.free_content);

            if (totalsize >= 30 && i == list1.size() - 1) {
                ((TextView) ButterKnife.findById(view, R.id.tv_name))
                        .setText(getString(R.string.more));
            }
            // Copied into an ArrayList because putParcelableArrayList takes an ArrayList; every
            // row carries the same up-to-30 items and its own index, so the viewer opens on the
            // tapped picture.
            final ArrayList<PicsBean.PicBean> finalList = new ArrayList<>();
            finalList.addAll(list1);
            final int finalI = i;
            ButterKnife.findById(view, R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list", finalList);
                    bundle.putInt("position", finalI);
                    Intent intent = new Intent(MasterDetailActivity.this, LookProcessActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_enter, 0);
                }
            });
            llProcessFlow.addView(view);
        }
    }

    /**
     * @param photo     要缩放的图片
     * @param newHeight 新的高度
     */
    public Bitmap scaleDownBitmap(Bitmap photo, int newHeight) {
        float densityMultiplier = getResources().getDisplayMetrics().density;
        int h = (int) (newHeight * densityMultiplier);
        int w = h * photo.getWidth() / photo.getHeight();
        photo = Bitmap.createScaledBitmap(photo, w, h, true);
        return photo;
    }

    //模板二
    private void setVedioTemplate(LIfeBean lIfeBean) {
        View vedioView = getLayoutInflater().inflate(R.layout.layout_temlate_two, null);
        ((TextView) ButterKnife.findById(vedioView, R.id.tv_title)).setText(lIfeBean.free_name);
        JCVideoPlayerStandard jcVideoPlayerStandard = ButterKnife.findById(vedioView, R.id.jc_video);
        String vedio = lIfeBean.vedio;
        jcVideoPlayerStandard.setUp(vedio,
                0, "");
        List<PicsBean.PicBean> free_pic = lIfeBean.free_pic;
        if (free_pic != null && free_pic.size() > 0) {
            jcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.getInstance().loadImage(this, jcVideoPlayerStandard.thumbImageView, free_pic.get(0).free_pic, true);
        }
        llMultiTemplate.addView(vedioView);
    }

    //模板一
    private void setAlbumTemplate(LIfeBean lIfeBean) {
        List<PicsBean.PicBean> free_pic = lIfeBean.free_pic;
        final int totalSize = free_pic.size();
        free_pic = free_pic.subList(0, Math.min(free_pic.size(), 10));
        int size = free_pic.size();
        View view = getLayoutInflater().inflate(R.layout.layout_temlate_one, null);
        ((TextView) ButterKnife.findById(view, R.id.tv_title)).setText(lIfeBean.free_name);
        LinearLayout ll_view = ButterKnife.findById(view, R.id.ll_album);
        for (int i = 0; i < size; i++) {
            View view_child = getLayoutInflater().inflate(R.layout.layout_item_album, null);
            GlideUtil.getInstance().loadImage(this,
                    ButterKnife.findById(view_child, R.id.iv_photo),
                    free_pic.get(i).free_pic, true);
            // totalSize here is the local count of this item's pictures and hides the field of the
            // same name.
            if (totalSize > 9 && i == size - 1) {
                ButterKnife.findById(view_child, R.id.view_alpha).setVisibility(View.VISIBLE);
                ((TextView) ButterKnife.findById(view_child, R.id.tv_photo_count))
                        .setText(String.format(getString(R.string.photo_count), totalSize));
            }
            ButterKnife.findById(view_child, R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ll_view.addView(view_child);
        }
        llMultiTemplate.addView(view);
    }

    //模板三
    private void setAlbumTextTemplate(LIfeBean lIfeBean) {
        List<PicsBean.PicBean> free_pic = lIfeBean.free_pic;
        View view = getLayoutInflater().inflate(R.layout.layout_temlate_one, null);
        ((TextView) ButterKnife.findById(view, R.id.tv_title)).setText(lIfeBean.free_name);
        LinearLayout ll_view = ButterKnife.findById(view, R.id.ll_album);
        for (PicsBean.PicBean bean : free_pic) {
            View child_view = getLayoutInflater().inflate(R.layout.layout_item_process_flow, null);
            GlideUtil.getInstance().loadImage(this,
                    ButterKnife.findById(child_view, R.id.iv_photo)
                    , bean.free_pic, true);
            ((TextView) ButterKnife.findById(child_view, R.id.tv_name)).
                    setText(bean.free_content);
            ll_view.addView(child_view);
        }
        llMultiTemplate.addView(view);
    }


    /**
     * Uses the same 10-picture limit and count overlay rule as setAlbumTemplate; tapping any
     * picture opens ActorPhotoActivity with no extras.
     */
    private void setMasterAlbum(List<PicsBean.PicBean> photoBeanList) {
        llParentAlbum.setVisibility(View.VISIBLE);
        final int totalSize = photoBeanList.size();
        List<PicsBean.PicBean> list = photoBeanList.subList(0,
                Math.min(photoBeanList.size(), 10));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PicsBean.PicBean photoBean = list.get(i);
            View view = getLayoutInflater().inflate(R.layout.layout_item_album, null);
            GlideUtil.getInstance().loadImage(this,
                    ButterKnife.findById(view, R.id.iv_photo),
                    photoBean.photo_pic, true);
            if (totalSize > 9 && i == size - 1) {
                ButterKnife.findById(view, R.id.view_alpha).setVisibility(View.VISIBLE);
                ((TextView) ButterKnife.findById(view, R.id.tv_photo_count))
                        .setText(String.format(getString(R.string.photo_count), totalSize));
            }
            ButterKnife.findById(view, R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MasterDetailActivity.this, ActorPhotoActivity.class));
                }
            });
            llPictures.addView(view);
        }
    }


    /**
     * Adds one text row per entry in list order; only the last row gets the gray dot on the left
     * and the right-arrow icon on the right. Tapping the section opens the full history through
     * onClick.
     */
    private void setMasterHistory(List<LIfeBean> lifeBeanList) {
        llParentHistory.setVisibility(View.VISIBLE);
        int size = lifeBeanList.size();
        for (int i = 0; i < size; i++) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.layout_item_history, null);
            LIfeBean lifeBean = lifeBeanList.get(i);
            view.setText(lifeBean.life_content);
            if (i == size - 1) {
                view.setCompoundDrawables(getDrawableById(R.drawable.icon_gray_point), null,
                        getDrawableById(R.drawable.icon_right_more), null);
            }
            llHistory.addView(view);
        }
    }

    /**
     * The parameter hides the field of the same name: on page 1 with more than three works, the
     * field keeps items from index 3 on and only the first three are drawn. Example: 5 works show
     * indexes 0 to 2 and keep 3 and 4. Rows are appended below any already shown, so the pages
     * build up into one list.
     */
    private void setMasterPruduction(List<WorkBean> productionList) {
        llParentProduction.setVisibility(View.VISIBLE);
        if (page == 1 && productionList.size() > 3) {
            this.productionList = productionList.subList(3, productionList.size());
            productionList = productionList.subList(0, 3);
        }
        for (final WorkBean productionBean : productionList) {
            View view = getLayoutInflater().inflate(R.layout.layout_item_production, null);
            GlideUtil.getInstance().loadImage(this, ButterKnife.findById(view, R.id.iv_photo), productionBean.pic, true);
            ((TextView) ButterKnife.findById(view, R.id.tv_description)).setText(productionBean.list_content);
            ((TextView) ButterKnife.findById(view, R.id.tv_title)).setText(productionBean.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row opens the details screen for its own zp_id.
                    ProductionDetailsActivity.startActivity(MasterDetailActivity.this, productionBean.zp_id);
                }
            });
            llProduction.addView(view);
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The dialog is built and its listener registered only once, then shown again on each
        // later tap.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setShareOnItemClickListener(this);
        }
        shareDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video player when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressedSupport() {
        // When the video player handles the back press, the activity stays open; otherwise normal
        // back handling runs.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressedSupport();
        }
    }

}
