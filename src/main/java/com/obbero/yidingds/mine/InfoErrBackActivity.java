/*
 * A feedback form: it shows the service phone number, which dials when tapped, and the title bar's
 * right button sends the text from et_price with error_feedback. The reply arrives in onNext,
 * where success shows a toast and closes the screen.
 */
package com.obbero.yidingds.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.UserInfoBean;

public class InfoErrBackActivity extends BaseActivity {


    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.tv_call)
    TextView tv_call;
    /**
     * Holds the text of the last submit attempt.
     */
    private String data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_errinfoback;
    }

    @Override
    protected void initView() {
        // The phone number is read once, when the view is set up.
        tv_call.setText("联系平台："+ UserInfoBean.getInstance().getServicephone());

    }

    @Override
    protected void initListener() {
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the number as read at tap time, which may differ from the one shown if it
                // changed since.
                StringUtil.call(mContext, UserInfoBean.getInstance().getServicephone());

            }
        });
    }

    @Override
    protected void initData() {
        // The right side of the title bar is a text button whose tap runs onClickRight.
        setTitlebar(R.string.errinfofeedback, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.sumit, 0);
    }

    public static void startActivity(Context c){
        Intent i=new Intent(c,InfoErrBackActivity.class);
        c.startActivity(i);
    }

    @Override
    protected void onClickRight() {
        // Appending "" turns the editable text into a String.
        data=et_price.getText()+"";
        // When StringUtil.isEmpty reports the text empty, a toast is shown and nothing is sent.
        if(StringUtil.isEmpty(data)){
            ToastUtil.showToast(this,"内容不能为空");
        }else{
            HttpMethods.getInstance().error_feedback(this,this,data);
        }
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            // HTTP_ERRORFEEDBACK is the feedback response. Success closes the screen; failure keeps
            // the text so it can be sent again.
            case HttpMethods.HTTP_ERRORFEEDBACK:
                HttpResult result=(HttpResult)o;
                if(result.state==1){
                    ToastUtil.showToast(this,"反馈成功");
                    finish();

                }else{
                    ToastUtil.showToast(this,result.message);
                }
                break;
        }

    }

}
