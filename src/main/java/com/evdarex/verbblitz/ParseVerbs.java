/*
 * Reads verb entries from an Android XML resource with a pull parser and turns them into Verb
 * objects, kept in document order. One pass walks the parser's events. A verb start tag creates
 * and numbers a new Verb, a tense start tag resets a six-slot array of person forms, and text
 * events keep the latest text. End tags copy that text into the current verb or hand the filled
 * array to the setter for that tense. A verb joins the list only at its closing tag, once its key
 * has been set from its infinitive.
 */
package com.evdarex.verbblitz;

import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class ParseVerbs {

    /**
     * Stays empty until parse runs, and afterwards holds only verbs whose closing verb tag was
     * reached.
     */
    public ArrayList<Verb> verbs;
    /**
     * The parse loop advances this parser to END_DOCUMENT, so calling parse a second time on the
     * same instance adds nothing.
     */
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

        // With a null parser nothing happens and verbs stays empty.
        if (parser != null) {
            Verb verb = null;
            Tense tense = Tense.NONE;
            // Slots 0 to 5 are filled by the fps, sps, tps, fpp, spp and tpp tags. Each tense
            // start tag makes a new array, so every tense setter gets its own array object rather
            // than one shared by all tenses.
            String[] personForms = new String[6];
            // End tags are handled only while this is true, that is between a verb's start and end
            // tags, so closing tags at the root level are ignored.
            boolean parsing = false;
            // Holds the text of the most recent TEXT event, and each end tag reads it. Because
            // every start tag clears it, an empty element such as <notes></notes> gives "" instead
            // of the previous element's text.
            String text = "";
            // Counts verb start tags, so the verbs get positions 0, 1, 2 and so on in file order.
            int index = 0;
            try {
                Log.d("ParseVerbs", "trying to parse from xrp");
                int eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // getName is null for TEXT events, but name is only dereferenced in the
                    // START_TAG and END_TAG branches.
                    String name = parser.getName();

                    if (eventType == XmlPullParser.START_TAG) {
                        if (name.equalsIgnoreCase("verb")) {
                            verb = new Verb();  // start a new verb to fill with data
                            verb.position = index++;
                            parsing = true;     // flag used to know that we are inside a verb, and not just at root
                        }
                        // Tag names are matched without regard to case. The tense is recorded and
                        // the person slots are cleared before that tense's fps to tpp children are
                        // read.
                        if (name.equalsIgnoreCase("present")) {
                            tense = Tense.PRESENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("past")) {
                            tense = Tense.PAST;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("imperfect")) {
                            tense = Tense.IMPERFECT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("future")) {
                            tense = Tense.FUTURE;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("future_independent")) {
                            tense = Tense.FUTURE_INDEPENDENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("future_dependent")) {
                            tense = Tense.FUTURE_DEPENDENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("conditional")) {
                            tense = Tense.CONDITIONAL;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("conditional_independent")) {
                            tense = Tense.CONDITIONAL_INDEPENDENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("conditional_dependent")) {
                            tense = Tense.CONDITIONAL_DEPENDENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("past_independent")) {
                            tense = Tense.PAST_INDEPENDENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("past_dependent")) {
                            tense = Tense.PAST_DEPENDENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("subjunctive_present")) {
                            tense = Tense.SUBJUNCTIVE_PRESENT;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("subjunctive_past")) {
                            tense = Tense.SUBJUNCTIVE_PAST;
                            personForms = new String[6];
                        }
                        if (name.equalsIgnoreCase("imperative")) {
                            tense = Tense.IMPERATIVE;
                            personForms = new String[6];
                        }
                        // an element starts with no text of its own yet
                        text = "";
                    } else
                        if (eventType == XmlPullParser.TEXT) {
                        // For a leaf element such as <infinitive>x</infinitive>, this text is what
                        // the end tag handler stores.
                        text = parser.getText();
                    } else
                        if (eventType == XmlPullParser.END_TAG  &&  parsing) { // when already parsing, but hit either the end of some specific data (infinitive, fp, sp, tp, etc) or the end of the verb

                            name = name.toLowerCase();
                            if (name.equalsIgnoreCase("verb")) {

                                // set the verb key
                                verb.setKey(verb.getInfinitive());

                                // Because the key is set only here, at the closing tag, the
                                // infinitive may appear anywhere inside the verb element.
                                verbs.add(verb);
                                parsing = false; // and so set "am I parsing?" to false
                            }
                            if (name.equalsIgnoreCase("notes")) {
                                verb.setNotes(text);
                            }
                            if (name.equalsIgnoreCase("class")) {
                                // Non-numeric text makes parseInt throw NumberFormatException,
                                // which the outer catch handles by ending the whole parse.
                                int classNumber = Integer.parseInt(text);
                                verb.setVerbClassNumber(classNumber);

                                // Class numbers 1 to 4 map to groups. Any other number is still
                                // stored by setVerbClassNumber but leaves group unassigned here.
                                switch (classNumber) {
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
                            // Only the text "true", in any case, sets the flag. Any other value
                            // leaves it as it was.
                            if (name.equalsIgnoreCase("impersonal") && text.equalsIgnoreCase("true")) {
                                verb.setImpersonal(true);
                            }
                            // For example, <tps>x</tps> stores x in personForms[2]. A person tag
                            // missing from a tense leaves its slot null.
                            if (name.equalsIgnoreCase("fps")) {
                                personForms[0] = text;
                            }
                            if (name.equalsIgnoreCase("sps")) {
                                personForms[1] = text;
                            }
                            if (name.equalsIgnoreCase("tps")) {
                                personForms[2] = text;
                            }
                            if (name.equalsIgnoreCase("fpp")) {
                                personForms[3] = text;
                            }
                            if (name.equalsIgnoreCase("spp")) {
                                personForms[4] = text;
                            }
                            if (name.equalsIgnoreCase("tpp")) {
                                personForms[5] = text;
                            }

                            // At a tense's end tag the array built since that tense's start tag is
                            // passed on. The next tense start replaces personForms and leaves this
                            // array untouched.
                            if (name.equalsIgnoreCase("present")) {
                                verb.setPresent(personForms);
                            }
                            if (name.equalsIgnoreCase("past")) {
                                verb.setPast(personForms);
                            }

                            if (name.equalsIgnoreCase("past_independent")) {
                                verb.setPastIndependent(personForms);
                            }
                            if (name.equalsIgnoreCase("past_dependent")) {
                                verb.setPastDependent(personForms);
                            }

                            if (name.equalsIgnoreCase("imperfect")) {
                                verb.setImperfect(personForms);
                            }
                            if (name.equalsIgnoreCase("future")) {
                                verb.setFuture(personForms);
                            }
                            if (name.equalsIgnoreCase("future_independent")) {
                                verb.setFutureIndependent(personForms);
                            }
                            if (name.equalsIgnoreCase("future_dependent")) {
                                verb.setFutureDependent(personForms);
                            }

                            if (name.equalsIgnoreCase("conditional")) {
                                verb.setConditional(personForms);
                            }
                            if (name.equalsIgnoreCase("conditional_independent")) {
                                verb.setConditionalIndependent(personForms);
                            }
                            if (name.equalsIgnoreCase("conditional_dependent")) {
                                verb.setConditionalDependent(personForms);
                            }

                            if (name.equalsIgnoreCase("subjunctive_present")) {
                                verb.setSubjunctivePresent(personForms);
                            }
                            if (name.equalsIgnoreCase("subjunctive_past")) {
                                verb.setSubjunctivePast(personForms);
                            }
                            if (name.equalsIgnoreCase("imperative")) {
                                verb.setImperative(personForms);
                            }
                        }
                    // next can throw XmlPullParserException or IOException, and both are caught
                    // below.
                    eventType = parser.next();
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
