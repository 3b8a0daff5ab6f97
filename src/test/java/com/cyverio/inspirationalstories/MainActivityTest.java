/*
 * Robolectric tests of MainActivity: the header image loaded through Glide, the forty-card grid
 * and a tap on one card, the collapsing toolbar's title, and every toolbar menu item, including
 * the web-store fallback for rating. setUp resets Glide's shared state and builds a fresh activity
 * for each test. select runs one menu handler and returns the intent it started.
 */
package com.cyverio.inspirationalstories;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverio.inspirationalstories.controll.UserSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // A load left running by the test before would lose its result to the looper reset and
        // keep the header's job busy in Glide's shared engine, so each test starts a fresh one.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        // Building after the teardown means this activity's header load starts in a fresh Glide
        // instance.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridShowsTheHeaderAndFortyStoriesAndATapOpensThatStory() throws InterruptedException {
        ImageView backdrop = (ImageView) activity.findViewById(R.id.backdrop);
        // Glide loads the header away from the main thread, so the test polls up to 100 times,
        // sleeping 50 ms and idling the main looper each round, which is about five seconds at
        // most, until the drawable arrives.
        for (int i = 0; i < 100 && backdrop.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(backdrop.getDrawable());

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Forty entries in the grid, whatever the screen size.
        assertEquals(40, grid.getAdapter().getItemCount());
        // Measuring and laying out by hand at 720 × 20000 px gives holders for rows down to
        // position 7; without a layout, findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 20000);

        View card = grid.findViewHolderForAdapterPosition(7).itemView;
        // Position 7 shows "The Bamboo..." in category "Moral" with ic_bamboo_tree, and the same
        // index must come back as the "position" extra after the tap.
        assertEquals("The Bamboo...", ((TextView) card.findViewById(R.id.story_title)).getText().toString());
        assertEquals("Moral", ((TextView) card.findViewById(R.id.story_category)).getText().toString());
        assertEquals(R.drawable.ic_bamboo_tree,
                shadowOf(((ImageView) card.findViewById(R.id.story_cover)).getDrawable()).getCreatedFromResId());

        card.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InspirationalStories.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("position", -1));
    }

    @Test
    public void rateOpensTheWebStoreWhenNoAppTakesTheMarketLink() {
        // With activity checking on, startActivity throws ActivityNotFoundException for any intent
        // nothing resolves, so the market: URI fails and only the https URI, registered below to a
        // dummy browser, can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.cyverio.inspirationalstories"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The rate handler catches the failure and starts the web store URI instead.
        assertEquals(web.getDataString(), select(menu, R.id.rate_us).getDataString());
    }

    @Test
    public void titleShowsOnlyWhileTheBarIsCollapsed() {
        AppBarLayout appBar = (AppBarLayout) activity.findViewById(R.id.appbar);
        CollapsingToolbarLayout bar = (CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar);
        // Collapsing without animation; idling the looper lets the layout and offset callbacks run
        // before the title is read.
        appBar.setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.app_name), bar.getTitle().toString());
        appBar.setExpanded(true, false);
        ShadowLooper.idleMainLooper();
        // While expanded the title is a single space rather than empty text.
        assertEquals(" ", bar.getTitle().toString());
    }

    @Test
    public void eachMenuItemDoesWhatItsHandlerSays() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Each select also asserts that the handler reported the item as handled.
        assertEquals(HelpActivity.class.getName(), select(menu, R.id.need_help).getComponent().getClassName());
        assertEquals(AboutUs.class.getName(), select(menu, R.id.about_us).getComponent().getClassName());
        assertEquals(MoreAppActivity.class.getName(), select(menu, R.id.more_apps).getComponent().getClassName());
        assertEquals(UserSetting.class.getName(), select(menu, R.id.user_setting).getComponent().getClassName());
        assertEquals("market://details?id=com.cyverio.inspirationalstories",
                select(menu, R.id.rate_us).getDataString());
        Intent share = select(menu, R.id.share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.cyverio.inspirationalstories"));
        Intent upload = select(menu, R.id.upload_story);
        assertEquals("mailto", upload.getData().getScheme());
        assertNotNull(upload.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(upload.getStringExtra(Intent.EXTRA_TEXT));

        // An id the menu does not know is not handled and must not finish the activity.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
        assertFalse(activity.isFinishing());
        // Only the exit item finishes the activity, and it reports the item as handled.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.exit)));
        assertTrue(activity.isFinishing());
    }

    /**
     * Fails unless onOptionsItemSelected returns true, then returns the next started intent, or
     * null if the handler started none.
     */
    private Intent select(Menu menu, int id) {
        assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
        return shadowOf(activity).getNextStartedActivity();
    }
}
