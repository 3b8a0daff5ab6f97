/*
 * Robolectric tests of InspirationalStories opened with a "position" extra. They check which
 * story's title, text and cover are shown, how text-to-speech plays, pauses and shuts down and
 * which toasts its progress listener shows, the pitch and rate read from shared preferences, and
 * the share, rate and info buttons. Each test builds a fresh activity through open, which runs it
 * through setup before any assertion.
 */
package com.cyverio.inspirationalstories;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspirationalStoriesTest {

    /**
     * A null position leaves the extra out entirely, so the activity falls back to its own
     * default; setup() drives the activity through create, start and resume.
     */
    private static ActivityController<InspirationalStories> open(Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspirationalStories.class);
        if (position != null) {
            intent.putExtra("position", position);
        }
        return Robolectric.buildActivity(InspirationalStories.class, intent).setup();
    }

    private static String text(InspirationalStories activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleCoverAndRawTextOfThePosition() {
        // Position 3 is the "Want to be remembered" story; the check for " Few could.\nThen he
        // asked" shows the raw text's line breaks survive the read.
        InspirationalStories story = open(3).get();
        assertEquals("Want to be remembered", text(story, R.id.tv_ltitle));
        assertTrue(text(story, R.id.tv_content).startsWith("An old teacher asked his pupils"));
        assertTrue(text(story, R.id.tv_content).contains(" Few could.\nThen he asked"));
        assertEquals(R.drawable.ic_remembered,
                shadowOf(((ImageView) story.findViewById(R.id.iv_photo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutExtrasShowsTheFirstStory() {
        // With no extra the activity shows the same story as position 0, "Never give up".
        InspirationalStories story = open(null).get();
        assertEquals("Never give up", text(story, R.id.tv_ltitle));
        assertTrue(text(story, R.id.tv_content).startsWith("A boy planted a seed"));
    }

    @Test
    public void playSpeaksTheTextWithToastsAndPauseOrLeavingStopsIt() {
        ActivityController<InspirationalStories> controller = open(7);
        InspirationalStories story = controller.get();
        // The activity's mTextToSpeech field is read directly; its shadow records the spoken text
        // and whether stop or shutdown was called.
        ShadowTextToSpeech speech = shadowOf(story.mTextToSpeech);

        story.findViewById(R.id.buttonPlay).performClick();
        assertEquals(text(story, R.id.tv_content), speech.getLastSpokenText());
        // The toasts appear only after the queued main-thread work runs, so the looper is idled
        // before they are counted.
        ShadowLooper.idleMainLooper();
        // Exactly two toasts: "Started" and "Done ", the latter with its trailing space.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Started"));
        assertTrue(ShadowToast.showedToast("Done "));
        // The engine error is raised by hand through the same listener, with "Story String" as the
        // utterance id.
        speech.getUtteranceProgressListener().onError("Story String");
        ShadowLooper.idleMainLooper();
        assertEquals("Error ", ShadowToast.getTextOfLatestToast());

        story.findViewById(R.id.buttonPause).performClick();
        assertTrue(speech.isStopped());
        story.findViewById(R.id.buttonPlay).performClick();
        // Pausing the activity alone stops speech, while shutdown is checked only after destroy.
        controller.pause();
        assertTrue(speech.isStopped());
        controller.stop().destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void speechTakesTheKeptPitchAndRateElseItsOwn() {
        InspirationalStories story = open(0).get();
        // The init callback is fired by hand with SUCCESS, and the pitch and rate it sets are then
        // read from the engine's private mParams bundle.
        shadowOf(story.mTextToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Bundle params = ReflectionHelpers.getField(story.mTextToSpeech, "mParams");
        // The engine stores each value as an int in hundredths, so with nothing kept 50 and 80
        // mean a pitch of 0.5 and a rate of 0.8.
        assertEquals(50, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(80, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

        // Kept values of 1f for both are written to "MyPref" before reopening, so the new activity
        // reads them at init: 1f × 100 gives 100.
        story.getSharedPreferences("MyPref", 0).edit()
                .putFloat("speech_pitch", 1f).putFloat("speech_rate", 1f).apply();
        story = open(0).get();
        shadowOf(story.mTextToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        params = ReflectionHelpers.getField(story.mTextToSpeech, "mParams");
        assertEquals(100, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(100, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
    }

    @Test
    public void shareRateAndInfoStartTheirIntents() {
        InspirationalStories story = open(0).get();
        // The share text must end with the store query for this app's package.
        story.findViewById(R.id.buttonAppShare).performClick();
        Intent share = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.cyverio.inspirationalstories"));

        // Rate starts the market: URI; no resolver check is enabled here, so the web fallback is
        // not needed.
        story.findViewById(R.id.buttonAppRate).performClick();
        assertEquals("market://details?id=com.cyverio.inspirationalstories",
                shadowOf(story).getNextStartedActivity().getDataString());

        story.findViewById(R.id.buttonInfo).performClick();
        assertEquals(HelpActivity.class.getName(),
                shadowOf(story).getNextStartedActivity().getComponent().getClassName());
    }
}
