/*
 * Shows a full-screen paged guide of images and reveals ll_language on the last page. initData
 * builds one ImageView per entry in picss and hands that list to MyViewPagerAdapter, which adds
 * and removes the same view objects as pages. NavigationPageChangeListener keeps currentItem in
 * step with the visible page. ViewPagerTask advances currentItem cyclically and posts to handler,
 * which moves the pager. onStart creates a new single-thread scheduler and onStop shuts it down,
 * because a shut-down executor cannot be reused.
 */
package com.obbero.yidingds.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class GuideActivity extends BaseActivity {
    /**
     * Shown only on the last guide page. It is found by id in initView because it has no binding
     * annotation.
     */
    LinearLayout ll_language;
    private ViewPager guidePages;

    private ArrayList<View> viewList = new ArrayList<>();
    private ImageView[] imageViews;
    private ScheduledExecutorService scheduledExecutorService;
    private int currentItem = 0;
    /**
     * Page images. The array length sets both the page count and the point where currentItem
     * wraps.
     */
    private int[] picss = new int[]{R.drawable.splash, R.drawable.splash, R.drawable.splash, R.drawable.splash};

    @Override
    protected void initView() {
        ll_language = (LinearLayout) findViewById(R.id.ll_language);
        guidePages = (ViewPager) findViewById(R.id.guide_pages);
    }

    @Override
    protected void initData() {
        fillGuanggao(picss);
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // Turns off the base title bar for this full-screen screen.
        setHasTitleBar(false);
    }

    @Override
    protected void initListener() {
        guidePages.addOnPageChangeListener(new NavigationPageChangeListener());
    }

    @Override
    public void onStop() {
        // shutdown stops the executor from taking new tasks. onStart replaces it, so each
        // start/stop cycle gets its own executor.
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_guide;
    }

    @Override
    public void onStart() {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        super.onStart();
    }

    public void fillGuanggao(int[] resIds) {
        for (int i = 0; i < resIds.length; i++) {
            //循环添加图片。
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setImageResource(resIds[i]);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(iv);
        }
        guidePages.setAdapter(new MyViewPagerAdapter(viewList));
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created on the main thread with the activity, so handleMessage runs there. ViewPagerTask
     * sends it a message rather than calling setCurrentItem directly, because views may only be
     * changed on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            guidePages.setCurrentItem(currentItem);
        }
    };


    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // Wraps around: with four images, currentItem 3 becomes 0.
            currentItem = (currentItem + 1) % picss.length;
            //这里需要封装成消息来,不然会报错。
            handler.obtainMessage().sendToTarget();
        }
    }


    public class MyViewPagerAdapter extends PagerAdapter {
        //界面列表
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }


        /**
         * Removes the cached view from the container. Views in viewList are reused, not recreated,
         * when a page comes back into range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //这个方法用来实现从一个元素中删除当前的页面
            container.removeView(mListViews.get(position));
        }


        /**
         * The view itself is returned, so isViewFromObject can match pages by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //这个方法用来实例化一个页面
            container.addView(mListViews.get(position), 0);//添加页卡
            return mListViews.get(position);
        }


        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    class NavigationPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            // With four images the last index is 3. Selecting it shows ll_language, and any other
            // page sets it to INVISIBLE, which keeps its space in the layout.
            if (currentItem == picss.length - 1) {
                ll_language.setVisibility(View.VISIBLE);
            } else {
                ll_language.setVisibility(View.INVISIBLE);
            }
        }
    }
}
