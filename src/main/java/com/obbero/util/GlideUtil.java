/*
 * Loads images into ImageViews through Glide 3 from a URL, local path or drawable resource, either
 * as-is, center-cropped, at a fixed pixel size, or clipped to a circle. The circle variants call
 * asBitmap() so that the private CircleTarget receives a decoded Bitmap and can wrap it in a
 * circular RoundedBitmapDrawable before it is shown. The avatar variant also shows a default
 * drawable while loading and on failure. A lazily created singleton holds no state, so every call
 * is independent of the others.
 */
package com.obbero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.obbero.yidingds.R;

/**
 * 图片加载 (Glide 3)
 */
public class GlideUtil {

    /**
     * Holds no state; getInstance creates it on first use and then returns the same object.
     */
    private static GlideUtil instance;

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * @param isCenterCrop true-裁剪铺满 false-原样
     */
    public void loadImage(Context context, ImageView imageView, String url, boolean isCenterCrop) {
        // centerCrop scales the image to fill the view and crops whatever overflows; the other
        // branch adds no transformation of its own.
        if (isCenterCrop) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public void loadImage(Context context, ImageView imageView, int resId, boolean isCenterCrop) {
        if (isCenterCrop) {
            Glide.with(context).load(resId).centerCrop().into(imageView);
        } else {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /**
     * 圆形图片
     */
    public void loadCircleImage(ImageView imageView, String url) {
        // Uses the ImageView's own context, so it delegates to the three-argument overload below.
        loadCircleImage(imageView.getContext(), imageView, url);
    }

    public void loadCircleImage(ImageView imageView, int resId) {
        // asBitmap is required because CircleTarget is a BitmapImageViewTarget and accepts only a
        // Bitmap; centerCrop runs before the circle is applied.
        Glide.with(imageView.getContext()).load(resId).asBitmap().centerCrop().into(new CircleTarget(imageView));
    }

    public void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(new CircleTarget(imageView));
    }

    /**
     * 圆形头像，加载前和失败时显示默认头像
     */
    public void loadCircleHearImage(ImageView imageView, String url) {
        // The xicon drawable fills the view before the load finishes and replaces the image if the
        // load fails, so a bad URL still shows the default avatar.
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop()
                .placeholder(R.drawable.xicon).error(R.drawable.xicon).into(new CircleTarget(imageView));
    }

    /**
     * 指定宽高加载（本地路径或网络地址）
     */
    public void loadOverrideImage(Context context, ImageView imageView, String url, int width, int height) {
        // override asks Glide for width x height pixels, and centerCrop then fills exactly that
        // size; for example, override(200, 200) yields a 200x200 cropped image whatever the view
        // measures.
        Glide.with(context).load(url).override(width, height).centerCrop().into(imageView);
    }

    /**
     * Target that swaps the decoded bitmap for a circular drawable instead of setting the bitmap
     * directly.
     */
    private static class CircleTarget extends BitmapImageViewTarget {

        CircleTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void setResource(Bitmap resource) {
            // view is the ImageView held by the parent target; its Resources give the drawable the
            // screen density.
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
            // setCircular(true) rounds the drawable by half its shorter side, which clips the
            // bitmap to a circle.
            circularBitmapDrawable.setCircular(true);
            view.setImageDrawable(circularBitmapDrawable);
        }
    }
}
