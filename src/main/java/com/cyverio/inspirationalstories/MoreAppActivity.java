/*
 * Shows a list of text labels, each of which opens a store page by passing a package name to
 * StorePage.open. onCreate inflates the layout and then calls onInit. onInit first runs
 * setTextLabelFace, which looks up the six TextViews and applies a font loaded from assets, and
 * only then attaches the click listeners; in the other order those calls would hit null fields.
 * The lifecycle overrides only call through to the superclass.
 */
package com.cyverio.inspirationalstories;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MoreAppActivity extends AppCompatActivity {

    /**
     * Like the two private labels below, these stay null until setTextLabelFace assigns them.
     */
    TextView mApnaBudget, mInspirationalStories, mBottom2Top, mJavaProg;
    Typeface font;
    private TextView mJavaQue;
    private TextView mAndyQue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        onInit();

    }

    public void onInit() {
        // Relies on the theme providing a support action bar, since getSupportActionBar returns
        // null otherwise.
        getSupportActionBar().setTitle(R.string.more_apps);
        // Must run before the listeners below, because it assigns the fields they use.
        setTextLabelFace();


        mInspirationalStories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundInspirationalStories();
            }
        });

        mBottom2Top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundBottom2Top();
            }
        });

        mApnaBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundApnaBudget();
            }
        });

        mJavaQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundJavaQue();
            }
        });

        mAndyQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundAndyQue();
            }
        });

        mJavaProg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foundJavaProg();
            }
        });
    }
    public void foundInspirationalStories(){

        // Uses this app's own package name, so the entry follows the build's application id; the
        // other handlers pass fixed package names.
        StorePage.open(this, getApplicationContext().getPackageName());
    }

    public void foundBottom2Top(){

        StorePage.open(this, "com.cyverio.bottom2top");
    }

    public void foundApnaBudget(){

        StorePage.open(this, "com.cyverio.apnabudget");
    }

    public void foundJavaQue(){

        StorePage.open(this, "com.cyverio.javaque");

    }

    public void foundAndyQue(){

        StorePage.open(this, "com.cyverio.andyque");

    }

    public void foundJavaProg(){

        StorePage.open(this, "com.cyverio.javaprog");

    }

    public void setTextLabelFace() {


        // Loaded once and shared by all six labels; createFromAsset throws if the asset path
        // cannot be loaded.
        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/qarmic_sans_abridged.ttf");

        mBottom2Top = (TextView) findViewById(R.id.tv_bottom2Top);
        mInspirationalStories = (TextView) findViewById(R.id.tv_inspirationalStories);
        mApnaBudget = (TextView) findViewById(R.id.tv_apnaBudget);
        mJavaQue = (TextView) findViewById(R.id.tv_javaQue);
        mAndyQue = (TextView) findViewById(R.id.tv_andyQue);
        mJavaProg = (TextView) findViewById(R.id.tv_javaProg);

        mBottom2Top.setTypeface(font);
        mInspirationalStories.setTypeface(font);
        mApnaBudget.setTypeface(font);
        mJavaQue.setTypeface(font);
        mAndyQue.setTypeface(font);
        mJavaProg.setTypeface(font);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
