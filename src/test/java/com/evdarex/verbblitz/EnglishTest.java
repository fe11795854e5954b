/*
 * Checks English's static gloss builders against fixed strings. Each builder takes an infinitive,
 * or a past form already built, plus a pronoun array, and returns one phrase per pronoun in array
 * order. A bar in the verb splits it from a trailing particle, and only the part before the bar is
 * inflected, as get| up becomes gets up.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

// English's gloss builders (Robolectric: English logs through android.util.Log)
@RunWith(RobolectricTestRunner.class)
public class EnglishTest {

    /**
     * In the returned lists, index 2 is the he form and 5 the they form; the single-entry checks
     * below pick these out.
     */
    private static final String[] PERSONS = {"I", "you", "he", "we", "you all", "they"};

    private static List<String> list(String... phrases) {
        return Arrays.asList(phrases);
    }

    @Test
    public void presentTense() {
        // be and have are inflected for each pronoun, and any words after them are kept, as in he
        // is happy.
        assertEquals(list("I am", "you are", "he is", "we are", "you all are", "they are"), English.createEnglishPresentTense("be", PERSONS));
        assertEquals("he is happy", English.createEnglishPresentTense("be happy", PERSONS).get(2));
        assertEquals(list("I have", "you have", "he has", "we have", "you all have", "they have"), English.createEnglishPresentTense("have", PERSONS));
        assertEquals("he has fun", English.createEnglishPresentTense("have fun", PERSONS).get(2));
        assertEquals("we carry", English.createEnglishPresentTense("carry", PERSONS).get(3));
        // Consonant plus y gives ies, vowel plus y just takes s, the endings o, ch, sh, ss and x
        // take es, and can, must and may stay unchanged.
        String[][] thirdPersons = {{"carry", "carries"}, {"play", "plays"}, {"go", "goes"}, {"watch", "watches"},
                {"wish", "wishes"}, {"kiss", "kisses"}, {"fix", "fixes"}, {"can", "can"}, {"must", "must"}, {"may", "may"}, {"get| up", "gets up"}};
        for (String[] verb : thirdPersons) {
            assertEquals("he " + verb[1], English.createEnglishPresentTense(verb[0], PERSONS).get(2));
        }
    }

    @Test
    public void pastTenses() {
        // The past builder takes the past form itself: was turns to were for you, we, you all and
        // they, while put and got up stay the same for every person.
        assertEquals(list("I was", "you were", "he was", "we were", "you all were", "they were"), English.createEnglishPastTense("was", PERSONS));
        assertEquals("they were born", English.createEnglishPastTense("was born", PERSONS).get(5));
        assertEquals("I was born", English.createEnglishPastTense("was born", PERSONS).get(0));
        assertEquals(list("I put", "you put", "he put", "we put", "you all put", "they put"), English.createEnglishPastTense("put", PERSONS));
        assertEquals("we got up", English.createEnglishPastTense("got| up", PERSONS).get(3));

        // Final e takes only d, consonant plus y turns to ied, stop doubles its last consonant,
        // and the other roots just add ed.
        String[][] regular = {{"like", "liked"}, {"carry", "carried"}, {"play", "played"}, {"stop", "stopped"},
                {"open", "opened"}, {"suit", "suited"}, {"cool", "cooled"}, {"clean", "cleaned"}, {"fix", "fixed"}, {"look| up", "looked up"}};
        for (String[] verb : regular) {
            assertEquals(verb[1], English.createRegularSimplePast(verb[0]));
        }

        assertEquals(list("I was going", "you were going", "he was going", "we were going", "you all were going", "they were going"),
                English.createEnglishPastProgressive("go", PERSONS));
        assertEquals("he has gone", English.createEnglishPerfectTense("gone", PERSONS).get(2));
        assertEquals("I have gone", English.createEnglishPerfectTense("gone", PERSONS).get(0));
    }

    @Test
    public void gerunds() {
        // A silent e drops, ie turns to y, ee stays, and swim doubles its m while eat, open and
        // fix do not. can has no gerund, so it maps to able to.
        String[][] gerunds = {{"make", "making"}, {"die", "dying"}, {"see", "seeing"}, {"swim", "swimming"},
                {"open", "opening"}, {"eat", "eating"}, {"beat", "beating"}, {"fix", "fixing"}, {"shoot", "shooting"}, {"go", "going"},
                {"be happy", "being happy"}, {"can", "able to"}, {"sit| down", "sitting down"}};
        for (String[] verb : gerunds) {
            assertEquals(verb[1], English.createEnglishGerund(verb[0]));
        }
    }

    @Test
    public void negativesAndConditionals() {
        // be takes not after it, while like takes do not, or does not with he; can is glossed as
        // not able to.
        assertEquals(list("I am not", "you are not", "he is not", "we are not", "you all are not", "they are not"),
                English.createEnglishPresentNegative("be", PERSONS));
        assertEquals("he is not able to", English.createEnglishPresentNegative("can", PERSONS).get(2));
        assertEquals("I am not happy", English.createEnglishPresentNegative("be happy", PERSONS).get(0));
        assertEquals("he does not like", English.createEnglishPresentNegative("like", PERSONS).get(2));
        assertEquals("I do not like", English.createEnglishPresentNegative("like", PERSONS).get(0));
        assertTrue(English.createEnglishPresentNegative("like", new String[] {"I"}).isEmpty());

        assertEquals(list("I was not", "you were not", "he was not", "we were not", "you all were not", "they were not"),
                English.createEnglishPastNegative("be", PERSONS));
        // In the past, can becomes could not, and other verbs take did not plus the infinitive.
        assertEquals("we could not", English.createEnglishPastNegative("can", PERSONS).get(3));
        assertEquals("he was not happy", English.createEnglishPastNegative("be happy", PERSONS).get(2));
        assertEquals("they did not go", English.createEnglishPastNegative("go", PERSONS).get(5));

        // would goes before the infinitive, with can glossed as be able to and may as be allowed
        // to.
        assertEquals("I would be able to", English.createEnglishConditional("can", PERSONS).get(0));
        assertEquals("he would be allowed to", English.createEnglishConditional("may", PERSONS).get(2));
        assertEquals("they would go", English.createEnglishConditional("go", PERSONS).get(5));
        assertEquals("we would not be able to", English.createEnglishNegativeConditional("can", PERSONS).get(3));
        assertEquals("you would not be allowed to", English.createEnglishNegativeConditional("may", PERSONS).get(1));
        assertEquals("I would not go", English.createEnglishNegativeConditional("go", PERSONS).get(0));
    }
}
