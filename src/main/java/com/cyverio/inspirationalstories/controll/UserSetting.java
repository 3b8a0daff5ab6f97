/*
 * Shows a settings screen that loads a stored speech pitch and rate from a private preferences
 * file into two seek bars, and writes each bar's value back when the user lets go of it. onCreate
 * binds five seek bars from the layout but wires only the pitch and rate bars. Both save methods
 * use the single editor created in onCreate, so they must not run before it.
 */
package com.cyverio.inspirationalstories.controll;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;

import com.cyverio.inspirationalstories.R;

public class UserSetting extends AppCompatActivity {

    private SeekBar mFontFace;
    private SeekBar mFontSize;
    private SeekBar mSpeechRate;
    private SeekBar mSpeechPitch;
    private SeekBar mText;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private double pitch = 0.0;
    private double speechRate = 0.0;
    private String speech_pitch = "speech_pitch";
    private String speech_rate = "speech_rate";

    /**
     * A maximum of 1 limits each bar to progress 0 or 1.
     */
    private int maxPitch = 1;
    private int maxRate = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);

        mFontFace = (SeekBar) findViewById(R.id.seekBar_fontFace);
        mFontSize = (SeekBar) findViewById(R.id.seekBar_fontSize);
        mSpeechPitch = (SeekBar) findViewById(R.id.seekBar_speechPitch);
        mSpeechRate = (SeekBar) findViewById(R.id.seekBar_speechRate);
        mText = (SeekBar) findViewById(R.id.seekBar_text);

        // MODE_PRIVATE: only this app can read the file.
        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = preferences.edit();

        // When the key is absent, pitch keeps its initial 0.0.
        if(preferences.contains(speech_pitch)) {
            pitch = preferences.getFloat("speech_pitch", 0);
        }

        if(preferences.contains(speech_rate)) {
            speechRate = preferences.getFloat("speech_rate", 0);
        }

        mSpeechPitch.setMax(maxPitch);
        mSpeechRate.setMax(maxRate);
        // The cast truncates toward zero, so a stored 0.9 shows as progress 0 and a stored 1.0 as
        // progress 1.
        mSpeechPitch.setProgress((int) pitch);
        mSpeechRate.setProgress((int) speechRate);

        mSpeechPitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int pval = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pval = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only on touch release writes once per drag instead of on every progress
                // step.
                saveSpeechPitch(seekBar.getProgress());
            }
        });

        mSpeechRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Like the pitch bar, this saves only when the touch ends.
                saveSpeechRate(seekBar.getProgress());
            }
        });

    }

    private void saveSpeechPitchRate() {
    }

    private void saveSpeechPitch(double pSpeechPitch) {
        // The int progress becomes a float, so progress 1 is stored as 1.0 under the key that
        // onCreate reads back.
        editor.putFloat("speech_pitch", (float) pSpeechPitch);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // returning no success result.
        editor.apply();
    }

    private void saveSpeechRate(double pSpeechRate) {
        editor.putFloat("speech_rate", (float) pSpeechRate);
        editor.apply();
    }
}
