/*
 * A ViewPager that can be locked against paging and that swallows the IllegalArgumentException its
 * intercept step can throw during multi-touch. While isLocked is true, both touch hooks return
 * false, so swipes stay with the child views; setLocked can switch this at any time.
 */
package com.obbero.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * PhotoView 缩放时 ViewPager 会抛 IllegalArgumentException，这里吞掉；锁定后不翻页
 */
public class HackyViewPager extends ViewPager {

    private boolean isLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When unlocked, paging works as usual; the catch returns false so the gesture stays with
        // the child instead of crashing the app.
        if (!isLocked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits: when locked, super is never called, so no page drag can start.
        return !isLocked && super.onTouchEvent(event);
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
