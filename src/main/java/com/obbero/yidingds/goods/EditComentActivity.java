/*
 * Lets the user write a comment on a goods item, or a reply to an existing comment, with an emoji
 * panel under the text field. The caller passes the goods id and an optional comment id through
 * startActivity, and initData stores them. The toolbar's right button then either posts a new
 * comment or posts a reply to that comment id. Emoji taps append smiley text to the field, and the
 * panel's delete key removes text as a keyboard delete would. The server's answer comes back
 * through onNext, where success sets RESULT_OK and closes the page so the caller can reload its
 * list.
 */
package com.obbero.yidingds.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 评论编辑页面
 */

public class EditComentActivity extends BaseActivity {

    @BindView(R.id.et_comment_content)
    EditText etContent;
    @BindView(R.id.rl_comment_emoji)
    RelativeLayout rlEmoji;
    @BindView(R.id.emojicon_menu_container)
    FrameLayout emojiconMenuContainer;
    /**
     * Goods id taken from the "data" extra and sent with a new comment.
     */
    private String hw_id;
    /**
     * Comment id taken from the "dataone" extra; when empty the page posts a new comment,
     * otherwise a reply to this comment.
     */
    private String pl_id;
    protected EaseEmojiconMenuBase emojiconMenu;
    private LayoutInflater layoutInflater;
    private ArrayList<EaseEmojiconGroupEntity> emojiconGroupList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_comment;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("编辑评论");
        mToolbarTvRight.setVisibility(View.VISIBLE);
        mToolbarTvRight.setText("完成");
        mToolbarTvRight.setTextColor(getResources().getColor(R.color.bg_white));
        setTitlebar(R.string.editcomment, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.complete, 0);
        layoutInflater = LayoutInflater.from(this);
        // The emoji menu is built once, with a single group holding the default emoji set, then
        // placed in the container whose visibility onClick toggles.
        if (emojiconMenu == null) {
            emojiconMenu = (EaseEmojiconMenu) layoutInflater.inflate(R.layout.ease_layout_emojicon_menu, null);
            if (emojiconGroupList == null) {
                emojiconGroupList = new ArrayList<>();
                emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
            }
            ((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupList);
        }
        emojiconMenuContainer.addView(emojiconMenu);
    }

    @Override
    protected void initListener() {
        // emojiconMenu is created in initView, so this listener can only be attached after
        // initView has run.
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Big expressions are ignored; only emoji that carry text are added, turned into
                // smiley spans at the end of the field.
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.getEmojiText() != null) {
                        etContent.append(EaseSmileUtils.getSmiledText(mContext, emojicon.getEmojiText()));
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                if (!TextUtils.isEmpty(etContent.getText())) {
                    // Dispatching a soft-keyboard DEL key event makes the field delete as the
                    // keyboard's delete key does; nothing is dispatched while the field is empty.
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    etContent.dispatchKeyEvent(event);
                }
            }
        });
    }

    @OnClick({R.id.iv_emojicon})
    public void onClick(View view) {
        if (emojiconMenuContainer.getVisibility() == View.VISIBLE) {
            emojiconMenuContainer.setVisibility(View.GONE);
        } else {
            emojiconMenuContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        hw_id = getIntent().getStringExtra("data");
        pl_id = getIntent().getStringExtra("dataone");
    }

    @Override
    protected void onClickRight() {
        // The add-comment row passes null for pl_id and a tapped comment passes its own id, which
        // selects between the two requests.
        if (StringUtil.isEmpty(pl_id)) {
            addHwpl();
        } else {
            plhf();
        }


    }

    // 对货物添加评论
    private void addHwpl() {
        // Trimmed, so text made only of spaces counts as empty and nothing is sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, "请输入评论内容");
            return;
        }
        HttpMethods.getInstance().m_hw_pl(this, this, hw_id, content);
    }

    // 对货物评论添加评论
    private void plhf() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, "请输入评论内容");
            return;
        }
        HttpMethods.getInstance().hwpl_reply(this, this, pl_id, content);
    }

    /**
     * 跳转到Activity
     */
    public static void startActivity(Context context, String hw_id, String pl_id) {
        // context must be an Activity, because the cast below starts this page for a result with
        // request code 100, which the comment list checks in onActivityResult before reloading.
        Intent intent = new Intent(context, EditComentActivity.class);
        intent.putExtra("data", hw_id);
        intent.putExtra("dataone", pl_id);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    @Override
    public void onNext(Object obj, int type) {
        super.onNext(obj, type);
        // Both handled answers are read as HttpResult: state 1 means success, and otherwise
        // message holds the text shown to the user.
        HttpResult hr = (HttpResult) obj;
        switch (type) {
            case HttpMethods.HTTP_COMMENT:
                if (hr.state == 1) {
                    ToastUtil.showToast(this, "评论成功");
                    // RESULT_OK tells the caller to reload; a new comment also shows a toast,
                    // while a reply closes without one.
                    setResult(RESULT_OK);
                    finish();
                } else
                    ToastUtil.showToast(this, hr.message);
                break;
            case HttpMethods.HTTP_HWPL_REPLY: // 回复评论
                if (hr.state == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else
                    ToastUtil.showToast(this, hr.message);
                break;
        }


    }
}
