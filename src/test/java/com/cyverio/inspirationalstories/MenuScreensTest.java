/*
 * Robolectric tests of three screens opened from the menus: AboutUs shows its text and closes from
 * the up button, each of HelpActivity's six labels starts its own intent, and MoreAppActivity
 * carries its title and six store links. tap clicks a view and takes the next started intent, so
 * each check sees only the intent of its own click.
 */
package com.cyverio.inspirationalstories;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutShowsItsTextAndUpClosesIt() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.textAboutUs)).getText().toString()
                .startsWith(" Inspirational Stories app is developed by"));
        // The framework action bar must carry the home-as-up flag; clicking android.R.id.home must
        // then finish the screen.
        assertTrue((about.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachHelpLabelStartsItsIntent() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        String rate = "market://details?id=com.cyverio.inspirationalstories";
        // More apps opens a market search URI by publisher rather than a details page.
        assertEquals("market://search?q=pub:AppMaker", tap(help, R.id.tv_more_apps).getDataString());
        Intent suggest = tap(help, R.id.tv_suggest_developer);
        // Suggesting and requesting an app go to the same mailto address and differ only in their
        // subjects.
        assertEquals("mailto:support@appmaker.example", suggest.getDataString());
        assertEquals("Inspirational Developer Support", suggest.getStringExtra(Intent.EXTRA_SUBJECT));
        // Rate and support both open this app's market details URI.
        assertEquals(rate, tap(help, R.id.tv_rate_us_on_gps).getDataString());
        Intent share = tap(help, R.id.tv_share_us);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(rate, tap(help, R.id.tv_support_us).getDataString());
        Intent request = tap(help, R.id.tv_request_new_app);
        assertEquals("mailto:support@appmaker.example", request.getDataString());
        assertEquals("Request New App from Inspirational", request.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreAppsIsTitledAndEachLabelOpensItsStoreLink() {
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // This screen's title is on the support action bar, unlike AboutUs, which uses the
        // framework action bar.
        assertEquals(more.getString(R.string.more_apps), more.getSupportActionBar().getTitle().toString());
        // Each label's URI is this prefix plus its own package suffix.
        String details = "market://details?id=com.cyverio.";
        assertEquals(details + "bottom2top", tap(more, R.id.tv_bottom2Top).getDataString());
        assertEquals(details + "inspirationalstories", tap(more, R.id.tv_inspirationalStories).getDataString());
        assertEquals(details + "apnabudget", tap(more, R.id.tv_apnaBudget).getDataString());
        assertEquals(details + "javaque", tap(more, R.id.tv_javaQue).getDataString());
        assertEquals(details + "andyque", tap(more, R.id.tv_andyQue).getDataString());
        assertEquals(details + "javaprog", tap(more, R.id.tv_javaProg).getDataString());
    }
}
