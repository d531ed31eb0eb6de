/*
 * Builds a master's profile page from a GreatMasterDetail by inflating row layouts into bound
 * LinearLayout sections: life-history entries, up to two photos, a list of templates, and one user
 * comment. setData is the entry point. It fills each section only when its data is present, and
 * sends each template entry to one of three builders according to its type. Every builder uses
 * mInflater, so initView must run before setData. Rows are appended without clearing the
 * containers, so a second setData call adds duplicate rows. The "more" buttons open detail
 * activities through onClick, and a type-3 template's button carries its id and name in its view
 * tag.
 */
package com.obbero.yidingds.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obbero.customview.HorizontalListView;
import com.obbero.customview.MultiImageView;
import com.obbero.util.DisplayUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ViewFindUtils;
import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.MasterProcessPicAdapter;
import com.obbero.yidingds.base.BaseLazyLoadFragment;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.GreatMasterDetail;
import com.obbero.yidingds.model.LIfeBean;
import com.obbero.yidingds.model.PicsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 大师简介Fragment
 */

public class MasterIntroductionFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    /**
     * Holds the id taken from the tapped type-3 template's tag in onClick, just before
     * TemplateThirdActivity is started.
     */
    private String free_id;
    @BindView(R.id.tv_history_more)
    TextView tvHistoryMore;
    @BindView(R.id.tv_picture_more)
    TextView tvPictureMore;
    /**
     * Not bound by the view binder; setThirdTemplate assigns it, so after several type-3 templates
     * it refers to the button of the last one built.
     */
    TextView tvTemplateMore;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.ll_historys)
    LinearLayout llHistorys;
    @BindView(R.id.ll_pictures)
    LinearLayout llPictures;
    @BindView(R.id.ll_master_template)
    LinearLayout llTemplates;
    @BindView(R.id.ll_master_comment)
    LinearLayout llCommnents;
    @BindView(R.id.ll_comments)
    LinearLayout ll_comments;
    /**
     * Overwritten each time a type-2 or type-3 template is built, so these point at the most
     * recent template's title view.
     */
    TextView tv_threename, tv_twoname;

    /**
     * Created in initView from ctx and shared by every row-building method below.
     */
    private LayoutInflater mInflater;

    /**
     * The argument bundle is attached but left empty, so nothing reaches the fragment through its
     * arguments.
     */
    public static MasterIntroductionFragment newInstance() {
        Bundle args = new Bundle();
        MasterIntroductionFragment fragment = new MasterIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MasterIntroductionFragment() {

    }


    @Override
    protected void initView() {
        super.initView();
        mInflater = LayoutInflater.from(ctx);
    }

    @Override
    protected void initListener() {
        // Only the three bound buttons are wired here; each type-3 template button gets its
        // listener when setThirdTemplate inflates it.
        tvHistoryMore.setOnClickListener(this);
        tvPictureMore.setOnClickListener(this);
        tvCommentMore.setOnClickListener(this);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.item_master_introduction;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {
        //设置数据
        setViewData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history_more:
                startActivity(new Intent(getContext(), ActorHistoryActivity.class));
                break;
            case R.id.tv_picture_more:
                startActivity(new Intent(getContext(), ActorPhotoActivity.class));
                break;
            // split with a limit of 2 cuts only at the first colon, so a name may itself contain
            // colons: the tag "12:Spring:A" gives id "12" and name "Spring:A"; the id part must
            // contain no colon.
            case R.id.tv_template_more:
                // tag is "free_id:free_name"
                free_id = ("" + v.getTag()).split(":", 2)[0];
                TemplateThirdActivity.startActivity(this, free_id,
                        ("" + v.getTag()).split(":", 2)[1]);
                break;
            case R.id.tv_comment_more:
                Intent intent = new Intent(getActivity(), ActorCommentActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void setViewData() {
    }

    /**
     * Inflates one row per entry and appends it to llHistorys, showing the entry's time, its text
     * and any pictures.
     */
    private void setMasterHistory(List<LIfeBean> life) {
        for (int i = 0; i < life.size(); i++) {
            View historyView = mInflater.inflate(R.layout.item_master_history, null);
            TextView tvDate = (TextView) historyView.findViewById(R.id.tv_history_date);
            MultiImageView ivPic = (MultiImageView) historyView.findViewById(R.id.iv_history_pic);
            TextView tvContent = (TextView) historyView.findViewById(R.id.tv_history_content);

            tvDate.setText(life.get(i).life_time);
            tvContent.setText(life.get(i).life_content);
            // Copies each picture URL into a plain string list for MultiImageView; an entry with a
            // null or empty picture list hides the image view.
            if (life.get(i).life_pic != null && life.get(i).life_pic.size() > 0) {
                List<String> picUrlList = new ArrayList<>();
                for (int j = 0; j < life.get(i).life_pic.size(); j++) {
                    picUrlList.add(life.get(i).life_pic.get(j).life_pic);
                }
                ivPic.setList(picUrlList);
            } else {
                ivPic.setVisibility(View.GONE);
            }

            llHistorys.addView(historyView);
        }
    }

    /**
     * Shows at most the first two photos side by side as square tiles in llPictures.
     */
    private void setMasterPictures(List<PicsBean.PicBean> photo) {
        int size = photo.size() > 2 ? 2 : photo.size();
        for (int i = 0; i < size; i++) {
            View picView = mInflater.inflate(R.layout.item_master_pictures, null);
            RelativeLayout rlPic = (RelativeLayout) picView.findViewById(R.id.rl_picture);
            ImageView ivPic = (ImageView) picView.findViewById(R.id.iv_picture_left);
            TextView tvContent = (TextView) picView.findViewById(R.id.tv_picture_content);
            View content_bg = picView.findViewById(R.id.content_bg);
            // Each tile gets half of the screen width left after 35 dp of margins; with a 1080 px
            // screen and 35 dp equal to 105 px, the width is (1080 - 105) / 2 = 487 px after
            // integer division.
            int picWidth
                    = (DisplayUtil.getDensityWdith(getActivity()) - DisplayUtil.dip2px(getActivity(), 35)) / 2;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlPic.getLayoutParams();
            params.width = picWidth;
            params.height = picWidth;
            // Only the second tile gets a 5 dp left margin, which forms the gap between the two
            // tiles.
            if (i != 0) params.leftMargin = DisplayUtil.dip2px(getActivity(), 5);

            GlideUtil.getInstance().loadImage(ctx, ivPic, photo.get(i).photo_pic, false);
            tvContent.setText(photo.get(i).photo_content);
            // content_bg is enabled only when the caption has text, so its appearance follows
            // whether a caption exists.
            content_bg.setEnabled(!StringUtil.isEmpty(photo.get(i).photo_content));
            llPictures.addView(picView);
        }
    }

    /**
     * Type-1 template: one video player with its URL taken from vedio, and free_name used as both
     * the heading and the player title.
     */
    private void setVedioTemplate(LIfeBean lIfeBean) {
        View vedioView = mInflater.inflate(R.layout.item_master_vedio, null);
        JCVideoPlayerStandard jcVideoPlayerStandard
                = (JCVideoPlayerStandard) vedioView.findViewById(R.id.iv_vedio);
        TextView tvTitle = (TextView) vedioView.findViewById(R.id.tv_vedio_title);

        tvTitle.setText(lIfeBean.free_name);
        jcVideoPlayerStandard.setUp(lIfeBean.vedio, 0, lIfeBean.free_name);

        llTemplates.addView(vedioView);
    }

    /**
     * Type-2 template: every picture in free_pic goes into a horizontal list through
     * MasterProcessPicAdapter, under the template name.
     */
    private void setProcessTemplate(LIfeBean lIfeBean) {
        View processView = mInflater.inflate(R.layout.item_master_horizontal_pic, null);
        HorizontalListView lvPic = (HorizontalListView) processView.findViewById(R.id.hlv_pic);
        tv_twoname = (TextView) processView.findViewById(R.id.tv_twoname);
        MasterProcessPicAdapter picAdapter
                = new MasterProcessPicAdapter(getActivity(), lIfeBean.free_pic);
        lvPic.setAdapter(picAdapter);
        tv_twoname.setText(lIfeBean.free_name);
        llTemplates.addView(processView);
    }


    /**
     * Type-3 template. Its "more" button carries "free_id:free_name" for onClick. The pictures land
     * in the template's own ll_template3, not the photo section.
     */
    private void setThirdTemplate(LIfeBean lIfeBean) {
        View thirdView = mInflater.inflate(R.layout.item_master_template3, null);
        tv_threename = (TextView) thirdView.findViewById(R.id.tv_threename);
        tvTemplateMore = (TextView) thirdView.findViewById(R.id.tv_template_more);
        tvTemplateMore.setOnClickListener(this);
        // The tag is free_id, a colon, then free_name; onClick splits it back at the first colon.
        tvTemplateMore.setTag(lIfeBean.free_id + ":" + lIfeBean.free_name);
        LinearLayout llTemplatePics = (LinearLayout) thirdView.findViewById(R.id.ll_template3);
        llTemplates.addView(thirdView);

        // At most two pictures are placed, even if free_pic holds more.
        int size = lIfeBean.free_pic.size() > 2 ? 2 : lIfeBean.free_pic.size();
        tv_threename.setText(lIfeBean.free_name);
        for (int i = 0; i < size; i++) {
            View picView = mInflater.inflate(R.layout.item_template3, null);
            ImageView ivPic = (ImageView) picView.findViewById(R.id.iv_picture_left);
            TextView tvContent = (TextView) picView.findViewById(R.id.tv_picture_content);
            //设置图片宽高比例
            int picWidth
                    = (DisplayUtil.getDensityWdith(getActivity()) - DisplayUtil.dip2px(getActivity(), 40))
                    / 2;
            RelativeLayout.LayoutParams params2
                    = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
            params2.width = picWidth;
            // The height is three quarters of the width: a 480 px width gives 480 * 3 / 4 = 360
            // px, and multiplying before dividing avoids losing precision in integer math.
            params2.height = picWidth * 3 / 4;

            // A 10 dp left margin on the second picture only separates the pair.
            if (i != 0) {
                params2.leftMargin = DisplayUtil.dip2px(getActivity(), 10);
            }
            PicsBean.PicBean picBean = lIfeBean.free_pic.get(i);
            GlideUtil.getInstance().loadImage(ctx, ivPic, picBean.free_pic, false);
            tvContent.setText(picBean.free_content);
            llTemplatePics.addView(picView);
        }
    }

    /**
     * No network result is handled here; content reaches this fragment only through setData.
     */
    @Override
    public void onNext(Object o, int httpcode) {
    }

    /**
     * Shows a single comment; when its content is empty the whole comment section llCommnents is
     * hidden and no row is inflated.
     */
    private void setComments(CommentsBean.CommentBean cbean) {
        if (StringUtil.isEmpty(cbean.content))
            llCommnents.setVisibility(View.GONE);
        else {
            View commentview = mInflater.inflate(R.layout.item_actor_comment, null);
            ImageView iv_actor_comment_head = ViewFindUtils.find(commentview, R.id.iv_actor_comment_head);
            TextView tv_comment_name = ViewFindUtils.find(commentview, R.id.tv_comment_name);
            RatingBar rb_score = ViewFindUtils.find(commentview, R.id.rb_score);
            TextView tv_score = ViewFindUtils.find(commentview, R.id.tv_score);
            TextView tv_comment_content = ViewFindUtils.find(commentview, R.id.tv_comment_content);
            TextView tv_actor_comment_time = ViewFindUtils.find(commentview, R.id.tv_actor_comment_time);
            TextView tv_actor_comment_loaction = ViewFindUtils.find(commentview, R.id.tv_actor_comment_loaction);
            TextView tv_reply_content = ViewFindUtils.find(commentview, R.id.tv_reply_content);
            TextView tv_reply = ViewFindUtils.find(commentview, R.id.tv_reply);
            MultiImageView multiImagView = ViewFindUtils.find(commentview, R.id.multiImagView);
            TagFlowLayout tfl_tag = ViewFindUtils.find(commentview, R.id.tfl_tag);
            // Tags arrive as one comma-separated string; the adapter inflates a fresh
            // unselected-style label for each piece. With no tags, the flow layout gets no
            // adapter.
            if (!StringUtil.isEmpty(cbean.tag)) {
                tfl_tag.setAdapter(new TagAdapter<String>(StringUtil.getSplit(cbean.tag, ",")) {

                    @Override
                    public View getView(FlowLayout parent, int position, String item) {
                        TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.item_label_tv_unselected, null);
                        tv.setText(item);
                        return tv;
                    }
                });
            }

            // The row is not attached yet, so zeroed layout sizes take effect at its first layout:
            // the reply text collapses to 0 by 0 and the reply button to zero width, leaving only
            // the comment.
            tv_reply_content.getLayoutParams().width = 0;
            tv_reply_content.getLayoutParams().height = 0;
            tv_reply.getLayoutParams().width = 0;
            tv_actor_comment_loaction.setGravity(Gravity.RIGHT);
            multiImagView.setList(cbean.pic);
            GlideUtil.getInstance().loadCircleImage(ctx, iv_actor_comment_head, cbean.user_logo);
            tv_comment_name.setText(cbean.user_name);
            rb_score.setRating(cbean.grade);
            // The grade drives both the star bar and a text label with the 分 suffix.
            tv_score.setText(cbean.grade + "分");
            tv_comment_content.setText(cbean.content);
            tv_actor_comment_time.setText(cbean.addtime);
            tv_actor_comment_loaction.setText("来自:" + cbean.from);
            ll_comments.addView(commentview);
        }
    }

    /**
     * Each list section is built only when its list is non-null and non-empty. Template entries
     * with a type other than 1, 2 or 3 are skipped. A null pl leaves the comment section as the
     * layout defines it.
     */
    public void setData(GreatMasterDetail detail) {
        if (detail.life != null && detail.life.size() > 0) {
            setMasterHistory(detail.life);
        }

        if (detail.photo != null && detail.photo.size() > 0) {
            setMasterPictures(detail.photo);
        }

        if (detail.free != null && detail.free.size() > 0) {
            for (int i = 0; i < detail.free.size(); i++) {
                LIfeBean lIfeBean = detail.free.get(i);
                switch (lIfeBean.type) {
                    case 1:
                        setVedioTemplate(lIfeBean);
                        break;
                    case 2:
                        setProcessTemplate(lIfeBean);
                        break;
                    case 3:
                        setThirdTemplate(lIfeBean);
                        break;
                }
            }
        }

        if (detail.pl != null) {
            setComments(detail.pl);
        }
    }
}
