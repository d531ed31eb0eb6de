/*
 * Signs the user in on two services in turn. The login button checks the input with checkData and
 * sends the account and password through HttpMethods.doLogin. On success, onNext stores the
 * returned account in UserInfoBean, binds the push alias and calls login, which signs into the
 * EMClient chat service with an id built by ChatUtil.getHXID. When the chat login succeeds, the
 * screen opens SelectTagActivity on a first login or MainActivity otherwise, then finishes.
 * initData clears stored user state first, so opening this screen drops any saved local session.
 */
package com.obbero.yidingds.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.obbero.http.HttpMethods;
import com.obbero.util.ChatUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.MyClickableSpan;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.MainActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.jpush.JPushUtils;
import com.obbero.yidingds.model.AccountInfoBean;
import com.obbero.yidingds.model.UserInfoBean;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.ib_one)
    ImageButton mIbOne;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    /**
     * Toggled by setPwdShow. False means the password is masked.
     */
    private boolean showPassword;
    /**
     * Set before the chat login starts and cleared when the progress dialog is cancelled. onError
     * checks it so that a cancelled attempt shows no error toast.
     */
    private boolean progressShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        MyClickableSpan.setTextLine(mTvTwo, 0);
        GlideUtil.getInstance().loadCircleImage(mIvPic,R.drawable.xicon);
    }

    @Override
    protected void initListener() {


    }

    @OnClick({R.id.ib_one, R.id.tv_two, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_one:// 点击显示隐藏密码
                setPwdShow();
                break;
            case R.id.tv_two:// 跳转到忘记密码
                ForgetPwdActivity.startActivity(mContext);
                break;
            case R.id.btn_login:// 登录
                String errmsg = checkData();
                if (StringUtil.isEmpty(errmsg)) {
                    HttpMethods.getInstance().doLogin(this, this, getAccount(), getPwd());
                } else {
                    ToastUtil.showToast(mContext, errmsg);
                }
                break;
        }
    }

    public String getPwd() {
        return mEtPwd.getText() + "";
    }

    public String getAccount() {
        return mEtAccount.getText() + "";
    }

    /**
     * Each check after the first runs only while errmsg is still empty, so the first failure wins,
     * in this order: password empty, password isRange(6, 12), account empty, account length 11.
     * For example, a 10-digit account with a valid password gives the account format message.
     */
    public String checkData() {
        String errmsg = "";

        if (StringUtil.isEmpty(getPwd())) {
            errmsg = "密码不能为空";
        }
        if (StringUtil.isEmpty(errmsg) && !StringUtil.isRange(getPwd(), 6, 12)) {
            errmsg = "密码格式不对";
        }
        if (StringUtil.isEmpty(errmsg) && StringUtil.isEmpty(getAccount())) {
            errmsg = "账号不能为空";
        }
        if (StringUtil.isEmpty(errmsg) && getAccount().length() != 11) {
            errmsg = "账号或手机号格式不对";
        }
        return errmsg;
    }

    @Override
    protected void initData() {
        mProgressLayout.showContent();
        setTitlebar(R.string.login, false, 0,
                0, false, 0,
                0);
        UserInfoBean.getInstance().setLogin(false);
        UserInfoBean.getInstance().clearUserInfo(this);
    }

    /**
     * 设置密码是否显示
     */
    public void setPwdShow() {
        if (!showPassword) {
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
        } else {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
        }
        showPassword = !showPassword;
        // Puts the cursor back at the end of the text after the transformation changes.
        mEtPwd.setSelection(mEtPwd.getText().toString().length());

        // The button's selected state mirrors showPassword.
        mIbOne.setSelected(showPassword);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onNext(Object o, int httpcode) {
        switch (httpcode) {
            case HttpMethods.HTTP_DOLOGIN:
                AccountInfoBean accountInfoBean = (AccountInfoBean) o;
                if (accountInfoBean.state == 1) {
                    // 登录成功
                    UserInfoBean.getInstance().setAccess(accountInfoBean);
                    // setAccess has just stored the account, so setBieMing and login can read the
                    // user id from UserInfoBean.
                    JPushUtils.setBieMing();
                    login();
                } else {
                    ToastUtil.showToast(mContext, accountInfoBean.message);
                }
                break;
        }
    }

    public void login() {
        // With no network the chat login is skipped and the user stays on this screen, although
        // the HTTP login has already stored the account.
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        progressShow = true;

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d(TAG, "EMClient.getInstance().onCancel");
                progressShow = false;
            }
        });
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();

        // close DemoDB before login
        DemoDBManager.getInstance().closeDB();

        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(ChatUtil.getHXID(UserInfoBean.getInstance().getUserid(), 1));

        final long start = System.currentTimeMillis();
        // call login method
        Log.d(TAG, "EMClient.getInstance().login");
        // Logs in with the same getHXID(userid, 1) value set as the current user name above, and
        // the fixed password ChatUtil.hxpw.
        EMClient.getInstance().login(ChatUtil.getHXID(UserInfoBean.getInstance().getUserid(), 1), ChatUtil.hxpw, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");


                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's display name
                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(
                        UserInfoBean.getInstance().getNickname());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                // The dialog is dismissed only while the activity is not finishing and the dialog
                // is still showing.
                if (!LoginActivity.this.isFinishing() && pd.isShowing()) {
                    pd.dismiss();
                }
                // equals is called on the literal, so a null getOneLogin value safely falls
                // through to MainActivity. Only "1" selects the tag-picking screen.
                if ("1".equals(UserInfoBean.getInstance().getOneLogin())) {
                    SelectTagActivity.startActivity(mContext);
                } else {
                    MainActivity.startActivity(mContext);
                }
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // progressShow is false after the dialog was cancelled, so the error is dropped.
                if (!progressShow) {
                    return;
                }
                // Dismissing the dialog and showing the toast are posted to the UI thread with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
