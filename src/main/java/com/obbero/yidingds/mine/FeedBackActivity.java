/*
 * Lets the user pick one report reason from five rows, each showing a check mark image when
 * chosen. Every row click goes through onClick to check, which clears the other four flags and
 * marks and then toggles the tapped row. As a result at most one row is ever marked, and tapping
 * the marked row leaves none. The right title button handler ends with finish.
 */
package com.obbero.yidingds.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;

/**
 * 举报页面
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Check mark images; imageView11 through imageView15 pair with rl_tab1 through rl_tab5 in that
     * order.
     */
    @BindView(R.id.imageView11)
    ImageView ivTab1;
    @BindView(R.id.imageView12)
    ImageView ivTab2;
    @BindView(R.id.imageView13)
    ImageView ivTab3;
    @BindView(R.id.imageView14)
    ImageView ivTab4;
    @BindView(R.id.imageView15)
    ImageView ivTab5;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.rl_tab3)
    RelativeLayout rlTab3;
    @BindView(R.id.rl_tab4)
    RelativeLayout rlTab4;
    @BindView(R.id.rl_tab5)
    RelativeLayout rlTab5;

    /**
     * Selection flags, one per row; check keeps at most one of them true and keeps each in step
     * with its image's visibility.
     */
    private boolean isCheck1 = false;
    private boolean isCheck2 = false;
    private boolean isCheck3 = false;
    private boolean isCheck4 = false;
    private boolean isCheck5 = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.jubao, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.sumit,0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife binds this to the five rows, and each id is passed on unchanged to check.
     */
    @OnClick({R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4, R.id.rl_tab5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                check(R.id.rl_tab1);
                break;
            case R.id.rl_tab2:
                check(R.id.rl_tab2);
                break;
            case R.id.rl_tab3:
                check(R.id.rl_tab3);
                break;
            case R.id.rl_tab4:
                check(R.id.rl_tab4);
                break;
            case R.id.rl_tab5:
                check(R.id.rl_tab5);
                break;
        }
    }

    @Override
    protected void onClickRight() {
        // finish closes the screen; the flags are not read here.
        super.onClickRight();
        finish();
    }

    /**
     * Each case first clears the other four rows, then flips its own flag and mark. Example: with
     * row 2 marked, tapping row 4 hides row 2's mark and shows row 4's; tapping row 4 again hides
     * it and leaves nothing marked.
     */
    private void check(int id) {

        switch (id) {
            case R.id.rl_tab1:
                // Clearing the other rows before the toggle is what keeps the selection to at most
                // one row.
                isCheck2 = false;
                isCheck3 = false;
                isCheck4 = false;
                isCheck5 = false;
                ivTab2.setVisibility(View.INVISIBLE);
                ivTab3.setVisibility(View.INVISIBLE);
                ivTab4.setVisibility(View.INVISIBLE);
                ivTab5.setVisibility(View.INVISIBLE);

                // Toggle: a marked row is cleared, and an unmarked one becomes the only marked
                // row.
                if (isCheck1) {
                    isCheck1 = false;
                    ivTab1.setVisibility(View.INVISIBLE);

                } else {
                    isCheck1 = true;
                    ivTab1.setVisibility(View.VISIBLE);
                }

                break;
            // Same steps as row 1, with row 2 as the toggled row; rows 3 to 5 below follow the
            // same pattern.
            case R.id.rl_tab2:
                isCheck1 = false;
                isCheck3 = false;
                isCheck4 = false;
                isCheck5 = false;
                ivTab1.setVisibility(View.INVISIBLE);
                ivTab3.setVisibility(View.INVISIBLE);
                ivTab4.setVisibility(View.INVISIBLE);
                ivTab5.setVisibility(View.INVISIBLE);
                if (isCheck2) {
                    isCheck2 = false;
                    ivTab2.setVisibility(View.INVISIBLE);

                } else {
                    isCheck2 = true;
                    ivTab2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_tab3:
                isCheck1 = false;
                isCheck2 = false;
                isCheck4 = false;
                isCheck5 = false;

                ivTab1.setVisibility(View.INVISIBLE);
                ivTab2.setVisibility(View.INVISIBLE);
                ivTab4.setVisibility(View.INVISIBLE);
                ivTab5.setVisibility(View.INVISIBLE);

                if (isCheck3) {
                    isCheck3 = false;
                    ivTab3.setVisibility(View.INVISIBLE);

                } else {
                    isCheck3 = true;
                    ivTab3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_tab4:
                isCheck1 = false;
                isCheck2 = false;
                isCheck3 = false;
                isCheck5 = false;

                ivTab1.setVisibility(View.INVISIBLE);
                ivTab2.setVisibility(View.INVISIBLE);
                ivTab3.setVisibility(View.INVISIBLE);
                ivTab5.setVisibility(View.INVISIBLE);

                if (isCheck4) {
                    isCheck4 = false;
                    ivTab4.setVisibility(View.INVISIBLE);

                } else {
                    isCheck4 = true;
                    ivTab4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_tab5:
                isCheck1 = false;
                isCheck2 = false;
                isCheck3 = false;
                isCheck4 = false;
                ivTab1.setVisibility(View.INVISIBLE);
                ivTab2.setVisibility(View.INVISIBLE);
                ivTab3.setVisibility(View.INVISIBLE);
                ivTab4.setVisibility(View.INVISIBLE);
                if (isCheck5) {
                    isCheck5 = false;
                    ivTab5.setVisibility(View.INVISIBLE);

                } else {
                    isCheck5 = true;
                    ivTab5.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
