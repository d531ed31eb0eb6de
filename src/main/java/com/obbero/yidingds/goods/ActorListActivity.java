/*
 * initData first creates empty fragment and title lists and hands both to MyFragmentPager2Adapter.
 * It links the TabLayout to the ViewPager, then fills the lists and calls notifyDataSetChanged so
 * tabs and pages appear together. The option list ops drives both the tab titles and the dropdown
 * built by PopupWindowUtil, which the right-hand icon opens.
 */
package com.obbero.yidingds.goods;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.util.DialogUtil;
import com.obbero.util.PopupWindowUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.MyFragmentPager2Adapter;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.base.BaseLazyLoadFragment;
import com.obbero.yidingds.model.DataUtil;
import com.obbero.yidingds.model.OptionsBean;

import java.util.ArrayList;

/**
 * Hosts seven ActorListFragment pages, types 0 to 6, with tab titles built from DataUtil.getops().
 * Picking an entry in the popup jumps to its page. setResultAndFinish returns the chosen item to
 * the caller.
 */
public class ActorListActivity extends BaseActivity {
    MyFragmentPager2Adapter adapter;
    private ArrayList<BaseLazyLoadFragment> mFragments;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    TabLayout tabLayout;
    @BindView(R.id.iv_right)
    ImageView iv_more;
    /**
     * Tab titles made from ops by DialogUtil.getData.
     */
    private ArrayList<String> titleList;
    private ArrayList<OptionsBean> ops;
    /**
     * Dropdown built once in initData; onClick needs it to exist.
     */
    private PopupWindow pw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actor_list;

    }


    @Override
    protected void initView() {
        setTitlebar(R.string.selectdashi, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_right})
    public void onClick(View view) {
        // Size is set to wrap content before every showing, and the popup is anchored below the
        // tapped icon.
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.showAsDropDown(view);
    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        titleList = new ArrayList<>();
        // The adapter holds the same lists that are filled below, so it sees their contents only
        // after notifyDataSetChanged.
        adapter = new MyFragmentPager2Adapter(getSupportFragmentManager(), mFragments, titleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        mFragments.add(ActorListFragment.newInstance(0));
        mFragments.add(ActorListFragment.newInstance(1));
        mFragments.add(ActorListFragment.newInstance(2));
        mFragments.add(ActorListFragment.newInstance(3));
        mFragments.add(ActorListFragment.newInstance(4));
        mFragments.add(ActorListFragment.newInstance(5));
        mFragments.add(ActorListFragment.newInstance(6));
        ops = new ArrayList<>();
        // ops is a new list filled from DataUtil.getops(), and indexOf below searches this
        // activity's own list.
        ops.addAll(DataUtil.getops());
        titleList.addAll(DialogUtil.getData(ops, false));

        adapter.notifyDataSetChanged();
        pw = PopupWindowUtil.getList(this, ops, new PopupWindowUtil.DoWhat3() {
            @Override
            public void doone(OptionsBean opbean) {
                // The picked option's position in ops becomes the page shown, without the swipe
                // animation; e.g. the third option opens page index 2, the fragment of type 2.
                viewPager.setCurrentItem(ops.indexOf(opbean), false);
                PopupWindowUtil.dissPw(pw);
            }
        });

    }


    public void setResultAndFinish(String name, String id) {
        // The caller reads the name under "data" and the id under "datatwo", together with
        // RESULT_OK.
        Intent i = new Intent();
        i.putExtra("data", name);
        i.putExtra("datatwo", id);
        setResult(RESULT_OK, i);
        finish();

    }


}
