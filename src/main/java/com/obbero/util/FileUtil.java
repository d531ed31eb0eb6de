/*
 * File helpers for uploads and the gallery: one filters picked paths down to local files, the
 * other writes a Bitmap into MediaStore as a JPEG.
 */
package com.obbero.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * 待上传的本地图片：跳过添加按钮和已上传的网络图片
     */
    public static List<File> getFiles(Context context, List<String> paths) {
        List<File> files = new ArrayList<>();
        if (paths == null) {
            return files;
        }
        for (String path : paths) {
            // Skips the add-button placeholder Constant.addPhoto and any path that
            // StringUtil.isUrl accepts, keeping only local paths; a null list yields an empty one.
            if (Constant.addPhoto.equals(path) || StringUtil.isUrl(path)) {
                continue;
            }
            files.add(new File(path));
        }
        return files;
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        ContentValues values = new ContentValues();
        // The file is named with the current milliseconds plus .jpg, and MediaStore chooses where
        // it is stored.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // When the insert returns null, nothing is written.
        if (uri == null) {
            return;
        }
        try {
            OutputStream os = context.getContentResolver().openOutputStream(uri);
            // 100 is the highest JPEG quality. An IOException is only logged, so the caller gets
            // no sign of a failed write.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
