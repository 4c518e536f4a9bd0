// Stand-in for the game SDK's callback interface, which is not available here.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess();

    void onFailed(String message);
}
