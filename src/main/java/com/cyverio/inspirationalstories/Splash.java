/*
 * Shows a full-screen title card for three seconds, then starts MainActivity and finishes itself,
 * so pressing Back on the main screen does not return here. The delayed start is posted on a
 * Handler kept in a field, so onDestroy can cancel it.
 */
package com.cyverio.inspirationalstories;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Splash extends AppCompatActivity {


    Typeface font;
    private TextView mInspirationalStories;
    private TextView mDeveloper;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call and the
        // fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        setTextLabelFace();


        handler = new Handler();

        // The delay is 3000 ms, counted from when it is posted.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                final Intent loadMain = new Intent(Splash.this, MainActivity.class);
                startActivity(loadMain);
                Splash.this.finish();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early, by Back, drops the pending start of the main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setTextLabelFace() {


        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/qarmic_sans_abridged.ttf");

        mInspirationalStories = (TextView) findViewById(R.id.tv_inspirational_stories);
        mDeveloper = (TextView)findViewById(R.id.tv_developer);

        mInspirationalStories.setTypeface(font);
        mDeveloper.setTypeface(font);

        // The newline splits the title over two lines.
        mInspirationalStories.setText("Inspirational \nStories");
        mDeveloper.setText(R.string.developer);
    }
}
