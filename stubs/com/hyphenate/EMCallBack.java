// Stand-in for the Hyphenate (Easemob) chat SDK 3.x: only the members this app calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
