// Stand-in for the game SDK, which is not available here: it only shows the privacy page.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    /** Shows the privacy page; Agree calls onSuccess, Refuse calls onFailed. */
    public void showPrivace(Activity activity, final BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy")
                .setMessage("Please read and agree to the privacy policy to play.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("Refuse", (dialog, which) -> callBack.onFailed("privacy refused"))
                .show();
    }
}
