/*
 * Generic success callback receiving the emitted data plus an int type tag.
 */
package com.obbero.http;

/**
 * 成功回调处理
 */

public interface SubscriberOnNextListener<T> {

    void onNext(T data, int type);

}
