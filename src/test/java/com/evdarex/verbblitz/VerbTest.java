/*
 * Builds verbs by hand from an infinitive and an English gloss, then checks the generated Irish
 * forms, the tense flags and the paired practice sentences. Each tense getter returns six forms in
 * person order, from first singular to third plural, and assertForms joins them with commas for a
 * one-line comparison. The cases run from one-syllable roots through initial mutation, -igh verbs
 * and second-conjugation roots to pre-spelled slots, flag rules and the index match between
 * sentences and glosses.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

// Verb's conjugation rules, tense flags and practice sentences (Robolectric: Verb logs through android.util.Log)
@RunWith(RobolectricTestRunner.class)
public class VerbTest {

    private static Verb verb(String infinitive, String english) {
        // The group asserted in the tests is worked out from the infinitive alone; the key simply
        // reuses the infinitive.
        Verb verb = new Verb();
        verb.setInfinitive(infinitive);
        verb.setEnglishInfinitive(english);
        verb.setKey(infinitive);
        return verb;
    }

    private static void assertForms(String expected, String[] forms) {
        assertEquals(expected, String.join(", ", forms));
    }

    @Test
    public void oneSyllableSlenderVerbInEveryTense() {
        Verb bris = verb("bris", "break");
        // On a slender root, endings take e or i (briseann, brisfidh). The past, imperfect and
        // conditional lenite b to bh, and the subjunctives eclipse it to mb after go and dá.
        assertEquals(Verb.VerbGroup.GROUP_1_VOWEL_SLENDER, bris.group);
        assertForms("brisim, briseann, briseann, brisimid, briseann, briseann", bris.getPresentTense());
        assertForms("bhris, bhris, bhris, bhriseamar, bhris, bhris", bris.getPastTense());
        // The second singular adds -teá, where the other persons add -inn, -eadh, -imis or -idís.
        assertForms("bhrisinn, bhristeá, bhriseadh, bhrisimis, bhriseadh, bhrisidís", bris.getImperfectTense());
        assertForms("brisfidh, brisfidh, brisfidh, brisfimid, brisfidh, brisfidh", bris.getFutureTense());
        assertForms("bhrisfinn, bhrisfeá, bhrisfeadh, bhrisfimis, bhrisfeadh, bhrisfidís", bris.getConditionalMood());
        assertForms("go mbrise, go mbrise, go mbrise, go mbrisimid, go mbrise, go mbrise", bris.getPresentSubjunctiveMood());
        assertForms("dá mbrisinn, dá mbristeá, dá mbriseadh, dá mbrisimis, dá mbriseadh, dá mbrisidís", bris.getPastSubjunctiveMood());
    }

    @Test
    public void oneSyllableBroadVerbInEveryTense() {
        Verb glan = verb("glan", "clean");
        // On a broad root, endings take a (glanann, glanfaidh), and g is eclipsed to ng in the
        // subjunctives.
        assertEquals(Verb.VerbGroup.GROUP_1_VOWEL_BROAD, glan.group);
        assertForms("glanaim, glanann, glanann, glanaimid, glanann, glanann", glan.getPresentTense());
        assertForms("ghlan, ghlan, ghlan, ghlanamar, ghlan, ghlan", glan.getPastTense());
        assertForms("ghlanainn, ghlantá, ghlanadh, ghlanaimis, ghlanadh, ghlanaidís", glan.getImperfectTense());
        assertForms("glanfaidh, glanfaidh, glanfaidh, glanfaimid, glanfaidh, glanfaidh", glan.getFutureTense());
        assertForms("ghlanfainn, ghlanfá, ghlanfadh, ghlanfaimis, ghlanfadh, ghlanfaidís", glan.getConditionalMood());
        assertForms("go nglana, go nglana, go nglana, go nglanaimid, go nglana, go nglana", glan.getPresentSubjunctiveMood());
        assertForms("dá nglanainn, dá nglantá, dá nglanadh, dá nglanaimis, dá nglanadh, dá nglanaidís", glan.getPastSubjunctiveMood());
    }

    @Test
    public void vowelAndFInitialVerbsTakeDApostropheAndNHyphen() {
        // A root starting with a vowel takes d' in the past, imperfect and conditional, and n-
        // after go and dá.
        Verb ol = verb("ól", "drink");
        assertForms("d'ól, d'ól, d'ól, d'ólamar, d'ól, d'ól", ol.getPastTense());
        assertEquals("d'óltá", ol.getImperfectTense()[1]);
        assertEquals("d'ólfainn", ol.getConditionalMood()[0]);
        assertEquals("go n-óla", ol.getPresentSubjunctiveMood()[0]);
        assertEquals("dá n-ólaimis", ol.getPastSubjunctiveMood()[3]);

        // An f-initial root is lenited to fh and then takes d', while after go the f becomes bhf;
        // the future is left unmutated, as fágfaidh shows.
        Verb fag = verb("fág", "leave");
        assertEquals("d'fhágamar", fag.getPastTense()[3]);
        assertEquals("d'fhágadh", fag.getImperfectTense()[2]);
        assertEquals("d'fhágfá", fag.getConditionalMood()[1]);
        assertEquals("fágfaidh", fag.getFutureTense()[0]);
        assertEquals("go bhfága", fag.getPresentSubjunctiveMood()[0]);
    }

    @Test
    public void rootEndingInTKeepsOneT() {
        // A root ending in t shares its t with -teá, so tit gives thiteá where glan gives ghlantá.
        Verb tit = verb("tit", "fall");
        assertForms("thitinn, thiteá, thiteadh, thitimis, thiteadh, thitidís", tit.getImperfectTense());
        assertEquals("dá dtiteá", tit.getPastSubjunctiveMood()[1]);
    }

    @Test
    public void ighVerbs() {
        // suigh swaps igh for í before its endings but keeps shuigh in the bare past. léigh, whose
        // root ends in é, drops igh and adds the endings directly (léim, léann, léamar), with i
        // coming back before f (léifimid).
        Verb suigh = verb("suigh", "sit| down");
        Verb leigh = verb("léigh", "read");
        assertEquals(Verb.VerbGroup.GROUP_1_IGH, suigh.group);
        assertForms("suím, suíonn, suíonn, suímid, suíonn, suíonn", suigh.getPresentTense());
        assertForms("léim, léann, léann, léimid, léann, léann", leigh.getPresentTense());
        assertForms("shuigh, shuigh, shuigh, shuíomar, shuigh, shuigh", suigh.getPastTense());
        assertEquals("léamar", leigh.getPastTense()[3]);
        assertEquals("léinn", leigh.getImperfectTense()[0]);
        assertEquals("suífidh", suigh.getFutureTense()[0]);
        assertEquals("léifimid", leigh.getFutureTense()[3]);
        assertForms("shuífinn, shuífeá, shuífeadh, shuífimis, shuífeadh, shuífidís", suigh.getConditionalMood());
        assertEquals("léifeá", leigh.getConditionalMood()[1]);
        assertEquals("go suí", suigh.getPresentSubjunctiveMood()[0]);
    }

    @Test
    public void secondConjugationVerbs() {
        // In the second conjugation, aigh becomes aí in the present, past plural and imperfect,
        // and ó in the future and conditional; c is eclipsed to gc after go and dá.
        Verb ceannaigh = verb("ceannaigh", "buy");
        assertEquals(Verb.VerbGroup.GROUP_2, ceannaigh.group);
        assertForms("ceannaím, ceannaíonn, ceannaíonn, ceannaímid, ceannaíonn, ceannaíonn", ceannaigh.getPresentTense());
        assertForms("cheannaigh, cheannaigh, cheannaigh, cheannaíomar, cheannaigh, cheannaigh", ceannaigh.getPastTense());
        assertForms("cheannaínn, cheannaíteá, cheannaíodh, cheannaímis, cheannaíodh, cheannaídís", ceannaigh.getImperfectTense());
        assertForms("ceannóidh, ceannóidh, ceannóidh, ceannóimid, ceannóidh, ceannóidh", ceannaigh.getFutureTense());
        assertForms("cheannóinn, cheannófá, cheannódh, cheannóimis, cheannódh, cheannóidís", ceannaigh.getConditionalMood());
        assertEquals("go gceannaímid", ceannaigh.getPresentSubjunctiveMood()[3]);
        assertEquals("dá gceannaídís", ceannaigh.getPastSubjunctiveMood()[5]);

        // Roots ending in -air, -ail or -ir lose their last vowel before endings (freagr-, oscl-,
        // imr-). Slender imir takes í and eo where the broad roots take aí and ó.
        Verb freagair = verb("freagair", "answer");
        assertEquals("freagraím", freagair.getPresentTense()[0]);
        assertEquals("d'fhreagraíomar", freagair.getPastTense()[3]);
        assertEquals("freagróidh", freagair.getFutureTense()[0]);
        assertEquals("d'fhreagróinn", freagair.getConditionalMood()[0]);
        assertEquals("go bhfreagraí", freagair.getPresentSubjunctiveMood()[0]);

        Verb oscail = verb("oscail", "open");
        assertEquals("osclaíonn", oscail.getPresentTense()[2]);
        assertEquals("d'osclaíomar", oscail.getPastTense()[3]);
        assertEquals("osclóidh", oscail.getFutureTense()[0]);
        assertForms("d'osclóinn, d'osclófá, d'osclódh, d'osclóimis, d'osclódh, d'osclóidís", oscail.getConditionalMood());
        assertEquals("dá n-osclaínn", oscail.getPastSubjunctiveMood()[0]);

        Verb imir = verb("imir", "play");
        assertEquals("imrím", imir.getPresentTense()[0]);
        assertEquals("d'imrínn", imir.getImperfectTense()[0]);
        assertEquals("imreoidh", imir.getFutureTense()[0]);
        assertEquals("d'imreofá", imir.getConditionalMood()[1]);
    }

    @Test
    public void preSpelledSlotsWinOverGeneratedOnes() {
        Verb leigh = verb("léigh", "read");
        // Non-null slots are used as given and null ones are generated, so slots 2 and 4 read
        // léadh while slot 0 still comes out as léinn.
        leigh.setImperfect(new String[] {null, null, "léadh", null, "léadh", null});
        assertForms("léinn, léiteá, léadh, léimis, léadh, léidís", leigh.getImperfectTense());
        // Only slot 0 of the present subjunctive is spelled out here; slot 1 is still generated,
        // giving go léi.
        leigh.setSubjunctivePresent(new String[] {"go lé", null, null, null, null, null});
        assertEquals("go lé", leigh.getPresentSubjunctiveMood()[0]);
        assertEquals("go léi", leigh.getPresentSubjunctiveMood()[1]);
    }

    @Test
    public void tenseFlagsKeepAtLeastOneTenseAndThreeForImpersonalVerbs() {
        Verb glan = verb("glan", "clean");
        // The flags follow the tense order of the settings screen, from Present to Past
        // subjunctive. With only Conditional on, the verb yields its six conditional sentences,
        // first person first.
        glan.setTenseFlags(false, false, false, false, true, false, false);
        assertEquals(6, glan.createAllPossibleSentences(false).size());
        assertEquals("ghlanfainn", glan.createAllPossibleSentences(false).get(0));

        // With every flag off, Present is switched back on, so the sentence list is not left
        // empty.
        glan.setTenseFlags(false, false, false, false, false, false, false);
        assertTrue(glan.gameTenseIncludePresent);
        assertEquals("glanaim", glan.createAllPossibleSentences(false).get(0));

        Verb tarlaigh = verb("tarlaigh", "happen");
        tarlaigh.setImpersonal(true);
        // With one tense on, an impersonal verb also gets the present, past and future while the
        // imperfect stays off; with four tenses on, the flags stay as set, so the present stays
        // off.
        tarlaigh.setTenseFlags(false, false, false, false, false, true, false);
        assertTrue(tarlaigh.gameTenseIncludePresent && tarlaigh.gameTenseIncludePast && tarlaigh.gameTenseIncludeFuture);
        assertFalse(tarlaigh.gameTenseIncludeImperfect);
        tarlaigh.setTenseFlags(false, false, false, true, true, true, true);
        assertFalse(tarlaigh.gameTenseIncludePresent);
    }

    @Test
    public void sentencesAndTheirGlossesGoInStepWithTheirPronouns() {
        Verb glan = verb("glan", "clean");
        ArrayList<String> irish = glan.createAllPossibleSentences(false);
        ArrayList<String> english = glan.createAllPossibleSentences(true);
        // Four default tenses times six persons give 24 sentences in each language.
        assertEquals(24, irish.size());
        assertEquals(24, english.size());
        // The two lists are built in the same order, so a sentence and its gloss share an index.
        // Irish adds a pronoun where the form does not show the person (glanann tú), while forms
        // such as glanaim stand alone.
        String[][] pairs = {
                {"glanaim", "I clean"}, {"glanann tú", "you (sng.) clean"}, {"glanaimid", "we clean"},
                {"ghlan mé", "I cleaned"}, {"ghlanamar", "we cleaned"},
                {"ghlanainn", "I was cleaning / used to clean"}, {"ghlanadh sé/sí", "he/she was cleaning / used to clean"},
                {"ghlantá", "you (sng.) were cleaning / used to clean"},
                {"glanfaidh siad", "they will clean"}, {"glanfaimid", "we will clean"}};
        for (String[] pair : pairs) {
            assertEquals(pair[0], english.indexOf(pair[1]), irish.indexOf(pair[0]));
        }

        glan.setTenseFlags(false, false, false, false, true, true, true);
        irish = glan.createAllPossibleSentences(false);
        english = glan.createAllPossibleSentences(true);
        // sibh is glossed you (pl.), the present subjunctive as may and the past subjunctive as
        // might.
        assertEquals(irish.indexOf("ghlanfadh sibh"), english.indexOf("you (pl.) would clean"));
        assertEquals(irish.indexOf("go nglana mé"), english.indexOf("I may clean"));
        assertEquals(irish.indexOf("dá nglanaimis"), english.indexOf("we might clean"));

        Verb bi = verb("bí", "be");
        bi.setEnglishSimplePast("was");
        bi.setPastIndependent(new String[] {"bhí", "bhí", "bhí", "bhíomar", "bhí", "bhí"});
        assertTrue(bi.createAllPossibleSentences(false).contains("bhíeamar"));  // generated: no dependent forms yet
        bi.setPastDependent(new String[] {"raibh", "raibh", "raibh", "rabhamar", "raibh", "raibh"});
        assertEquals(bi.createAllPossibleSentences(false).indexOf("bhíomar"), bi.createAllPossibleSentences(true).indexOf("we were"));

        Verb tarlaigh = verb("tarlaigh", "happen");
        tarlaigh.setImpersonal(true);
        // The impersonal flag puts it in place of he/she in the English glosses.
        assertTrue(tarlaigh.createAllPossibleSentences(true).contains("it happens"));
        Verb suigh = verb("suigh", "sit| down");
        // With a bar in both the infinitive and its simple past, the tense change falls on sit and
        // the particle follows it in every tense.
        suigh.setEnglishSimplePast("sat| down");
        assertTrue(suigh.createAllPossibleSentences(true).containsAll(java.util.Arrays.asList(
                "he/she sits down", "I sat down", "I was sitting down / used to sit down", "we will sit down")));
    }
}
