/*
 * Shows a full-screen help menu of six font-styled text labels, each of which launches an outside
 * action when tapped. onCreate sets up the window and layout and then calls onInit. onInit first
 * runs setTextLabelFace to look up the labels and store them in fields, then attaches the click
 * listeners to those fields. Taps lead to a store search or to this app's store entry through
 * StorePage, to a mailto intent, or to a plain-text share chooser.
 */
package com.cyverio.inspirationalstories;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class HelpActivity extends AppCompatActivity {
    private static final String mDeveloperName = "AppMaker";
    Typeface font;
    private TextView mMoreApps;
    private TextView mSupportDeveloper;
    TextView mRateUs;
    TextView mShareUs;
    TextView mSupportUs;
    private TextView mRequestNewApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so the no-title and
        // full-screen setup all come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_help);

        onInit();
    }

    public void onInit() {

        // Runs first because every listener below is set on a field that only this call assigns;
        // otherwise those fields would still be null.
        setTextLabelFace();
        mMoreApps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                HelpActivity.this.moreApps();

            }
        });

        mSupportDeveloper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                HelpActivity.this.supportDeveloper();

            }
        });

        mRateUs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                HelpActivity.this.rateUs();
            }
        });

        mShareUs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                HelpActivity.this.shareApp();
            }
        });
        // The support label uses the same action as the rate label, so both open this app's store
        // entry.
        mSupportUs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                HelpActivity.this.rateUs();
            }
        });
        mRequestNewApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                HelpActivity.this.newApp();
            }
        });
    }

    public void moreApps() {
        // Passes StorePage two forms of the same publisher search, one using the market scheme and
        // one over https.
        StorePage.view(this, "market://search?q=pub:AppMaker", "https://play.google.com/store/search?q=pub:AppMaker");
    }

    public void supportDeveloper() {
        // An ACTION_VIEW intent on a mailto URI hands the address to a mail app; the subject and
        // body are attached as extras for that app to prefill.
        Intent gmail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@appmaker.example"));
        gmail.putExtra(Intent.EXTRA_SUBJECT, "Inspirational Developer Support");
        gmail.putExtra(Intent.EXTRA_TEXT, "Thanks for your mail. Thanks & Regards, Inspirational Team.");
        startActivity(gmail);
    }

    public void rateUs() {
        StorePage.open(this, getApplicationContext().getPackageName());
    }

    public void shareApp() {
        // The link ends with this app's own package name, so shared text always points to the
        // store entry of whichever build is running.
        String vStringShare = "Found Inspirational Stories app for life has got you in a slump, check out these short stories from https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, vStringShare);
        // The text/plain type lets the system offer every app that accepts plain text shares.
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void newApp() {
        // Uses the same mailto target as supportDeveloper and differs only in the subject and body
        // extras.
        Intent gmail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@appmaker.example"));
        gmail.putExtra(Intent.EXTRA_SUBJECT, "Request New App from Inspirational");
        gmail.putExtra(Intent.EXTRA_TEXT, "Thanks for your mail. Thanks & Regards, AppMaker Team.");
        startActivity(gmail);
    }

    /**
     * Loads the font from assets and applies the same Typeface to all six labels.
     */
    public void setTextLabelFace() {
        this.font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font/qarmic_sans_abridged.ttf");
        this.mMoreApps = (TextView) findViewById(R.id.tv_more_apps);
        this.mSupportDeveloper = (TextView) findViewById(R.id.tv_suggest_developer);
        this.mRateUs = (TextView) findViewById(R.id.tv_rate_us_on_gps);
        this.mShareUs = (TextView) findViewById(R.id.tv_share_us);
        this.mSupportUs = (TextView) findViewById(R.id.tv_support_us);
        this.mRequestNewApp = (TextView) findViewById(R.id.tv_request_new_app);
        this.mMoreApps.setTypeface(this.font);
        this.mSupportDeveloper.setTypeface(this.font);
        this.mRateUs.setTypeface(this.font);
        this.mShareUs.setTypeface(this.font);
        this.mSupportUs.setTypeface(this.font);
        this.mRequestNewApp.setTypeface(this.font);
    }

    /**
     * These lifecycle overrides only call through to the superclass and add no behaviour.
     */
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
