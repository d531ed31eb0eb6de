/*
 * Shows orders in five tabs (all, awaiting payment, awaiting shipment, awaiting receipt, awaiting
 * review). Each tab is an OrderFragment held in a ViewPager that is linked to a TabLayout. The
 * page opens on the tab index passed as the "data" extra. refresh and setSelection let other code
 * reload a tab's fragment or switch tabs by position.
 */
package com.obbero.yidingds.order;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.MyFragmentPager2Adapter;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.base.BaseLazyLoadFragment;

import java.util.ArrayList;

/**
 * 我的订单
 */

public class OrderActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        // Starting tab index; it defaults to 0, the "全部" tab.
        pos = getIntent().getIntExtra("data",0);
    }

    @Override
    protected void initListener() {

    }

    ArrayList<String> titles;

    ArrayList<BaseLazyLoadFragment> mFragments;
    MyFragmentPager2Adapter adapter;

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待支付");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        mProgressLayout.showContent();
        setTitlebar(R.string.myorder, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        mFragments = new ArrayList<>();
        // The fragment status codes are 0, 2, 3, 4 and 5 (1 is skipped), so a tab's position
        // differs from its code; this list must stay in the same order as titles.
        mFragments.add(OrderFragment.newInstance(0));
        mFragments.add(OrderFragment.newInstance(2));
        mFragments.add(OrderFragment.newInstance(3));
        mFragments.add(OrderFragment.newInstance(4));
        mFragments.add(OrderFragment.newInstance(5));
        adapter = new MyFragmentPager2Adapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, so the tab strip highlights the same starting page.
        viewPager.setCurrentItem(pos);
    }

    /**
     * pos is a tab position from 0 to 4, not an order status code.
     */
    public static void startActivity(Context c, int pos) {
        Intent i = new Intent(c, OrderActivity.class);
        i.putExtra("data",pos);
        c.startActivity(i);
    }

    /**
     * pos is a tab index, not a status code; the cast holds because initData fills mFragments only
     * with OrderFragment instances.
     */
    public void refresh(int pos) {
        ((OrderFragment) mFragments.get(pos)).onrefresh();
    }

    public void setSelection(int pos){
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        if(tab!=null){
            tab.select();
        }
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
    }
}
