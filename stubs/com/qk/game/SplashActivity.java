// Stand-in for the game engine's splash screen, the engine's start, which is not available here.
package com.qk.game;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.qk.test.R.layout.qk_game_view_loading);
    }
}
