package com.jaltazo.lingu.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/** WeChat callback entry. */
public class WXEntryActivity extends QGWXEntryActivity {
}
