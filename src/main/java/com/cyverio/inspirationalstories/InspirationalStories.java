/*
 * Shows one story picked by the integer "position" extra and can read it aloud with TextToSpeech.
 * onCreate binds the views and maps position to a raw text resource, a title and a drawable. It
 * loads the text through DataStorageHandler, creates the speech engine, whose init callback
 * applies the stored pitch and rate, and wires the buttons. Play speaks whatever text the content
 * view shows. The Pause button, onPause and onStop stop speech, and onDestroy also shuts the
 * engine down. mTextToSpeech is the shared state that the creation code, speechStories and the
 * lifecycle methods all act on.
 */
package com.cyverio.inspirationalstories;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class InspirationalStories  extends AppCompatActivity {


    /**
     * Title shown for the selected story, assigned only by the position switch.
     */
    String Title;
    /**
     * Raw story text returned by DataStorageHandler for FileId and copied into storyContent.
     */
    String FileContent;

    /**
     * Drawable resource id for the cover image, chosen together with FileId and Title.
     */
    int ImageId;
    ImageButton mButtonPlay,mButtonPause;
    ImageButton mButtonAppShare,mButtonInfo,mButtonAppRate;
    Typeface font;
    ImageView storyCover;
    TextView storyTitle;
    TextView storyContent;
    /**
     * Created in onCreate and shut down in onDestroy; the null checks in the lifecycle methods
     * guard the period before it is assigned.
     */
    TextToSpeech mTextToSpeech;
    /**
     * Index of the story from the launching intent; it defaults to 0, so a missing extra shows the
     * first story.
     */
    int position = 0;

    /**
     * Raw resource id of the story text, passed to ReadFromInternalStorage.
     */
    int FileId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window features are requested before setContentView, which is the only point at
        // which they can still be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.story_detail);

        // Must follow setContentView so the view lookups succeed, and must precede the setText
        // calls below, which use the fields it assigns.
        setTextLabelFace();




        // If the intent carries no extras, getExtras returns null and the call throws. The catch
        // then leaves position at 0, and a missing "position" key also gives 0 from getInt.
        try {
            position = getIntent().getExtras().getInt("position");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Built with this activity as its context; it is used only once, to read FileId further
        // down.
        DataStorageHandler storage = new DataStorageHandler(this);



        // Each of the 40 cases, 0 to 39, sets all three of FileId, Title and ImageId together. For
        // example, position 7 gives R.raw.the_bamboo_tree, "The bamboo tree" and
        // R.drawable.ic_bamboo_tree. A position outside 0 to 39 matches no case, so the fields
        // keep their defaults of 0, null and 0.
        switch (position) {

            case 0:
                FileId = R.raw.never_give_up;
                Title = "Never give up";
                ImageId = R.drawable.ic_giveup;
                break;
            case 1:
                FileId = R.raw.rise_up;
                Title = "Rise up";
                ImageId = R.drawable.confidence;
                break;
            case 2:
                FileId = R.raw.a_psychologist;
                Title = "A psychologist";
                ImageId = R.drawable.ic_anger;
                break;
            case 3:
                FileId = R.raw.want_to_be_remembered;
                Title = "Want to be remembered";
                ImageId = R.drawable.ic_remembered;
                break;
            case 4:
                FileId = R.raw.the_warriors_destiny;
                Title = "The warriors destiny";
                ImageId = R.drawable.ic_warrior_destiny;
                break;
            case 5:
                FileId = R.raw.the_perfect_portrat;
                Title = "The perfect portrait";
                ImageId = R.drawable.ic_portraits;
                break;
            case 6:
                FileId = R.raw.the_marble_statue;
                Title = "The marble statue";
                ImageId = R.drawable.ic_marble_statue;
                break;
            case 7:
                FileId = R.raw.the_bamboo_tree;
                Title = "The bamboo tree";
                ImageId = R.drawable.ic_bamboo_tree;
                break;
            case 8:
                FileId = R.raw.the_gossip_lady;
                Title = "The gossip lady";
                ImageId = R.drawable.ic_gossip_lady;
                break;
            case 9:
                FileId = R.raw.the_carpanter;
                Title = "The carpenter";
                ImageId  = R.drawable.ic_the_carpenter;
                break;
            case 10:
                FileId = R.raw.secret_of_success;
                Title  = "Secret of success";
                ImageId  = R.drawable.ic_secret_of_sccess;
                break;
            case 11:
                FileId = R.raw.the_young_couple;
                Title = "The young couple";
                ImageId = R.drawable.ic_young_couple;
                break;
            case 12:
                FileId = R.raw.the_stone_on_the_road;
                Title = "The stone on the road";
                ImageId = R.drawable.ic_stone_on_the_road;
                break;
            case 13:
                FileId = R.raw.someone_gains;
                Title = "Someone gain";
                ImageId = R.drawable.someone_gain;
                break;
            case 14:
                FileId = R.raw.an_old_man;
                Title = "An old man";
                ImageId = R.drawable.an_old_man;
                break;
            case 15:
                FileId = R.raw.big_mirror;
                Title = "Big mirror";
                ImageId = R.drawable.big_mirror;
                break;
            case 16:
                FileId = R.raw.over_confidence;
                Title = "Over confidence";
                ImageId = R.drawable.blind_man;
                break;
            case 17:
                FileId = R.raw.better_laundry_soap;
                Title = "Better laundry soap";
                ImageId = R.drawable.better_laundry_soap;
                break;
            case 18:
                FileId = R.raw.confidence;
                Title = "Confidence";
                ImageId = R.drawable.confidence;
                break;
            case 19:
                FileId = R.raw.our_hope;
                Title = "Our hope";
                ImageId = R.drawable.our_hope;
                break;
            case 20:
                FileId = R.raw.value_of_people;
                Title = "Value of people";
                ImageId = R.drawable.value_of_people;
                break;
            case 21:
                FileId = R.raw.lonely_tree;
                Title = "Lonely tree";
                ImageId = R.drawable.lonely_tree;
                break;
            case 22:
                FileId = R.raw.lesson_in_life;
                Title = "Lesson in life";
                ImageId = R.drawable.lesson_in_life;
                break;
            case 23:
                FileId = R.raw.two_man;
                Title = "Two man";
                ImageId = R.drawable.two_men;
                break;
            case 24:
                FileId = R.raw.successful_people;
                Title = "Successful People";
                ImageId = R.drawable.successful_people;
                break;
            case 25:
                FileId = R.raw.your_goal;
                Title = "Your goal";
                ImageId = R.drawable.your_goal;
                break;
            case 26:
                FileId = R.raw.blind_man;
                Title = "Blind man";
                ImageId = R.drawable.blind_man;
                break;
            case 27:
                FileId = R.raw.got_lost_in_forest;
                Title = "Lost in forest";
                ImageId = R.drawable.lost_in_forest;
                break;
            case 28:
                FileId = R.raw.struggles;
                Title = "Struggles";
                ImageId = R.drawable.ic_struggle;
                break;
            case 29:
                FileId = R.raw.honesty;
                Title = "Honesty";
                ImageId = R.drawable.ic_anger;
                break;
            case 30:
                FileId = R.raw.belief;
                Title = "Belief";
                ImageId = R.drawable.ic_belief;
                break;
            case 31:
                FileId = R.raw.wrangler_and_stranglers;
                Title = "Wranglers and stranglers";
                ImageId = R.drawable.ic_wranglers_stranglers;
                break;
            case 32:
                FileId = R.raw.makes_a_difference;
                Title = "Make a difference";
                ImageId = R.drawable.ic_make_a_difference;
                break;
            case 33:
                FileId = R.raw.the_obstacle;
                Title = "The obstacle";
                ImageId = R.drawable.ic_obstacle;
                break;
            case 34:
                FileId = R.raw.kentucky_fried_chicken;
                Title = "Fried chicken";
                ImageId = R.drawable.ic_fried_chicken;
                break;
            case 35:
                FileId = R.raw.stepping_up;
                Title = "Stepping up";
                ImageId = R.drawable.ic_stepping_up;
                break;
            case 36:
                FileId = R.raw.opportunity;
                Title = "Opportunity";
                ImageId = R.drawable.ic_oppurtunity;
                break;
            case 37:
                FileId = R.raw.the_crowd_of_frogs;
                Title = "The crowd of frogs";
                ImageId = R.drawable.ic_crowd_of_frogsi;
                break;
            case 38:
                FileId = R.raw.value;
                Title = "Value";
                ImageId = R.drawable.ic_value;
                break;
            case 39:
                FileId = R.raw.the_lazy_amanda;
                Title = "The lazy amanda";
                ImageId = R.drawable.ic_shine;
                break;
        }

        // The engine starts up asynchronously, so onInit can arrive after Play is tapped. Only on
        // success are pitch and rate set, from the values kept by UserSetting in "MyPref"; without
        // them 0.5 is half the normal pitch of 1.0, and 0.8 is 80% of normal speed.
        mTextToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if(status != TextToSpeech.ERROR ){

                    SharedPreferences preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
                    mTextToSpeech.setPitch(preferences.getFloat("speech_pitch", 0.5f));
                    //It is by default 1.0
                    mTextToSpeech.setSpeechRate(preferences.getFloat("speech_rate", 0.8f));
                    mTextToSpeech.setLanguage(Locale.ENGLISH);

                }

            }
        });
        // Runs after the switch, so FileId already names the chosen story when the text is read.
        FileContent = storage.ReadFromInternalStorage(FileId);
        // Speech later reads this view's text, so whatever is set here is what Play speaks.
        storyContent.setText(FileContent);
        storyTitle.setText(Title);
        storyCover.setImageResource(ImageId);




        mButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

         // Each tap replaces the progress listener and starts the story from the beginning.
         speechStories();



            }
        });

        // Reuses onPause, which stops any speech in progress before calling through to the
        // superclass.
        mButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPause();
            }
        });

        mButtonAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appShare();

            }
        });

        mButtonAppRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's own store entry by passing StorePage its package name.
                StorePage.open(InspirationalStories.this, getApplicationContext().getPackageName());

            }
        });


        mButtonInfo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Opens HelpActivity on top of this screen, so going back returns to the
                    // story.
                    Intent i = new Intent(InspirationalStories.this,HelpActivity.class);
                    startActivity(i);
                }
            });


    }

    /**
     * Sets a progress listener that shows short toasts when speech starts, finishes or fails, then
     * queues the whole story text as a single utterance.
     */
    private void speechStories(){

            mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                    // Progress callbacks do not arrive on the main thread, so each toast is posted
                    // through runOnUiThread, because toasts have to be shown from the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run(){
                            Toast.makeText(getApplicationContext(),"Started",Toast.LENGTH_SHORT).show();

                        }
                    });


                }

                @Override
                public void onDone(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Done ", Toast.LENGTH_SHORT).show();

                        }
                    });

                }

                @Override
                public void onError(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Error ", Toast.LENGTH_SHORT).show();

                        }
                    });

                }
            });

            // The params Bundle carries the utterance id key, and a separate id string is also
            // passed to speak.
            Bundle params = new Bundle();
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
            // Reads from the TextView rather than FileContent, so speech matches exactly what is
            // on screen.
            String toSpeak = storyContent.getText().toString();

            // QUEUE_FLUSH drops anything already queued or playing, so tapping Play during speech
            // restarts the story instead of queueing a second copy.
            mTextToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, params, "Story String");

    }


    /**
     * Stops speech whenever the activity leaves the foreground; the null check covers the period
     * before the engine has been created.
     */
    @Override
    public void onPause() {

        if (mTextToSpeech != null) {
            mTextToSpeech.stop();

        }

        super.onPause();
    }

    /**
     * Stops speech again when the screen is no longer visible, even though onPause normally runs
     * first.
     */
    @Override
    protected void onStop() {

            if (mTextToSpeech != null) {
                mTextToSpeech.stop();

            }

        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // shutdown releases the engine's service connection, which stop alone keeps open.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();

        }

        super.onDestroy();
    }



    /**
     * Looks up every view and button field that onCreate uses, and applies the custom font to the
     * title and story text only, not to the buttons.
     */
    public void setTextLabelFace(){

        font = Typeface.createFromAsset(getApplicationContext().getAssets(),"font/qarmic_sans_abridged.ttf");

        storyCover = (ImageView) findViewById(R.id.iv_photo);
        storyTitle = (TextView)findViewById(R.id.tv_ltitle);
        storyContent = (TextView)findViewById(R.id.tv_content);
        mButtonPause = (ImageButton)findViewById(R.id.buttonPause);
        mButtonPlay = (ImageButton)findViewById(R.id.buttonPlay);
        mButtonAppShare = (ImageButton)findViewById(R.id.buttonAppShare);
        mButtonAppRate = (ImageButton)findViewById(R.id.buttonAppRate);
        mButtonInfo = (ImageButton)findViewById(R.id.buttonInfo);


        storyTitle.setTypeface(font);
        storyContent.setTypeface(font);


    }
    /**
     * Shares plain text that ends with this app's store link, built from the running package name,
     * through any app that accepts text/plain.
     */
    private void appShare(){

        String vStringShare = "I just found Inspirational Stories App for life has got you in a slump, check out these short stories from https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,vStringShare);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }





}
