/*
 * Home screen whose labels each open another screen. It supplies the BaseActivity hooks: the
 * layout id, data setup that reveals the content and sets the title, and a click listener for
 * every id in ENTRIES. onClick maps the tapped id to its screen. Some screens open through the
 * inherited startActivity(Class), and others through the target's own static starter, which can
 * pass extras such as the 0 given to OrderActivity.
 */
package com.obbero.yidingds;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.chat.SystemMessageActivity;
import com.obbero.yidingds.chat.ZanCommentActivity;
import com.obbero.yidingds.mine.ActorDetailsActivity;
import com.obbero.yidingds.mine.GoodsFindActivity;
import com.obbero.yidingds.mine.MasterDetailActivity;
import com.obbero.yidingds.mine.MyIncomeActivity;
import com.obbero.yidingds.mine.QrCodeActivity;
import com.obbero.yidingds.mine.SettingActivity;
import com.obbero.yidingds.order.OrderActivity;

/**
 * 首页：进入各个页面的入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every id here must exist in activity_main, because initListener sets listeners on
     * findViewById's result without a null check; a new entry also needs a case in onClick.
     */
    private static final int[] ENTRIES = {R.id.tv_master_detail, R.id.tv_actor_details, R.id.tv_goods_find,
            R.id.tv_my_order, R.id.tv_my_income, R.id.tv_qrcode, R.id.tv_system_message, R.id.tv_zan_comment,
            R.id.tv_setting};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Nothing is fetched for this screen, so its content is shown at once.
        mProgressLayout.showContent();
        setTitlebar(R.string.app_name, false, 0, 0, false, 0, 0);
    }

    @Override
    protected void initListener() {
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids that are not listed in the switch are ignored.
        switch (view.getId()) {
            case R.id.tv_master_detail:// 大师主页
                startActivity(MasterDetailActivity.class);
                break;
            case R.id.tv_actor_details:
                startActivity(ActorDetailsActivity.class);
                break;
            case R.id.tv_goods_find:// 发现好物
                GoodsFindActivity.startActivity(this);
                break;
            case R.id.tv_my_order:// 我的订单
                OrderActivity.startActivity(this, 0);
                break;
            case R.id.tv_my_income:// 我的收入
                MyIncomeActivity.startActivity(this);
                break;
            case R.id.tv_qrcode:// 我的二维码
                QrCodeActivity.startActivity(this);
                break;
            case R.id.tv_system_message:// 系统消息
                startActivity(SystemMessageActivity.class);
                break;
            case R.id.tv_zan_comment:// 评论与赞
                startActivity(ZanCommentActivity.class);
                break;
            case R.id.tv_setting:// 设置
                SettingActivity.startActivity(this);
                break;
        }
    }

    /**
     * Static starter so that callers need not build the Intent themselves.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
