package com.jaltazo.lingu.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/** WeChat payment callback entry. */
public class WXPayEntryActivity extends QGWXEntryActivity {
}
