/*
 * Shares a title, text, link and image to Weibo, WeChat chats, WeChat Moments and QQ through
 * ShareSDK. initShareSdk must run first: besides initializing the SDK, it starts a background
 * thread that sets TEST_IMAGE to a local JPEG path. Each share method uses that path as the image
 * when imageUrl is empty. TEST_IMAGE stays null until the thread finishes, and becomes null again
 * if the thread fails. Every share reports its outcome through MyPlatformActionListener, which
 * shows a toast by posting to AppContext.mHandler.
 */
package com.obbero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obbero.yidingds.R;
import com.obbero.yidingds.base.AppContext;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class ShareUtils {
    /**
     * Path of the fallback share image; it is written by the worker thread in initImagePath and
     * reset to null on failure.
     */
    public static String TEST_IMAGE;
    private static final String FILE_NAME = "/share_ydds_pic.jpg";

    /**
     * content is not used here; the posted text joins the title, a fixed prompt and the URL.
     */
    public static void shareSina(String title, String content, String url, String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(title + "点击看详情" + url);
        sp.setUrl(url);
        sp.setTitleUrl(url);  //网友点进链接后，可以看到分享的详情
        if (StringUtil.isEmpty(imageUrl))
            sp.setImagePath(TEST_IMAGE);//确保SDcard下面存在此张图片
        else
            sp.setImageUrl(imageUrl);

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new MyPlatformActionListener()); // 设置分享事件回调
        // 执行图文分享
        weibo.SSOSetting(true);
        weibo.share(sp);

    }

    /**
     * WeChat Moments share sent as a web-page card built from the given title, content and url.
     */
    public static void shareFriends(String title, String content, String url, String imageUrl) {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setTitleUrl(url);
        sp.setUrl(url);
        if (StringUtil.isEmpty(imageUrl))
            sp.setImagePath(TEST_IMAGE);//确保SDcard下面存在此张图片
        else
            sp.setImageUrl(imageUrl);

        plat.setPlatformActionListener(new MyPlatformActionListener()); // 设置分享事件回调
        plat.share(sp);

    }

    /**
     * Identical to shareFriends except that the target is a WeChat chat.
     */
    public static void shareWeiXin(String title, String content, String url, String imageUrl) {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setTitleUrl(url);
        sp.setUrl(url);

        if (StringUtil.isEmpty(imageUrl))
            sp.setImagePath(TEST_IMAGE);//确保SDcard下面存在此张图片
        else
            sp.setImageUrl(imageUrl);

        plat.setPlatformActionListener(new MyPlatformActionListener()); // 设置分享事件回调
        plat.share(sp);
    }

    /**
     * Same parameters and steps again, sent to QQ.
     */
    public static void shareQQ(String title, String content, String url, String imageUrl) {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setTitleUrl(url);
        sp.setUrl(url);

        if (StringUtil.isEmpty(imageUrl))
            sp.setImagePath(TEST_IMAGE);//确保SDcard下面存在此张图片
        else
            sp.setImageUrl(imageUrl);

        plat.setPlatformActionListener(new MyPlatformActionListener()); // 设置分享事件回调
        plat.share(sp);
    }


    public static void initShareSdk(Context context) {
        ShareSDK.initSDK(context);
        initImagePath(context);
    }

    public static void initImagePath(final Context context) {
        // Skipped once a path is set, so repeated init calls do not redo the work. After a failure
        // TEST_IMAGE is null, so the next call tries again.
        if (StringUtil.isEmpty(TEST_IMAGE)) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Uses the external storage root when it is mounted and present, otherwise
                        // the app's private files directory.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                                && Environment.getExternalStorageDirectory().exists()) {
                            TEST_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + FILE_NAME;
                        } else {
                            TEST_IMAGE = context.getFilesDir().getAbsolutePath()
                                    + FILE_NAME;
                        }
                        File file = new File(TEST_IMAGE);
                        // An existing file is kept as it is; otherwise the xicon drawable is
                        // decoded and written out as a quality-100 JPEG.
                        if (!file.exists()) {
                            file.createNewFile();
                            Bitmap pic = BitmapFactory.decodeResource(
                                    context.getResources(), R.drawable.xicon);
                            FileOutputStream fos = new FileOutputStream(file);
                            pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        // Any throwable, whether from file creation, decoding or writing, clears
                        // the path. Shares that have no imageUrl then pass a null image path.
                        TEST_IMAGE = null;
                    }
                }

            }.start();
        }
    }

    /**
     * Turns each share outcome into a toast. The toast runs in a Runnable posted to
     * AppContext.mHandler, so it runs on that handler's thread whichever thread the SDK calls back
     * on.
     */
    static class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The error code i and the throwable are logged before the toast is posted.
            Logger.e("分享错误"+i+"==="+throwable.toString());
            AppContext.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(AppContext.getInstance(), "分享失败");
                }
            });

        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            AppContext.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(AppContext.getInstance(), "分享成功");
                }
            });

        }

        @Override
        public void onCancel(Platform platform, int i) {
            AppContext.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(AppContext.getInstance(), "取消分享");
                }
            });
        }
    }

}
