/*
 * Shows the current user's avatar, nickname and QR code image, all read from the UserInfoBean
 * singleton, and lets the right title-bar button save the QR code to the gallery. Glide loads the
 * QR image asynchronously into the bitmap field. That field is the only state shared between
 * loading and saving, so saving does nothing until the load has finished.
 */
package com.obbero.yidingds.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obbero.util.FileUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.UserInfoBean;

import java.io.File;

public class QrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Set only when Glide delivers the QR image; it is null before that and after onDestroy.
     */
    private Bitmap bitmap;
    private File file;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitlebar(R.string.qrcode, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.save, 0);
        GlideUtil.getInstance().loadCircleImage(mIvHeader, UserInfoBean.getInstance().getUseravatar());
        Glide.with(this).load(UserInfoBean.getInstance().getQrcode())
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bitmap = resource;
                mIvQrcode.setImageBitmap(bitmap);
            }
        });
        mTvName.setText(UserInfoBean.getInstance().getNickname());
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, QrCodeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onClickRight() {
        // A tap before the image has arrived is ignored and shows no message.
        if (bitmap != null) {
            //保存到相册
            FileUtil.saveImageToGallery(this, bitmap);
            ToastUtil.showToast(this, "保存成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bitmap = null;
    }
}
