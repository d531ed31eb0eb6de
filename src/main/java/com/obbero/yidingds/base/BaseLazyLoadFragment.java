/*
 * Fragment base that builds its view in a fixed order but defers getData until the view exists and
 * the fragment is visible, once per view. Both onActivityCreated and setUserVisibleHint call
 * lazyLoad, so the load starts whichever of the two conditions becomes true last. onDestroyView
 * clears both flags, so a recreated view loads again. It also serves as a network callback with an
 * empty onNext for subclasses to override.
 */
package com.obbero.yidingds.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obbero.http.SubscriberOnNextListener;

/**
 * 懒加载 Fragment：视图创建后依次 initView、initData、initListener，第一次可见时 getData
 */
public abstract class BaseLazyLoadFragment extends Fragment implements SubscriberOnNextListener {

    protected Context ctx;
    private Unbinder unbinder;
    /**
     * 视图是否已创建
     */
    private boolean isViewCreated;
    /**
     * 数据是否已加载
     */
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ctx holds the host activity rather than the context argument and is not cleared here on
        // detach.
        ctx = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayout(), container, false);
        // Binding comes before initView, so subclasses can already use their bound fields there.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        // This is set only after the three init steps, so getData can never run before them.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is not in a pager, whose visible hint defaults to true and so
        // never changes.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // In a pager, an offscreen page built with hint false does not load; swiping to it sets
        // the hint to true and loads once, and later swipes are stopped by isLoaded.
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
        // unbinder was set in onCreateView, which always runs before onDestroyView.
        unbinder.unbind();
    }

    public abstract int getContentViewLayout();

    protected void initView() {
    }

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void getData();

    @Override
    public void onNext(Object result, int type) {

    }
}
