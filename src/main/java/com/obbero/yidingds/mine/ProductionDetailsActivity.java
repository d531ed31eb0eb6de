/*
 * Shows the details of one work, whose id arrives in the intent extra "data". initData builds a
 * tag adapter and a vertical picture list, both on empty lists, then requests the detail. onNext
 * fills the texts, the picture carousel, the designer block and the share fields from the reply,
 * and appends the detail pictures. The share button and the title bar's right button open one
 * lazily built ShareDialog. Its callbacks send the stored title, content, link and image to one
 * channel each and then close the dialog.
 */
package com.obbero.yidingds.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.customview.MyAdGallery;
import com.obbero.customview.ShareDialog;
import com.obbero.http.HttpMethods;
import com.obbero.util.DisplayUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.ShareUtils;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.ZuoPinDetail;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品详情
 */
public class ProductionDetailsActivity extends BaseActivity implements View.OnClickListener, ShareDialog.ShareOnItemClickListener {

    @BindView(R.id.myAdGallery)
    MyAdGallery mViewPager;
    @BindView(R.id.home_point)
    LinearLayout mHomePoint;
    @BindView(R.id.tfl_tag)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_pd_share)
    TextView tvShare;
    @BindView(R.id.rlv_pd_pic)
    RecyclerView rlvPic;
    @BindView(R.id.textView44)
    TextView tvTitle;
    @BindView(R.id.textView50)
    TextView tvTime;
    @BindView(R.id.textView46)
    TextView tvPrice;
    @BindView(R.id.textView48)
    TextView tvSaveCount;
    @BindView(R.id.tv_customization)
    TextView tvCustomization;
    @BindView(R.id.iv_head)
    ImageView ivHeadPic;
    @BindView(R.id.tv_name)
    TextView tvActorName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_location)
    TextView tvActorAdress;
    @BindView(R.id.tv_actor_introduction)
    TextView tvActorIntroduction;
    @BindView(R.id.textView51)
    TextView tvContent;
    @BindView(R.id.textView49)
    TextView tvLoction;

    @BindView(R.id.tv_goods_yl)
    TextView tv_goods_yl;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    @BindView(R.id.tv_one)
    TextView tv_one;

    /**
     * Backs the tag layout; initData creates it empty and nothing in this class adds to it, so the
     * tag layout shows no tags.
     */
    private List<String> labelList;

    /**
     * Id of the work, read from the intent extra "data" in initData; it is used both in the detail
     * request and in the share link.
     */
    private String zp_id;

    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;

    private ShareDialog shareDialog;

    /**
     * The four share values stay null until a successful detail reply sets them, so sharing before
     * that reply passes nulls to ShareUtils.
     */
    private String sharetitle;
    private String sharecontent;
    private String shareurl;
    private String shareavatar;

    /**
     * Same list object the picture adapter holds, so filling it and calling notifyDataSetChanged
     * is how the rows appear.
     */
    private List<String> picList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_production_details;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.zpdetail, true, 0, R.mipmap.action_menu_arrow_left, true, 0, R.drawable.ic_prodution_details_more);
        // Share SDK setup happens here so it is done before any share callback can run.
        ShareUtils.initShareSdk(this);
    }

    @Override
    protected void initListener() {
        tvShare.setOnClickListener(this);
        tv_one.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        zp_id = getIntent().getStringExtra("data");
        mViewPager.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
            @Override
            public void onItemClick(int curIndex) {

            }
        });


        labelList = new ArrayList<>();

        TagAdapter<String> tagAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label_tv_unselected, parent, false);
                view.setText(s);
                return view;
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);

        picList = new ArrayList<>();

        // Each row loads its picture twice: once plainly, and once as a full-size bitmap whose
        // dimensions set the row height.
        picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_production_details_pic, picList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final String s) {
                GlideUtil.getInstance().loadImage(mContext, baseViewHolder.getView(R.id.iv_home_img), s, true);

                final ImageView iv_photo= baseViewHolder.getView(R.id.iv_home_img);
                // The row keeps the picture it shows now; a late reply for a picture a recycled
                // row no longer shows is dropped.
                iv_photo.setTag(R.id.iv_home_img, s);
                // Asking for the original size gives the true pixel dimensions, which the height
                // calculation below needs.
                Glide.with(mContext).load(s).asBitmap().into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (!s.equals(iv_photo.getTag(R.id.iv_home_img))) return;
                        // get the width and height of current bitmap
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        // Row width is the screen width minus 30dp of margin. For example, 1080 px
                        // at density 3 gives 1080 - 90 = 990, and an 800 x 1200 image then gets a
                        // height of 990 * 1200 / 800 = 1485 px, which keeps the image's aspect
                        // ratio with integer division.
                        int screenWidth= DisplayUtil.getDensityWdith(mContext)-DisplayUtil.dip2px(mContext,30);
                        int height = screenWidth * imageHeight / imageWidth  ;
                        // The height is written into the view's existing layout params, then the
                        // picture is loaded into the view again at that height.
                        ViewGroup.LayoutParams para = iv_photo.getLayoutParams();
                        para.height = height;
                        Glide.with(mContext).load(s).asBitmap().into(iv_photo);
                    }
                });
            }
        };
        rlvPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlvPic.setAdapter(picAdapter);


        // Requested last, so the adapters and the lists they hold exist before the reply can fill
        // them.
        requestData();
    }

    private void requestData() {
        HttpMethods.getInstance().zp_detail(this, this, zp_id);
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            // HTTP_ZPDETAIL carries a ZuoPinDetail; state 1 fills the page, any other state only
            // shows the server message.
            case HttpMethods.HTTP_ZPDETAIL:
                // HTTP_ZPDETAIL carries a ZuoPinDetail; state 1 fills the page, and any other
                // state only shows the server message.
                ZuoPinDetail bean = (ZuoPinDetail) o;
                if (bean.state == 1) {
                    sharetitle = bean.name;
                    sharecontent = bean.content;
                    // ZUOPIN_URL is a format string whose placeholder takes the work id, giving
                    // the link that is shared.
                    shareurl = String.format(HttpMethods.ZUOPIN_URL, zp_id);
                    tvTitle.setText(bean.name);
                    // Only the lower price is shown; see setPrice.
                    setPrice(bean.topprice, bean.downprice);

                    tvContent.setText(bean.content);
                    tvTime.setText("耗时" + bean.time);
                    tvSaveCount.setText("库存仅剩" + bean.stock + "件");

                    // The first carousel picture doubles as the share image, so the reply must
                    // have at least one entry in pic.
                    shareavatar = bean.pic.get(0);
                    tvCustomization.setText(bean.customized_content);

                    // Starts the carousel with all pictures, changing every 3000 ms, with one dot
                    // per page in mHomePoint using the focused and normal drawables.
                    mViewPager.start(mContext, bean.pic, 3000, mHomePoint, R.drawable.dot_focused, R.drawable.dot_normal);
                    // The designer block is filled only when the reply has a designer; without
                    // one, those views keep their layout defaults.
                    if (bean.ds != null) {
                        GlideUtil.getInstance().loadCircleImage(ivHeadPic, bean.ds.ds_logo);
                        tvActorName.setText(bean.ds.ds_name + " |");
                        tvProfession.setText(bean.ds.ds_part);
                        tvActorAdress.setText(bean.ds.ds_type + "   " + bean.ds.ds_address);
                        tvActorIntroduction.setText(bean.ds.ds_content);
                        tvLoction.setText(bean.ds.ds_address + "造");
                    }
                    // The attribute list cs is read by position and must have at least three
                    // entries, in the order yl, type, then price.
                    tv_goods_yl.setText(bean.cs.get(0).content);
                    tv_goods_type.setText(bean.cs.get(1).content);
                    tv_goods_price.setText(bean.cs.get(2).content);

                    // The pictures are appended, not replaced, so a second successful reply would
                    // list the pictures twice.
                    if (bean.xqpic != null) {
                        picList.addAll(bean.xqpic);
                        picAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(this, bean.message);
                }
                break;


        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The dialog is built on first use and reused; this and the share button share the same
        // instance and listener.
        if(shareDialog == null){
            shareDialog = new ShareDialog(this);
            shareDialog.setShareOnItemClickListener(this);
        }
        shareDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                startActivity(InfoErrBackActivity.class);
                break;
            case R.id.tv_pd_share:
                if(shareDialog == null){
                    shareDialog = new ShareDialog(this);
                    shareDialog.setShareOnItemClickListener(this);
                }
                shareDialog.show();
                break;
        }
    }

    @Override
    public void down() {
        ShareUtils.shareWeiXin(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void shareQQ() {
        ShareUtils.shareQQ(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void shareWeChat() {
        ShareUtils.shareFriends(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void email() {
        ShareUtils.shareSina(sharetitle, sharecontent, shareurl, shareavatar);
        shareDialog.dismiss();
    }

    @Override
    public void jb() {
        shareDialog.dismiss();
    }

    /**
     * Entry point for other screens. It puts the id under "data", which is where initData reads
     * it.
     */
    public static void startActivity(Context c, String zp_id) {
        Intent i = new Intent(c, ProductionDetailsActivity.class);
        i.putExtra("data", zp_id);
        c.startActivity(i);
    }

    /**
     * topPrice is not used. An empty or null downPrice shows the no-price text; otherwise "99"
     * becomes "￥99元".
     */
    private void setPrice(String topPrice, String downPrice) {
        if(TextUtils.isEmpty(downPrice)){
            tvPrice.setText("暂无定价");
        }else {
            tvPrice.setText("￥" + downPrice + "元");
        }
    }

}
