/*
 * An RxJava Subscriber that shows the hosting BaseActivity's wait dialog when it starts. It passes
 * each result to SubscriberOnNextListener together with the request type, and hides the dialog on
 * completion or on error. The dialog is used only when showDialog is true and the context is a
 * BaseActivity; any other context skips it without notice. onCancelProgress lets a cancelled
 * progress dialog unsubscribe from the request.
 */
package com.obbero.http;

import android.content.Context;

import com.obbero.util.ToastUtil;
import com.obbero.yidingds.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 请求订阅者：开始时显示等待框，结果连同请求码交给 SubscriberOnNextListener，出错时提示
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    /**
     * The request code is passed back with every onNext, so one listener can tell apart the
     * results of several requests.
     */
    private int type;
    private boolean showDialog;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, int type) {
        this(mSubscriberOnNextListener, context, type, true);
    }

    /**
     * showDialog false: no wait dialog (the caller shows its own refresh spinner).
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, int type, boolean showDialog) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.type = type;
        this.showDialog = showDialog;
    }

    private void showProgressDialog() {
        if (showDialog && context instanceof BaseActivity) {
            ((BaseActivity) context).showWaitDialog();
        }
    }

    private void dismissProgressDialog() {
        if (showDialog && context instanceof BaseActivity) {
            ((BaseActivity) context).dismissWaitDialog();
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // A timeout or a refused connection shows a network message, and any other error shows a
        // generic one; both cases log the message.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ToastUtil.showToast(context, "网络中断，请检查您的网络状态");
        } else {
            ToastUtil.showToast(context, "请求失败，请稍后重试");
        }
        Logger.e("error:" + e.getMessage());
        // The dialog is also dismissed here, because a subscriber that ends with an error does not
        // receive onCompleted.
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        mSubscriberOnNextListener.onNext(t, type);
    }

    @Override
    public void onCancelProgress() {
        // The guard makes a repeated cancel do nothing.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
