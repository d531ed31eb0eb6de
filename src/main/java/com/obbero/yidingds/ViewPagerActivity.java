/*
 * Shows a swipeable, zoomable set of images loaded from URLs passed in the launching intent, with
 * an optional caption and an "index/total" label for each page. initView reads the "list",
 * "listtwo", "position" and "title" extras, attaches a SamplePagerAdapter, then jumps to the
 * starting page. When captions are present, a page-change listener keeps the caption and index in
 * step with the selected page. The HackyViewPager's locked flag is written to the state bundle in
 * onSaveInstanceState and read back in recoverSavedInstanceState. Tapping any photo finishes the
 * activity. The static startActivity overloads build intents with the same extra keys that
 * initView reads.
 */
package com.obbero.yidingds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbero.customview.HackyViewPager;
import com.obbero.util.GlideUtil;
import com.obbero.yidingds.base.BaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Activity that uses {@link HackyViewPager} to be able to pan and
 * zoom around multiple images.
 *
 * 图片浏览器
 */
public class ViewPagerActivity extends BaseActivity {

    /**
     * Bundle key used both to save and to restore the pager's locked flag.
     */
    private static final String ISLOCKED_ARG = "isLocked";
    private ViewPager mViewPager;
    private Intent bigIntent;
    private int position;
    private ArrayList<String> urls;
    private ArrayList<String> contents;
    private TextView tv_index, tv_content;
    /**
     * True only when "listtwo" held a non-empty list; every use of contents, tv_index and
     * tv_content is guarded by this flag.
     */
    private boolean isContent;
    /**
     * Number of captions, used as the denominator of the index label.
     */
    private int size;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void recoverSavedInstanceState(Bundle savedInstanceState) {
        super.recoverSavedInstanceState(savedInstanceState);
        // The lock is restored only when there is a saved bundle; a bundle without the key gives
        // false.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            ((HackyViewPager) mViewPager).setLocked(isLocked);
        }
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.pic, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        bigIntent = getIntent();
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        if (bigIntent.hasExtra("list")) {
            urls = (ArrayList<String>) bigIntent.getSerializableExtra("list");
        }
        if (bigIntent.hasExtra("listtwo")) {
            contents = (ArrayList<String>) bigIntent.getSerializableExtra("listtwo");
            // A null or empty caption list leaves isContent false, so the viewer shows images
            // only.
            isContent = contents != null && contents.size() > 0;
        }

        // The caption views are looked up only in this branch, so setContent must not run when
        // isContent is false, because tv_content would still be null.
        if (isContent) {

            tv_index = (TextView) findViewById(R.id.tv_index);
            tv_content = (TextView) findViewById(R.id.tv_content);
            size = contents.size();
            // Fills in page 0's caption before the start position is read; the listener below then
            // updates it on each page change.
            setContent(0);
        }
        if (bigIntent.hasExtra("position")) {
            // If the extra is missing, position keeps its default of 0 and the first image is
            // shown.
            position = bigIntent.getIntExtra("position", 0);
        }
        if (bigIntent.hasExtra("title")) {
            title = bigIntent.getStringExtra("title");
            // Replaces the default R.string.pic title set just above.
            setTitleMiddle(title);
        }
        if (isContent) {
            // The listener is registered only when captions exist; onPageSelected passes the new
            // page index to setContent.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (isContent) {
                        setContent(position);

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // The adapter is attached before setCurrentItem, so the pager has pages to move to when
        // the start position is applied.
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private boolean isViewPagerActive() {
        // False before initView has assigned the pager, which lets onSaveInstanceState skip saving
        // in that case.
        return (mViewPager != null && mViewPager instanceof HackyViewPager);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isViewPagerActive()) {
            // Saves whether the pager is locked so recoverSavedInstanceState can restore it after
            // recreation.
            outState.putBoolean(ISLOCKED_ARG, ((HackyViewPager) mViewPager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Captions are indexed by the same position as the image URLs; for example, position 2 with
     * size 5 shows contents.get(2) and the label "3/5".
     */
    public void setContent(int position) {
        tv_content.setText(contents.get(position));
        tv_index.setText((position + 1) + "/" + size);
    }

    /**
     * Creates one PhotoView per URL when the pager asks for it and removes it when the page is
     * destroyed; isViewFromObject compares by identity because instantiateItem returns the view
     * itself.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count comes only from the URL list; the caption list is not checked here.
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The image is loaded by GlideUtil into the new PhotoView before the view is added to
            // the container.
            GlideUtil.getInstance().loadImage(mContext, photoView, urls.get(position), false);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A tap anywhere on the photo closes the viewer.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Opens the viewer at the given page index, with no captions and the default title.
     */
    public static void startActivity(Context c, ArrayList<String> list, int position) {
        Intent i = new Intent(c, ViewPagerActivity.class);
        i.putExtra("list", list);
        i.putExtra("position", position);
        c.startActivity(i);
    }

    /**
     * Like the overload above, and also passes a title that replaces the default one.
     */
    public static void startActivity(Context c, ArrayList<String> list, int position, String title) {
        Intent i = new Intent(c, ViewPagerActivity.class);
        i.putExtra("list", list);
        i.putExtra("position", position);
        i.putExtra("title", title);
        c.startActivity(i);
    }

    /**
     * content holds one caption per image, in the same order as list; an empty caption list shows
     * no captions.
     */
    public static void startActivity(Context c, ArrayList<String> list, ArrayList<String> content, int position) {
        Intent i = new Intent(c, ViewPagerActivity.class);
        i.putExtra("list", list);
        i.putExtra("listtwo", content);
        i.putExtra("position", position);
        c.startActivity(i);
    }
}
