/*
 * Opens the Preferences screen and checks the seven tense rows and their default ticks. It then
 * ticks Conditional and checks that a verb already loaded in the application picks up the change
 * in its practice sentences.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The tense settings screen
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void tenseCheckboxChangesThePracticeSentences() {
        Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
        // Idling the main looper lets the fragment's list be built before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = preferences.getFragmentManager().findFragmentById(android.R.id.content)
                .getView().findViewById(android.R.id.list);
        shadowOf(rows).populateItems();

        String[] titles = {"Present", "Past", "Imperfect", "Future", "Conditional", "Present subjunctive", "Past subjunctive"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rows.getChildAt(i).findViewById(android.R.id.title)).getText().toString());
            // Only the first four tenses start ticked: Present, Past, Imperfect and Future.
            assertEquals(i < 4, ((CheckBox) rows.getChildAt(i).findViewById(android.R.id.checkbox)).isChecked());
        }

        Verb glan = ((MyApplication) RuntimeEnvironment.getApplication()).getVerbs().get(2);
        assertFalse(glan.createAllPossibleSentences(false).contains("ghlanfainn"));
        // The click saves the setting, and the loaded verb's sentences change without onCreate
        // being run again.
        rows.performItemClick(rows.getChildAt(4), 4, 4);  // Conditional
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(glan.createAllPossibleSentences(false).contains("ghlanfainn"));
        assertTrue(glan.createAllPossibleSentences(true).contains("I would clean"));
    }
}
