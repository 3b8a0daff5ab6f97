/*
 * Checks that UserSetting saves each seek bar's value to "MyPref" when the finger lifts, one bar
 * at a time, and that a new UserSetting shows the saved values on both bars.
 */
package com.cyverio.inspirationalstories.controll;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.cyverio.inspirationalstories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    /** Touches the bar at its right end and lets go, as a finger would. */
    private static void dragToEnd(SeekBar bar) {
        long now = SystemClock.uptimeMillis();
        // x is one pixel inside the right edge and y is the vertical middle, so the touch lands on
        // the maximum value.
        float x = bar.getWidth() - 1, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event 10 ms later ends the touch; the checks below show the value is saved by
        // then.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void releasedPitchAndRateAreKeptAndShownAgain() {
        UserSetting setting = Robolectric.buildActivity(UserSetting.class).setup().get();
        SeekBar pitch = (SeekBar) setting.findViewById(R.id.seekBar_speechPitch);
        SeekBar rate = (SeekBar) setting.findViewById(R.id.seekBar_speechRate);
        dragToEnd(pitch);
        // At the right end the progress is 1, the bar's maximum here, and it is saved as 1f.
        assertEquals(1, pitch.getProgress());
        assertEquals(1f, setting.getSharedPreferences("MyPref", 0).getFloat("speech_pitch", -1f), 0f);
        // Rate is still unset (the -1 default), so moving one bar saves only that bar's value.
        assertEquals(-1f, setting.getSharedPreferences("MyPref", 0).getFloat("speech_rate", -1f), 0f);
        dragToEnd(rate);
        assertEquals(1f, setting.getSharedPreferences("MyPref", 0).getFloat("speech_rate", -1f), 0f);

        // A new instance reads both saved values back into the bars' progress.
        UserSetting reopened = Robolectric.buildActivity(UserSetting.class).setup().get();
        assertEquals(1, ((SeekBar) reopened.findViewById(R.id.seekBar_speechPitch)).getProgress());
        assertEquals(1, ((SeekBar) reopened.findViewById(R.id.seekBar_speechRate)).getProgress());
    }
}
