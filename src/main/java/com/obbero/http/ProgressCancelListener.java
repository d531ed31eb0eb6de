/*
 * Single-method callback fired when a progress display is cancelled.
 */
package com.obbero.http;

/**
 * 用于响应取消操作
 */

public interface ProgressCancelListener {
    void onCancelProgress();
}
