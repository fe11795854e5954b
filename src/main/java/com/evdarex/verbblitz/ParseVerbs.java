package com.evdarex.verbblitz;

import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class ParseVerbs {

    public ArrayList<Verb> verbs;
    private XmlResourceParser parser;

    public ParseVerbs(XmlResourceParser xrp) {
        parser = xrp;
        verbs = new ArrayList<>();
    }

    private enum Tense { PRESENT,
    PAST,
    PAST_INDEPENDENT,
    PAST_DEPENDENT,
    IMPERFECT,
    FUTURE,
    FUTURE_INDEPENDENT,
    FUTURE_DEPENDENT,
    CONDITIONAL,
    CONDITIONAL_INDEPENDENT,
    CONDITIONAL_DEPENDENT,
    SUBJUNCTIVE_PRESENT,
    SUBJUNCTIVE_PAST,
    IMPERATIVE,
    NONE }

    // reads the verbs from the XML resource into the verbs list
    public void parse() {

        if (parser != null) {
            Verb verb = null;
            Tense tense = Tense.NONE;
            String[] tempA = new String[6];
            boolean parsing = false;
            String text = "";
            int index = 0;
            try {
                Log.d("ParseVerbs", "trying to parse from xrp");
                int et = parser.getEventType();

                while (et != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();

                    if (et == XmlPullParser.START_TAG) {
                        if (name.equalsIgnoreCase("verb")) {
                            verb = new Verb();  // start a new verb to fill with data
                            verb.position = index++;
                            parsing = true;     // flag used to know that we are inside a verb, and not just at root
                        }
                        if (name.equalsIgnoreCase("present")) {
                            tense = Tense.PRESENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("past")) {
                            tense = Tense.PAST;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("imperfect")) {
                            tense = Tense.IMPERFECT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("future")) {
                            tense = Tense.FUTURE;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("future_independent")) {
                            tense = Tense.FUTURE_INDEPENDENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("future_dependent")) {
                            tense = Tense.FUTURE_DEPENDENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("conditional")) {
                            tense = Tense.CONDITIONAL;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("conditional_independent")) {
                            tense = Tense.CONDITIONAL_INDEPENDENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("conditional_dependent")) {
                            tense = Tense.CONDITIONAL_DEPENDENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("past_independent")) {
                            tense = Tense.PAST_INDEPENDENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("past_dependent")) {
                            tense = Tense.PAST_DEPENDENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("subjunctive_present")) {
                            tense = Tense.SUBJUNCTIVE_PRESENT;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("subjunctive_past")) {
                            tense = Tense.SUBJUNCTIVE_PAST;
                            tempA = new String[6];
                        }
                        if (name.equalsIgnoreCase("imperative")) {
                            tense = Tense.IMPERATIVE;
                            tempA = new String[6];
                        }
                        // an element starts with no text of its own yet
                        text = "";
                    } else
                        if (et == XmlPullParser.TEXT) {
                        text = parser.getText();
                    } else
                        if (et == XmlPullParser.END_TAG  &&  parsing) { // when already parsing, but hit either the end of some specific data (infinitive, fp, sp, tp, etc) or the end of the verb

                            name = name.toLowerCase();
                            if (name.equalsIgnoreCase("verb")) {

                                // set the verb key
                                verb.setKey(verb.getInfinitive());

                                verbs.add(verb);
                                parsing = false; // and so set "am I parsing?" to false
                            }
                            if (name.equalsIgnoreCase("notes")) {
                                verb.setNotes(text);
                            }
                            if (name.equalsIgnoreCase("class")) {
                                int res = Integer.parseInt(text);
                                verb.setVerbClassNumber(res);

                                switch (res) {
                                    case 1:
                                        verb.group = Verb.VerbGroup.GROUP_1_VOWEL_SLENDER;
                                        break;

                                    case 2:
                                        verb.group = Verb.VerbGroup.GROUP_1_VOWEL_BROAD;
                                        break;

                                    case 3:
                                        verb.group = Verb.VerbGroup.GROUP_1_IGH;
                                        break;

                                    case 4:
                                        verb.group = Verb.VerbGroup.GROUP_2;
                                        break;
                                }
                            }
                            if (name.equalsIgnoreCase("english_inf")) {
                                verb.setEnglishInfinitive(text);
                            }
                            if (name.equalsIgnoreCase("english_inf_extra")) {
                                verb.englishInfinitiveExtra = text;
                            }
                            if (name.equalsIgnoreCase("english_simple_past")) {
                                verb.setEnglishSimplePast(text);
                            }
                            if (name.equalsIgnoreCase("english_past_participle")) {
                                verb.setEnglishPastParticiple(text);
                            }
                            if (name.equalsIgnoreCase("infinitive")) {
                                verb.setInfinitive(text);
                            }
                            if (name.equalsIgnoreCase("verbal_noun")) {
                                verb.verbalNoun = text;
                            }
                            if (name.equalsIgnoreCase("past_participle")) {
                                verb.pastParticiple = text;
                            }
                            if (name.equalsIgnoreCase("impersonal") && text.equalsIgnoreCase("true")) {
                                verb.setImpersonal(true);
                            }
                            if (name.equalsIgnoreCase("fps")) {
                                tempA[0] = text;
                            }
                            if (name.equalsIgnoreCase("sps")) {
                                tempA[1] = text;
                            }
                            if (name.equalsIgnoreCase("tps")) {
                                tempA[2] = text;
                            }
                            if (name.equalsIgnoreCase("fpp")) {
                                tempA[3] = text;
                            }
                            if (name.equalsIgnoreCase("spp")) {
                                tempA[4] = text;
                            }
                            if (name.equalsIgnoreCase("tpp")) {
                                tempA[5] = text;
                            }

                            if (name.equalsIgnoreCase("present")) {
                                verb.setPresent(tempA);
                            }
                            if (name.equalsIgnoreCase("past")) {
                                verb.setPast(tempA);
                            }

                            if (name.equalsIgnoreCase("past_independent")) {
                                verb.setPastIndependent(tempA);
                            }
                            if (name.equalsIgnoreCase("past_dependent")) {
                                verb.setPastDependent(tempA);
                            }

                            if (name.equalsIgnoreCase("imperfect")) {
                                verb.setImperfect(tempA);
                            }
                            if (name.equalsIgnoreCase("future")) {
                                verb.setFuture(tempA);
                            }
                            if (name.equalsIgnoreCase("future_independent")) {
                                verb.setFutureIndependent(tempA);
                            }
                            if (name.equalsIgnoreCase("future_dependent")) {
                                verb.setFutureDependent(tempA);
                            }

                            if (name.equalsIgnoreCase("conditional")) {
                                verb.setConditional(tempA);
                            }
                            if (name.equalsIgnoreCase("conditional_independent")) {
                                verb.setConditionalIndependent(tempA);
                            }
                            if (name.equalsIgnoreCase("conditional_dependent")) {
                                verb.setConditionalDependent(tempA);
                            }

                            if (name.equalsIgnoreCase("subjunctive_present")) {
                                verb.setSubjunctivePresent(tempA);
                            }
                            if (name.equalsIgnoreCase("subjunctive_past")) {
                                verb.setSubjunctivePast(tempA);
                            }
                            if (name.equalsIgnoreCase("imperative")) {
                                verb.setImperative(tempA);
                            }
                        }
                    et = parser.next();
                }
                Log.d("ParseVerbs", "parser finished with " + verbs.size() + " verbs");
            }
            catch (Exception e) {
                Log.e("ParseVerbs", "Error parsing verbs.");
                e.printStackTrace();
            }
        }
    }
}
