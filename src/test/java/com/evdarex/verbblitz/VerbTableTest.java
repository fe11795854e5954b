/*
 * Opens the verb table activity for a named verb and inspects the HTML handed to its web view.
 * open finds the infinitive among the application's verbs and sends its position as the intent
 * extra. It also keeps the controller so that a test can destroy the activity later; table returns
 * the last page data loaded.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

// The verb table of a tapped verb, and its forms spoken when tapped
@RunWith(RobolectricTestRunner.class)
public class VerbTableTest {

    private ActivityController<VerbTable> controller;

    private WebView open(String infinitive) {
        // An unknown infinitive leaves position 0 and opens the first verb in data order.
        int position = 0;
        for (Verb verb : ((MyApplication) RuntimeEnvironment.getApplication()).getVerbs()) {
            if (verb.infinitive.equals(infinitive)) {
                position = verb.position;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerbTable.class).putExtra("position", position);
        controller = Robolectric.buildActivity(VerbTable.class, intent).setup();
        return controller.get().findViewById(R.id.webView);
    }

    private String table(String infinitive) {
        return shadowOf(open(infinitive)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void tableOfARegularVerbShowsEveryTense() {
        String page = table("glan");
        // Each form links to the play prefix plus the form itself, which is how a tap reaches the
        // speak handler.
        assertTrue(page.contains("<h1><a href=\"http://www.play.com/glan\">glan</a></h1><h2>clean</h2>"));
        assertTrue(page.contains("First Conjugation"));
        for (String form : new String[] {"glanaim", "ghlanamar", "ghlanainn", "glanfaimid", "ghlanfá", "go nglana", "dá nglanaidís"}) {
            assertTrue(form, page.contains(">" + form + "</a>"));
        }
        assertTrue(page.contains("<h4 class=\"gloss\">was cleaning, used to clean</h4>"));
        // A regular verb shows one plain past section; the irregular test below checks the
        // reverse.
        assertFalse(page.contains("Past Independent"));
    }

    @Test
    public void tableOfAnIrregularVerbShowsItsIndependentAndDependentForms() {
        String page = table("bí");
        // bí's table has a notes section and separate independent and dependent sections for the
        // past, future and conditional, and no plain Past heading.
        assertTrue(page.contains("<h4>Notes</h4>"));
        assertTrue(page.contains(">táim</a>"));
        assertTrue(page.contains("<h3>Past Independent</h3>"));
        assertTrue(page.contains(">rabhamar</a>"));
        assertTrue(page.contains("<h3>Future Dependent</h3>"));
        assertTrue(page.contains(">mbeimid</a>"));
        assertTrue(page.contains("<h3>Conditional Dependent</h3>"));
        assertTrue(page.contains(">mbeidís</a>"));
        assertFalse(page.contains("<h3>Past</h3>"));
    }

    @Test
    public void tableOfAnImpersonalVerbShowsOnlyTheThirdPerson() {
        String page = table("tarlaigh");
        // An impersonal verb gets cells of class impersonal holding the third-person form, with no
        // first-person form and no pronoun column.
        assertTrue(page.contains("<td class=\"impersonal\"><a href=\"http://www.play.com/tarlaíonn\">tarlaíonn</a></td>"));
        assertTrue(page.contains("Second Conjugation"));
        assertFalse(page.contains("tarlaím"));
        assertFalse(page.contains("pronoun_right\">mé"));
    }

    @Test
    public void tappedFormIsSpokenInIrishAndNotLoaded() {
        WebView webView = open("bris");
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Firing onInit with SUCCESS makes the activity set the verb locale, which is checked
        // below through getCurrentLanguage.
        shadowOf(textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);  // the engine is ready

        // The %20 is decoded to a space before speaking; the true return and the absence of any
        // loaded URL show the page never navigated.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.play.com/go%20mbrise"));
        assertEquals("go mbrise", shadowOf(textToSpeech).getLastSpokenText());
        assertEquals(Verb.locale, shadowOf(textToSpeech).getCurrentLanguage());
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // Destroying the activity through the controller runs onDestroy, whose shutdown call
        // releases the engine.
        controller.destroy();
        assertTrue(shadowOf(textToSpeech).isShutdown());
    }
}
