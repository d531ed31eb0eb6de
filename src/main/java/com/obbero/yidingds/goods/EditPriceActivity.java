/*
 * Asks the user for a price and returns it to the calling activity: on the toolbar's right button
 * the trimmed text goes back as the "price" extra with RESULT_OK and the page closes, while empty
 * input only shows a toast and keeps the page open.
 */
package com.obbero.yidingds.goods;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;

/**
 * 输入价格界面
 */
public class EditPriceActivity extends BaseActivity {


    @BindView(R.id.et_price)
    EditText et_price;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_price;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitlebar(R.string.inputprice, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.complete, 0);

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        String price = et_price.getText().toString().trim();

        if (StringUtil.isEmpty(price)) {
            ToastUtil.showToast(mContext, "请输入价格");
            return;
        }

        Intent intent = new Intent();
        // The caller reads the entered text from the "price" key of the returned intent, as typed
        // apart from trimming.
        intent.putExtra("price", price);
        setResult(RESULT_OK, intent);
        finish();
    }
}
