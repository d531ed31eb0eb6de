/*
 * Shows the detail screen for one item whose id arrives in the launching Intent under the key
 * "data". The id drives a detail request through HttpMethods, and the response is handled in
 * onNext under HTTP_GOODSDETAIL. A state of 1 fills the picture gallery, tags, text, up to ten
 * comments, the author block and three extra fields. It also stores the title, content, link and
 * first picture, which the share dialog's callbacks later pass to ShareUtils. Clicks on the
 * comment row, the "all comments" row and the collect view are routed through onClick by view id.
 */
package com.obbero.yidingds.goods;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.obbero.customview.MyAdGallery;
import com.obbero.customview.ShareDialog;
import com.obbero.http.HttpMethods;
import com.obbero.util.GlideUtil;
import com.obbero.util.ShareUtils;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.GoodsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener, ShareDialog.ShareOnItemClickListener {

    @BindView(R.id.myAdGallery)
    MyAdGallery mViewPager;
    @BindView(R.id.home_point)
    LinearLayout mHomePoint;
    @BindView(R.id.tfl_tag)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll_comments)
    LinearLayout ll_comments;
    @BindView(R.id.tv_goods_collection)
    TextView tv_collect;
    @BindView(R.id.ll_all_comments)
    LinearLayout ll_allComments;
    @BindView(R.id.tv_comment_more)
    TextView tv_comment;
    @BindView(R.id.tv_goods_title)
    TextView tv_title;
    @BindView(R.id.tv_goods_content)
    TextView tv_content;
    @BindView(R.id.tv_goods_author)
    TextView tv_author;
    @BindView(R.id.ll_goods_yl)
    LinearLayout ll_yl;
    @BindView(R.id.tv_goods_yl)
    TextView tv_yl;
    @BindView(R.id.ll_goods_tc)
    LinearLayout ll_tc;
    @BindView(R.id.tv_goods_type)
    TextView tv_tc;
    @BindView(R.id.ll_goods_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_goods_price)
    TextView tv_price;
    @BindView(R.id.rl_actor_details)
    RelativeLayout rl_actor_details;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_actor_introduction)
    TextView tv_actor_introduction;
    /**
     * Created in initData and used by setComment for every comment row, so it must be set before
     * the detail response is handled.
     */
    LayoutInflater layoutInflater;
    @BindView(R.id.tv_comment_couont)
    TextView tv_comment_couont;
    @BindView(R.id.rl_tocomment)
    RelativeLayout rl_tocomment;
    /**
     * Built on the first tap of the right title bar button and reused afterwards; the share
     * callbacks dismiss this same instance.
     */
    private ShareDialog shareDialog;
    /**
     * Item id read from the Intent, used for the detail request, the share link and both comment
     * screens.
     */
    private String hwid;
    /**
     * The four share fields stay null until a detail response with state 1 arrives, so a share
     * started earlier passes nulls to ShareUtils.
     */
    private String sharetitle;
    private String sharecontent;
    private String shareavatar;
    private String shareurl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        // The key "data" must match the one written in startActivity below.
        hwid = getIntent().getStringExtra("data");
        setTitlebar(R.string.goodsdetail, true, 0, R.mipmap.action_menu_arrow_left, true, 0, R.drawable.ic_goods_share);
        // Loads a fixed image into the author avatar; setGreateDetail later loads ds_logo into the
        // same view when the response carries an author.
        GlideUtil.getInstance().loadCircleImage(iv_head, "http://a.hiphotos.baidu.com/image/h%3D200/sign=89ffa247237f9e2f6f351a082f31e962/d8f9d72a6059252dfc5e0da5309b033b5ab5b9c1.jpg");
        // The share SDK is set up here so that the dialog callbacks can call ShareUtils later.
        ShareUtils.initShareSdk(this);
    }


    @Override
    protected void initListener() {
        // All three views share this activity as listener, and onClick tells them apart by id.
        ll_allComments.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        rl_tocomment.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        layoutInflater = LayoutInflater.from(mContext);
        mViewPager.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
            @Override
            public void onItemClick(int curIndex) {

            }
        });
        // The activity is passed as both arguments, and hwid must already have been read in
        // initView.
        HttpMethods.getInstance().hw_detail(this, this, hwid);

    }


    /**
     * Inflates one item_comment row per comment and appends it to ll_comments without clearing
     * earlier rows, filling avatar, name, like count and time.
     */
    private void setComment(List<CommentsBean.CommentBean> beans) {
        // Shows at most 10 comments inline. For example, 25 comments give 10 rows and 7 give 7.
        int size = beans.size() >= 10 ? 10 : beans.size();
        for (int i = 0; i < size; i++) {
            View commentView = layoutInflater.inflate(R.layout.item_comment, null);
            ImageView ivPic = (ImageView) commentView.findViewById(R.id.iv_comment_head);
            TextView tvName = (TextView) commentView.findViewById(R.id.tv_comment_name);
            TextView tvGood = (TextView) commentView.findViewById(R.id.tv_comment_goodcount);
            TextView tvContent = (TextView) commentView.findViewById(R.id.tv_comment_content);
            TextView tvTime = (TextView) commentView.findViewById(R.id.tv_comment_time);
            CommentsBean.CommentBean cb = beans.get(i);
            GlideUtil.getInstance().loadCircleImage(ivPic, cb.user_logo);
            tvName.setText(cb.user_name);
            tvGood.setText(cb.dianzan);
            tvTime.setText(cb.addtime);
            // The like view is drawn as selected only when dz is exactly "1".
            tvGood.setSelected(cb.dz.equals("1"));
            // Type "1" shows the text with smileys converted, and type "2" fills the comment_reply
            // template with the reply label, the replied-to name and that text, then parses it as
            // HTML. Any other type leaves the content view empty.
            if (cb.type.equals("1")) {
                tvContent.setText(EaseSmileUtils.getSmiledText2(mContext, cb.pl_content));
            } else if (cb.type.equals("2")) {
                String content = String.format(getString(R.string.comment_reply), getString(R.string.reply), cb.h_name, EaseSmileUtils.getSmiledText2(mContext, cb.pl_content));
                tvContent.setText(Html.fromHtml(content));
            }
            ll_comments.addView(commentView);
        }
        // The link to all comments is shown whenever the list holds 10 or more entries, so exactly
        // 10 comments show the link even though every one is already listed.
        ll_allComments.setVisibility(beans.size() >= 10 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tocomment:
                // No third value is passed, only the item id.
                EditComentActivity.startActivity(this, hwid, null);
                break;
            case R.id.ll_all_comments:
                GoodsAllCommentActivity.startActivity(this, hwid);
                break;
            case R.id.tv_goods_collection:
                ToastUtil.showToast(mContext, "收藏");
                break;
        }
    }

    @Override
    protected void onClickRight() {
        // Lazy creation, so the listener is attached only once.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setShareOnItemClickListener(this);
        }
        shareDialog.show();
    }

    /**
     * Each share callback calls one ShareUtils method with the stored share fields, then closes
     * the dialog.
     */
    @Override
    public void down() {
        // The callback down uses shareWeiXin, shareWeChat uses shareFriends and email uses
        // shareSina.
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
     * Launches this screen with the id stored under "data", the same key initView reads.
     */
    public static void startActivity(Context c, String hw_id) {
        Intent i = new Intent(c, GoodsDetailsActivity.class);
        i.putExtra("data", hw_id);
        c.startActivity(i);
    }


    @Override
    public void onNext(Object o, int httpcode) {
        // The base class handles the result first, and only then is the detail code acted on here.
        super.onNext(o, httpcode);
        switch (httpcode) {
            // Only HTTP_GOODSDETAIL is handled here, after the base class has seen it.
            case HttpMethods.HTTP_GOODSDETAIL:
                GoodsBean.GoodBean bean = (GoodsBean.GoodBean) o;
                // A state other than 1 shows only the server's message as a toast and leaves the
                // screen unfilled.
                if (bean.state == 1) {
                    sharetitle=bean.name;
                    sharecontent=bean.content;
                    // The share link is the XIANGQING_SHENSHOU_URL template filled with this
                    // item's id.
                    shareurl=String.format(HttpMethods.XIANGQING_SHENSHOU_URL,hwid);
                    shareavatar=bean.pic.get(0);
                    // The gallery gets all pictures, the 3000 interval value and the dot container
                    // with its focused and normal drawables.
                    mViewPager.start(mContext, bean.pic, 3000, mHomePoint, R.drawable.dot_focused, R.drawable.dot_normal);
                    tv_title.setText(bean.name);
                    // Tags are set only when the tag string is non-empty, split on commas.
                    if (!StringUtil.isEmpty(bean.tag)) {
                        setTag(StringUtil.getSplit(bean.tag, ","));
                    }
                    tv_content.setText(bean.content);
                    setComment(bean.pl);
                    setGreateDetail(bean);
                    setTiCai(bean);
                    tv_comment_couont.setText("（全部" + bean.plnum + "条评价）");
                } else {
                    ToastUtil.showToast(this, bean.message);
                }
                break;
        }
    }

    /**
     * Wraps the tags in a new adapter that inflates one unselected label view per tag, replacing
     * any adapter set before.
     */
    public void setTag(String[] tags) {
        TagAdapter adapterInterest = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label_tv_unselected, parent, false);
                textView.setText(s);
                return textView;
            }
        };
        tagFlowLayout.setAdapter(adapterInterest);
    }

    /**
     * Shows the author block only when ds exists and has a non-empty ds_id. Otherwise the block is
     * hidden and the author line is cleared. The name gets " |" appended, and the location joins
     * ds_type and ds_address with a space.
     */
    public void setGreateDetail(GoodsBean.GoodBean bean){
        if (bean.ds!=null&&!StringUtil.isEmpty(bean.ds.ds_id)){
            rl_actor_details.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadCircleImage(iv_head, bean.ds.ds_logo);
            tv_name.setText(bean.ds.ds_name+" |");
            tv_profession.setText(bean.ds.ds_part);
            tv_location.setText(bean.ds.ds_type+" " + bean.ds.ds_address);
            tv_actor_introduction.setText(bean.ds.ds_content);
            tv_author.setText("作品来自："+bean.ds.ds_name);
        }else{
            rl_actor_details.setVisibility(View.GONE);
            tv_author.setText("");
        }
    }
    /**
     * Writes material, theme and other into their three text views, leaving the surrounding
     * containers untouched.
     */
    public void setTiCai(GoodsBean.GoodBean bean){
        tv_yl.setText(bean.material);
        tv_tc.setText(bean.theme);
        tv_price.setText(bean.other);
    }
}
