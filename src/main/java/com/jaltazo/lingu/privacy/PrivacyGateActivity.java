/*
 * Gates app start behind a consent page from an SDK reached only through reflection, then hands
 * off to the game's splash Activity. onCreate checks a stored int flag: if it equals 1 it launches
 * the next Activity at once, otherwise it asks the SDK to show the page and passes a dynamic proxy
 * as the callback. The proxy's success path stores the flag and moves on, while its failure path
 * finishes and kills the process. The shared handled field lets only the first callback act.
 */
package com.jaltazo.lingu.privacy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Shows the QuickSDK privacy page (calling Sdk.showPrivace via reflection)
 * before starting the game's splash Activity. If the user refuses, the
 * process is killed.
 *
 * The agreement flag is stored in Unity's PlayerPrefs file, so later launches
 * go straight to the game.
 */
public class PrivacyGateActivity extends Activity {

    private static final String TAG = "PrivacyGate";
    /**
     * The preferences file name is the package name plus this suffix, so a package p gives the
     * file p.v2.playerprefs.
     */
    private static final String UNITY_PREFS_SUFFIX = ".v2.playerprefs"; // matches Unity's PlayerPrefs file
    private static final String AGREED_KEY = "quicksdk_privace_agreed_v1";
    private static final String NEXT_ACTIVITY = "com.qk.game.SplashActivity";

    /**
     * Read and set only on the UI thread; once true, later success or failure callbacks return
     * early, so one launch cannot both proceed and quit.
     */
    private boolean handled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAgreed()) {
            goNext();
            return;
        }
        showPrivace();
    }

    private SharedPreferences unityPrefs() {
        return getSharedPreferences(getPackageName() + UNITY_PREFS_SUFFIX, MODE_PRIVATE);
    }

    private boolean isAgreed() {
        try {
            // A missing key reads as 0, so only an explicitly stored 1 counts as agreed; a read
            // failure also counts as not agreed and shows the page again.
            return unityPrefs().getInt(AGREED_KEY, 0) == 1;
        } catch (Throwable t) {
            Log.w(TAG, "read agreed flag failed", t);
            return false;
        }
    }

    private void markAgreed() {
        try {
            // commit writes synchronously, so the flag is saved before goNext finishes this
            // Activity.
            unityPrefs().edit().putInt(AGREED_KEY, 1).commit();
        } catch (Throwable t) {
            Log.w(TAG, "write agreed flag failed", t);
        }
    }

    private void goNext() {
        try {
            Intent it = new Intent();
            it.setClassName(getPackageName(), NEXT_ACTIVITY);
            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(it);
        } catch (Throwable t) {
            Log.e(TAG, "start " + NEXT_ACTIVITY + " failed", t);
        }
        // finish runs even when the launch throws, so this gate Activity does not stay open behind
        // the game.
        finish();
    }

    private void showPrivace() {
        try {
            Class<?> sdkClass = Class.forName("com.quicksdk.Sdk");
            Class<?> callbackInterface = Class.forName("com.quicksdk.BaseCallBack");
            Object sdk = sdkClass.getMethod("getInstance").invoke(null);
            Object callback = Proxy.newProxyInstance(
                    callbackInterface.getClassLoader(),
                    new Class<?>[] { callbackInterface },
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method m, Object[] args) {
                            String name = m.getName();
                            if ("onSuccess".equals(name)) {
                                onAgree();
                            } else if ("onFailed".equals(name)) {
                                onRefuse();
                            } else if ("toString".equals(name)) {
                                return "PrivacyGateCallBack";
                            } else if ("hashCode".equals(name)) {
                                return System.identityHashCode(proxy);
                            } else if ("equals".equals(name)) {
                                // equals is true only when the argument is this same proxy
                                // instance.
                                return proxy == (args != null ? args[0] : null);
                            }
                            return null;
                        }
                    });
            sdkClass.getMethod("showPrivace", Activity.class, callbackInterface)
                    .invoke(sdk, this, callback);
        } catch (Throwable t) {
            // Reflection failed — fall back to launching the game so it is
            // not stuck on this screen.
            Log.e(TAG, "showPrivace failed, fall through to game", t);
            // No flag is stored on this path, so the page is attempted again on the next launch.
            goNext();
        }
    }

    private void onAgree() {
        // The SDK may call back on any thread, so the work is posted to the UI thread, where
        // handled is checked and set.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (handled) return;
                handled = true;
                Log.i(TAG, "privacy agreed");
                markAgreed();
                goNext();
            }
        });
    }

    private void onRefuse() {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (handled) return;
                handled = true;
                Log.i(TAG, "privacy refused, quit");
                finish();
                // Killing the process after finish ends the app instead of leaving an empty task
                // behind.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }
}
