/*
 * Puts a plain text view on screen as the game, then on creation reads the consent information and
 * builds the AdsManager. Each later lifecycle callback goes to the superclass first and then to
 * the manager. The two static fields let ad code reach the activity and the consent state without
 * a reference, and every onCreate overwrites them.
 */
package com.mojang.minecraftpe;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.mojang.AdsManager;

/**
 * Stands in for the game's activity, which is not rebuilt: its screen is a plain placeholder. It
 * hosts the ad module and forwards its lifecycle to it.
 */
public class MainActivity extends Activity {
    public static MainActivity mInstance;
    public static ConsentInformation consentInformation;
    public AdsManager view;
    private TextView gameScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        gameScreen = new TextView(this);
        gameScreen.setGravity(Gravity.CENTER);
        gameScreen.setBackgroundColor(Color.rgb(46, 125, 50));
        gameScreen.setTextColor(Color.WHITE);
        gameScreen.setText("Game running");
        setContentView(gameScreen);

        // Read into a static before AdsManager exists, and read again when ads are requested: a
        // test that replaces it after start stops every request.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        view = new AdsManager(this);
        view.onCreate();
    }

    /** Pauses the game. */
    public void CallBackPressed() {
        // Changes only the placeholder text; once a break dialog shows, this text is what the
        // content view holds.
        gameScreen.setText("Game paused");
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        view.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.onDestroy();
    }
}
