/*
 * Shows a static about text in a view styled with a custom font, and closes when the home button
 * is tapped. onCreate sets the layout first and then calls setTextLabelFace, which depends on that
 * layout to find the label it fills.
 */
package com.cyverio.inspirationalstories;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

public class AboutUs extends Activity {
    Typeface font;
    private TextView mAboutUsLabel;
    /**
     * Fixed text that holds its own line breaks, so the label shows paragraphs without any extra
     * formatting.
     */
    private final String about= "Inspirational Stories app is developed by AppMaker. When life has got you in a slump, check out these motivational short stories.\n" +
            "\nWe have put together the best inspirational short stories to pull you from your slump, make you smile and inspire you. App are for entertaining purpose which is highly intended to encourage people. "+
            "\n\nThe information provided by this app may not be complete and AppMaker takes no responsibility of this. It may or may not be updated as we have given the best information we got through various references like unknown author/readers, Google and Wikipedia. "+
            "\n\nFor more information on this app, please write to us at support@appmaker.example" +
            "\n\nWe are waiting to see your comments, feedback, suggestions and bugs on this release. " +
            "\n\nBeing a small team, your responses are really a great help for us to go in right direction.\n"+
            "Thank you, \n"+
            "AppMaker Team";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTextLabelFace();


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        int id = item.getItemId();
        // android.R.id.home is the action bar's home or up button; finish closes this screen and
        // returns to the previous one, and returning true marks the tap as handled.
        if (id==android.R.id.home)
        {
            finish();
            result = true;
        } else
            result = super.onOptionsItemSelected(item);
        return result;
    }
    public void setTextLabelFace(){

        font = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "font/qarmic_sans_abridged.ttf");
        // findViewById only finds the label once setContentView has run, which is why onCreate
        // calls this method after it.
        mAboutUsLabel = (TextView) findViewById(R.id.textAboutUs);
        mAboutUsLabel.setTypeface(font);
        // The text is prefixed with a single space before being shown.
        mAboutUsLabel.setText(" " + about);

    }
}
