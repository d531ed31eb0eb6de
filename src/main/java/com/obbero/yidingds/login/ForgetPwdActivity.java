/*
 * Collects a phone number, verification code and new password for password recovery. The get-code
 * button sends the phone number through HttpMethods.sendCode and starts TimeCount, which locks the
 * button and shows the seconds left until the countdown finishes. onNext reports only a failed
 * send. The confirm button runs checkData and finishes the screen when it returns an empty
 * message, and otherwise shows the message as a toast.
 */
package com.obbero.yidingds.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.Constant;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_getcode)
    Button mBtnGetcode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    /**
     * Created in initData and cancelled in onDestroy. initData must run before the get-code button
     * is pressed, since onClick calls start on this field.
     */
    private TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_todo, R.id.btn_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_todo:// 完成（确定）
                String errmsg = checkData();
                if (StringUtil.isEmpty(errmsg)) {
                    finish();
                } else {
                    ToastUtil.showToast(mContext, errmsg);
                }
                break;
            case R.id.btn_getcode:// 获取验证码
                // The countdown starts right after the request is sent, not when the response
                // arrives, so the button stays locked even if sending fails.
                if (!StringUtil.isEmpty(getPhone())) {
                    HttpMethods.getInstance().sendCode(this,this,getPhone());
                    timeCount.start();
                } else {
                    ToastUtil.showToast(mContext, "手机号不能为空");
                }
                break;
        }
    }

    public String getPwd() {
        // Appending an empty string turns the Editable into a String, as the other two getters
        // also do.
        return mEtPwd.getText() + "";
    }

    public String getPhone() {
        return mEtPhone.getText() + "";
    }

    public String getCode() {
        return mEtCode.getText() + "";
    }

    /**
     * Every check runs, and each later failure overwrites the earlier message, so the last failing
     * check wins. The precedence is phone, then code, then the password checks. For example, with
     * a phone filled in, the code empty and password "abc", the code message is returned.
     */
    public String checkData() {
        String errmsg = "";
        if (StringUtil.isEmpty(getPwd())) {
            errmsg = "密码不能为空";
        }
        if (!StringUtil.isRange(getPwd(), 6, 12)) {
            errmsg = "密码格式不对";
        }
        if (StringUtil.isEmpty(getCode())) {
            errmsg = "验证码不能为空";
        }
        if (StringUtil.isEmpty(getPhone())) {
            errmsg = "手机号不能为空";
        }
        return errmsg;
    }

    @Override
    protected void initData() {
        mProgressLayout.showContent();
        setTitlebar(R.string.findpwd, true, 0,
                R.mipmap.action_menu_arrow_left, true, 0,
                R.drawable.icon_phone);
        // Counts down Constant.GETCODETIME milliseconds with a tick every 1000 ms.
        timeCount = new TimeCount(Constant.GETCODETIME, 1000);
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        StringUtil.call(mContext,"10000000000");
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onNext(Object o, int httpcode) {
        switch (httpcode) {
            case HttpMethods.HTTP_SENDCODE:
                HttpResult httpResult = (HttpResult) o;
                // Success needs no action because the countdown already started in onClick. Only a
                // failure is shown.
                if (httpResult.state==1){

                }else{
                    ToastUtil.showToast(mContext,httpResult.message);
                }
                break;
        }
    }

    /**
     * An inner class so the ticks can update mBtnGetcode. Integer division shows whole seconds
     * left, so 59500 ms shows 59.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mBtnGetcode.setText("重新发送");
            mBtnGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickable is reset on every tick, which keeps the button locked while counting.
            // onFinish makes it clickable again.
            mBtnGetcode.setClickable(false);
            mBtnGetcode.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the activity is destroyed.
        timeCount.cancel();
    }
}
