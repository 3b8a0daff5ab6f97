/*
 * Starts the app inside Robolectric from the launch intent the package manager gives for its own
 * package. It moves the clock past the splash delay, then builds the activity that the splash
 * started, printing each screen's class name and the grid's story count.
 */
package com.cyverio.inspirationalstories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, Robolectric, the way a launcher starts it (see README): not a test,
 * so a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent's component names the launcher activity, which show turns into a
        // class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = show(intent);
        // Three seconds of looper time runs the splash's delayed start of the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The splash's started intent carries the next screen's component, so it can be built like
        // the first one.
        Activity main = show(shadowOf(splash).getNextStartedActivity());
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_view);
        System.out.println("stories in the grid: " + grid.getAdapter().getItemCount());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("shows " + type.getSimpleName());
        return activity;
    }
}
