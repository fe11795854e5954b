/*
 * Runs ParseVerbs over short verb snippets wrapped in a verbs root and checks the Verb objects it
 * collects. The helper passes a string-backed pull parser off as the resource parser that
 * ParseVerbs takes. The tests cover element order, class and impersonal values, per-person tense
 * slots and a bad value partway through the data.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

// ParseVerbs on small verb files
@RunWith(RobolectricTestRunner.class)
public class ParseVerbsTest {

    // the verb data as the XmlResourceParser that ParseVerbs reads
    private static ArrayList<Verb> parse(String verbs) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<verbs>" + verbs + "</verbs>"));
        // Each call on the proxy is forwarded by reflection to the pull parser reading the string,
        // so no compiled XML resource is needed.
        ParseVerbs parseVerbs = new ParseVerbs((XmlResourceParser) Proxy.newProxyInstance(
                ParseVerbsTest.class.getClassLoader(), new Class<?>[] {XmlResourceParser.class},
                (proxy, method, args) -> method.invoke(parser, args)));
        parseVerbs.parse();
        return parseVerbs.verbs;
    }

    @Test
    public void classAfterTheInfinitiveSetsTheGroupAndImpersonalSetsIt() throws Exception {
        // A class given after the infinitive overrides the group that the spelling implies: glan
        // with class 4 lands in GROUP_2, while bris, whose class comes first, keeps the group its
        // infinitive implies.
        ArrayList<Verb> verbs = parse(
                "<verb><infinitive>glan</infinitive><class>4</class><english_inf>clean</english_inf></verb>"
                + "<verb><class>4</class><infinitive>bris</infinitive><impersonal>false</impersonal></verb>"
                + "<verb><infinitive>tarlaigh</infinitive><class>3</class><impersonal>true</impersonal><notes>n</notes></verb>");
        assertEquals(3, verbs.size());
        assertEquals(Verb.VerbGroup.GROUP_2, verbs.get(0).group);
        assertEquals(4, verbs.get(0).getVerbClassNumber());
        assertEquals(Verb.VerbGroup.GROUP_1_VOWEL_SLENDER, verbs.get(1).group);  // the infinitive came last
        assertFalse(verbs.get(1).impersonal);
        assertEquals(Verb.VerbGroup.GROUP_1_IGH, verbs.get(2).group);
        assertTrue(verbs.get(2).impersonal);
        // Impersonal true turns the third-person English pronoun into it; the key is the
        // infinitive, and the position is the verb's place in the file.
        assertEquals("it", verbs.get(2).pronounsEnglish[2]);
        assertEquals("tarlaigh", verbs.get(2).key);
        assertEquals(2, verbs.get(2).position);
        assertEquals("n", verbs.get(2).getNotes());
    }

    @Test
    public void tenseElementsFillOnlyTheirSlotsAndABadFileKeepsTheVerbsBeforeIt() throws Exception {
        // The class x on the second verb stops the parse, but téigh, parsed before it, stays in
        // the list.
        ArrayList<Verb> verbs = parse(
                "<verb><infinitive>téigh</infinitive><english_inf>go</english_inf><english_inf_extra>travel</english_inf_extra>"
                + "<past><fps>chuaigh</fps><fpp>chuamar</fpp></past><future_dependent><tpp>rachaidh</tpp></future_dependent>"
                + "<imperative><sps>téigh</sps><fpp>téimis</fpp></imperative>"
                + "<verbal_noun>dul</verbal_noun></verb>"
                + "<verb><infinitive>bris</infinitive><class>x</class></verb>");
        assertEquals(1, verbs.size());
        Verb teigh = verbs.get(0);
        // Person tags map to slots as fps 0, sps 1, fpp 3 and tpp 5, and untagged slots stay null;
        // getPastTense fills those nulls by rule, giving théigh in slot 1.
        assertArrayEquals(new String[] {"chuaigh", null, null, "chuamar", null, null}, teigh.getPast());
        assertArrayEquals(new String[] {null, null, null, null, null, "rachaidh"}, teigh.getFutureDependent());
        assertArrayEquals(new String[] {null, "téigh", null, "téimis", null, null}, teigh.getImperative());
        assertEquals("chuamar", teigh.getPastTense()[3]);
        assertEquals("théigh", teigh.getPastTense()[1]);
        assertEquals("travel", teigh.englishInfinitiveExtra);
        assertEquals("dul", teigh.verbalNoun);
    }
}
