/*
 * Builds the home screen: a collapsing app bar whose title appears only when fully collapsed, a
 * header image loaded with Glide, and a two-column grid of story tiles fed by StoriesAdapter.
 * onCreate sets up the toolbar, then the RecyclerView and its adapter, and only then fills the
 * shared storyList through prepareStoriesIcon, so the adapter exists before any data is added.
 * Each options menu item goes to a small method that starts another screen, finishes this one,
 * sends an implicit share or mail intent, or passes a package name to StorePage.open.
 */
package com.cyverio.inspirationalstories;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyverio.inspirationalstories.controll.UserSetting;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate over storyList, and notified once prepareStoriesIcon has filled that
     * list.
     */
    private StoriesAdapter adapter;
    /**
     * Backing list for the grid; the order stories are added is the order tiles appear, two per
     * row.
     */
    private List<Stories> storyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, so the menu inflated in onCreateOptionsMenu is shown
        // on it.
        setSupportActionBar(toolbar);
        initCollapsingToolbar();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);


        storyList = new ArrayList<>();
        adapter = new StoriesAdapter(this, storyList);

        // The span count here and the one passed to the decoration below must agree, because the
        // decoration works out each tile's column with its own spanCount.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Spacing is 10dp converted to pixels by dpToPx; includeEdge true also pads the outer
        // border of the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, so the notifyDataSetChanged at its end reaches an adapter that is
        // already attached.
        prepareStoriesIcon();

        // A failure loading the header image only prints the stack trace, and the rest of the
        // screen keeps working.
        try {
            Glide.with(this).load(R.drawable.header_cover)
                    .into((ImageView) findViewById(R.id.backdrop));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Initializing collapsing toolbar
     * Will show and hide the toolbar title on scroll
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // Starts with a blank title, so nothing shows while the bar is expanded.
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Opening expanded matches the hidden-title state that the listener's isShow flag starts
        // in.
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Records whether the app name is showing, so the blank title is set once on leaving
            // the collapsed state rather than on every offset change.
            boolean isShow = false;
            // A value of -1 marks the range as not yet read; it is read once on the first callback
            // and reused after that.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset goes from 0 when expanded down to minus the scroll range when
                // collapsed. With a range of 300, an offset of -300 sums to 0 and the app name is
                // shown; a later offset of -299 then restores the blank title.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }


    /**
     * Adding the stories shown in the grid
     */
    private void prepareStoriesIcon() {
        // Cover drawables matched by position: entry i goes with the i-th story added below, so
        // inserting or removing an entry shifts every later pairing. Some drawables are listed
        // more than once.
        int[] covers = new int[]{
                R.drawable.ic_giveup,
                R.drawable.confidence,
                R.drawable.ic_anger,
                R.drawable.ic_remembered,
                R.drawable.ic_warrior_destiny,
                R.drawable.ic_portraits,
                R.drawable.ic_marble_statue,
                R.drawable.ic_bamboo_tree,
                R.drawable.ic_gossip_lady,
                R.drawable.ic_the_carpenter,
                R.drawable.ic_secret_of_sccess,
                R.drawable.ic_young_couple,
                R.drawable.ic_stone_on_the_road,
                R.drawable.someone_gain,
                R.drawable.an_old_man,
                R.drawable.big_mirror,
                R.drawable.blind_man,
                R.drawable.better_laundry_soap,
                R.drawable.confidence,
                R.drawable.our_hope,
                R.drawable.value_of_people,
                R.drawable.lonely_tree,
                R.drawable.lesson_in_life,
                R.drawable.two_men,
                R.drawable.successful_people,
                R.drawable.your_goal,
                R.drawable.blind_man,
                R.drawable.lost_in_forest,
                R.drawable.ic_struggle,
                R.drawable.ic_anger,
                R.drawable.ic_belief,
                R.drawable.ic_wranglers_stranglers,
                R.drawable.ic_make_a_difference,
                R.drawable.ic_obstacle,
                R.drawable.ic_fried_chicken,
                R.drawable.ic_stepping_up,
                R.drawable.ic_oppurtunity,
                R.drawable.ic_crowd_of_frogsi,
                R.drawable.ic_value,
                R.drawable.ic_shine,


        };
        // Each Stories gets a short display title, a category label and a cover. The 40 stories
        // use indices 0 to 39, matching the array length, so a new story needs a matching cover or
        // the lookup throws ArrayIndexOutOfBoundsException.
        Stories stories = new Stories("Never Give..", "Moral", covers[0]);
        storyList.add(stories);
        stories = new Stories("Rise Up", "By Reader", covers[1]);
        storyList.add(stories);
        stories = new Stories("A Psychologist", "By Reader", covers[2]);
        storyList.add(stories);
        stories = new Stories("Want To Be...", "Moral", covers[3]);
        storyList.add(stories);
        stories = new Stories("The Warriors...", "Inspirational", covers[4]);
        storyList.add(stories);
        stories = new Stories("The Perfect...", "Moral", covers[5]);
        storyList.add(stories);
        stories = new Stories("The Marble...", "Moral", covers[6]);
        storyList.add(stories);
        stories = new Stories("The Bamboo...", "Moral", covers[7]);
        storyList.add(stories);
        stories = new Stories("The Gossip...", "Moral", covers[8]);
        storyList.add(stories);
        stories = new Stories("The Carp...", "Inspirational", covers[9]);
        storyList.add(stories);
        stories = new Stories("Secret Of...", "Inspirational", covers[10]);
        storyList.add(stories);
        stories = new Stories("The Young...", "Moral", covers[11]);
        storyList.add(stories);
        stories = new Stories("The Stone...", "Moral", covers[12]);
        storyList.add(stories);
        stories = new Stories("Someone Gain", "Moral", covers[13]);
        storyList.add(stories);
        stories = new Stories("An Old Man", "Moral", covers[14]);
        storyList.add(stories);
        stories = new Stories("Big Mirror", "Moral", covers[15]);
        storyList.add(stories);
        stories = new Stories("Over Conf...", "Moral", covers[16]);
        storyList.add(stories);
        stories = new Stories("Better La...", "Moral", covers[17]);
        storyList.add(stories);
        stories = new Stories("Confidence", "Inspirational", covers[18]);
        storyList.add(stories);
        stories = new Stories("Our Hope", "Inspirational", covers[19]);
        storyList.add(stories);
        stories = new Stories("Value of...", "Moral", covers[20]);
        storyList.add(stories);
        stories = new Stories("Lonely Tree", "Inspirational", covers[21]);
        storyList.add(stories);
        stories = new Stories("Lesson In...", "Inspirational", covers[22]);
        storyList.add(stories);
        stories = new Stories("Two Man", "Inspirational", covers[23]);
        storyList.add(stories);
        stories = new Stories("Successful...", "Inspirational", covers[24]);
        storyList.add(stories);
        stories = new Stories("Your Goal", "Inspirational", covers[25]);
        storyList.add(stories);
        stories = new Stories("Blind Man", "Inspirational", covers[26]);
        storyList.add(stories);
        stories = new Stories("Lost In F...", "Inspirational", covers[27]);
        storyList.add(stories);

        stories = new Stories("Struggles", "Moral", covers[28]);
        storyList.add(stories);
        stories = new Stories("Honesty", "Moral", covers[29]);
        storyList.add(stories);
        stories = new Stories("Belief", "Moral", covers[30]);
        storyList.add(stories);
        stories = new Stories("Wrangler...", "Inspirational", covers[31]);
        storyList.add(stories);
        stories = new Stories("Makes A...", "Inspirational", covers[32]);
        storyList.add(stories);
        stories = new Stories("The Obs...", "Moral", covers[33]);
        storyList.add(stories);
        stories = new Stories("Fried Chicken", "Inspirational", covers[34]);
        storyList.add(stories);
        stories = new Stories("Stepping Up", "Moral", covers[35]);
        storyList.add(stories);
        stories = new Stories("Opportunity", "Moral", covers[36]);
        storyList.add(stories);
        stories = new Stories("The Crowd of Frogs", "Moral", covers[37]);
        storyList.add(stories);
        stories = new Stories("Value", "Inspirational", covers[38]);
        storyList.add(stories);
        stories = new Stories("The Lazy...", "By Reader", covers[39]);
        storyList.add(stories);
        // The list is filled after it was handed to the adapter, so this call makes the
        // RecyclerView rebind every tile.
        adapter.notifyDataSetChanged();
    }


    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Must equal the GridLayoutManager span count, or tiles get the wrong column's offsets.
         */
        private int spanCount;
        /**
         * Gap in pixels between tiles and, when includeEdge is true, around the outer border.
         */
        private int spacing;
        private boolean includeEdge;

        private GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the adapter position modulo spanCount; this holds because no span size
            // lookup is set, so each item takes one column.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Splits each gap so horizontal spacing comes out equal. With spanCount 2 and
                // spacing 20, column 0 gets left 20 and right 10, and column 1 gets left 10 and
                // right 20. That gives 20 at each outer edge and 10+10 between the tiles.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // each vertical gap is exactly one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer border gets no gap. With spanCount 2 and spacing 20,
                // column 0 gets left 0 and right 10, and column 1 gets left 10 and right 0. Each
                // row after the first gets top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx() {
        // Fixed at 10dp. applyDimension scales by screen density, so at density 2.0 this returns
        // Math.round(20.0) = 20 pixels.
        int dp = 10;
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;

        int id = item.getItemId();

        // Each handled id sets result to true to consume the event; any other id is passed to the
        // superclass.
        switch (id) {

            case R.id.about_us:
                result = true;
                aboutUs();
                break;

            case R.id.exit:
                result = true;
                // finish closes only this activity.
                finish();
                break;

            case R.id.more_apps:
                result = true;
                moreApps();
                break;

            case R.id.need_help:
                result = true;
                needHelp();
                break;

            case R.id.rate_us:
                result = true;
                rateUs();
                break;

            case R.id.share_app:
                result = true;
                shareApp();
                break;

            case R.id.user_setting:
                result = true;
                userSetting();
                break;

            case R.id.upload_story:
                result = true;
                uploadStory();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    public void rateUs() {

        // Opens the store entry for this app's own package name.
        StorePage.open(this, getApplicationContext().getPackageName());
    }

    public void shareApp() {


        // The share text ends with this app's own package name, so the link follows whatever
        // application id the build uses.
        String strshare = "Click here to download Inspirational Stories app from " +
                "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        // An implicit ACTION_SEND of type text/plain, started directly, lets an installed app that
        // accepts shared text handle it.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, strshare);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * This method and the userSetting, needHelp and aboutUs methods below each start an explicit
     * screen and leave this one on the back stack.
     */
    public void moreApps() {
        Intent intent = new Intent(MainActivity.this, MoreAppActivity.class);
        startActivity(intent);
    }

    public void userSetting() {
        Intent intent = new Intent(MainActivity.this, UserSetting.class);
        startActivity(intent);
    }

    public void needHelp() {
        Intent intent = new Intent(MainActivity.this, HelpActivity.class);
        startActivity(intent);
    }

    public void uploadStory() {
        // ACTION_VIEW on a mailto URI opens a mail app addressed to the URI's recipient, prefilled
        // with the subject and body set below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:stories@publisher.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Publish Your Inspirational Story");
        intent.putExtra(Intent.EXTRA_TEXT, "Thanks for your story. Your story will be published after review. " +
                "Thanks & Regards Storybook Team.");
        startActivity(intent);
    }

    public void aboutUs() {

        Intent intent = new Intent(MainActivity.this, AboutUs.class);
        startActivity(intent);
    }

}
