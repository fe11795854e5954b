package com.evdarex.verbblitz;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class English {

    public static String vowels = "aeiou";

    // separator for verb infinitive/particle; if there is one
    public static String[] splitVerbPhrase(String v) {
        // split the string, separated by |
        String[] vParts = {"", ""};
        Log.d("Verb Parts", "looking for | character in " + v);
        int breakPoint = v.indexOf("|");
        Log.d("Verb Parts", "" + breakPoint);
        // go in if there is any | character
        if (breakPoint >= 0) {
            vParts[0] = v.substring(0, breakPoint);
            vParts[1] = v.substring(breakPoint + 1);
        } else {
            vParts[0] = v;
            vParts[1] = "";
        }
        Log.d("Verb Parts", "" + vParts);
        return vParts;
    }

    // gerund+complement
    public static String createEnglishGerund(String phrase) {
        // return some ING form of a verb
        String[] vParts = splitVerbPhrase(phrase);
        Log.d("Verb Parts", "" + vParts);

        String base = vParts[0];
        String complement = vParts[1];
        Log.d("Verb Parts 0", base);
        Log.d("Verb Parts 1", complement);

        // if it starts with "be " then convert the phrase to just "be" and set the complement
        // in 2 steps: replace "be " with "be", and reset the complement based on the length of "... be" (1 less)
        if (phrase.length() >= 3) if (phrase.substring(0, 3).equalsIgnoreCase("be "))
        {
            complement = phrase.substring(2);
            base = "be";
        }

        String lastLetter = base.substring(base.length() - 1); // gets last letter
        String penultimateLetter = base.substring(base.length() - 2, base.length() - 1);
        // gets second to last letter
        String newVerb = "";

        String lastTwoLetters = "";

        String[] vowelTeams = {"ea", "ee", "oa", "oo", "ai", "oi", "ou"};

        // don't double consonants like with open, develop, or listen
        String[] doNotDoubleConsonants = {"open", "lighten", "develop", "listen", "happen", "iron",
                                          "threaten", "awaken", "visit", "suit"};

        // first choice is for: verbs ending in e (date -> dating, ride -> riding); also dying
        if (lastLetter.equalsIgnoreCase("e") && !penultimateLetter.equalsIgnoreCase(lastLetter)
                && base.length() > 2) {
            if (base.length() >= 2) {
                lastTwoLetters = base.substring(base.length() - 2);
            }
            if (lastTwoLetters.equalsIgnoreCase("ie")) {
                newVerb = base.substring(0, base.length() - 2) + "ying";
            }
            else {
                newVerb = base.substring(0, base.length() - 1) + "ing";
            }
        }
        else {
            // other words (swim -> swimming, buy -> buying, fix -> fixing; not open, develop, etc.)
            if (base.length() > 2) {
                // get letters before last one(s)
                lastTwoLetters = base.substring(base.length() - 3, base.length() - 1);

                if (vowels.indexOf(penultimateLetter) >= 0 &&
                    "bglmnpst".indexOf(lastLetter) >= 0 &&
                    Arrays.asList(vowelTeams).indexOf(lastTwoLetters) < 0 &&
                    Arrays.asList(doNotDoubleConsonants).indexOf(base) < 0) {
                    // double the consonant
                    newVerb = base + lastLetter + "ing";
                }
                else {
                    newVerb = base + "ing";
                }
            }
            else
                newVerb = base + "ing";
        }

        if (phrase.equalsIgnoreCase("can")) newVerb = "able to";

        newVerb += complement;

        return newVerb;
    }

    // it assumes standard 6 person format sequence, with first 3 singular
    public static ArrayList<String> createEnglishPresentNegative(String v, String[] persons)
    {
        ArrayList<String> phrases = new ArrayList<>();

        String[] singularWord = {"do", "do", "does", "do", "do", "do"};
        String tensePrefix = "";

        if (6 != persons.length) {
            Log.e("English", "Not enough pronouns.");
            return phrases;  // returns an empty result
        }

        for (int j = 0; j < 6; ++j)
        {
            String phrase = persons[j] + " " + singularWord[j] + " not " + v;

            if (v.equalsIgnoreCase("be") || (v.length() > 3 && v.substring(0, 3).equalsIgnoreCase("be ")))
            {
                String uName = persons[j] + " ";

                switch (j) {
                    case 0:
                        tensePrefix = "am not";
                        break;

                    case 1:
                        tensePrefix = "are not";
                        break;

                    case 2:
                        tensePrefix = "is not";
                        break;

                    case 3:
                        tensePrefix = "are not";
                        break;

                    case 4:
                        tensePrefix = "are not";
                        break;

                    case 5:
                        tensePrefix = "are not";
                        break;
                }

                uName = uName.concat(tensePrefix + v.substring(2));
                phrases.add(uName);
            }

            else if (v.equalsIgnoreCase("be able to") || v.equalsIgnoreCase("can"))
            {
                String uName = persons[j] + " ";

                switch (j) {
                    case 0:
                        tensePrefix = "am not";
                        break;

                    case 1:
                        tensePrefix = "are not";
                        break;

                    case 2:
                        tensePrefix = "is not";
                        break;

                    case 3:
                        tensePrefix = "are not";
                        break;

                    case 4:
                        tensePrefix = "are not";
                        break;

                    case 5:
                        tensePrefix = "are not";
                        break;
                }

                uName = uName.concat(tensePrefix + " able to");
                phrases.add(uName);
            }

            else phrases.add (phrase);
        }

        return phrases;
    }

    public static ArrayList<String> createEnglishPastNegative(String v, String[] persons)
    {
        // persons
        // 0 = I
        // 1 = you (singular)
        // 2 = he, she, it
        // 3 = we
        // 4 = you (plural)
        // 5 = they

        ArrayList<String> phrases = new ArrayList<>();
        String tensePrefix = "";

        for (int j = 0; j < persons.length; ++j)
        {
            String uName = persons[j] + " ";
            String phrase = persons[j] + " " + "did not" + " " + v;

            if (v.equalsIgnoreCase("be") || (v.length() > 3 && v.substring(0, 3).equalsIgnoreCase("be ") && !v.equalsIgnoreCase("be able to")))
            {
                switch (j) {
                    case 0:
                        tensePrefix = "was not";
                        break;

                    case 1:
                        tensePrefix = "were not";
                        break;

                    case 2:
                        tensePrefix = "was not";
                        break;

                    case 3:
                        tensePrefix = "were not";
                        break;

                    case 4:
                        tensePrefix = "were not";
                        break;

                    case 5:
                        tensePrefix = "were not";
                        break;
                }

                uName = uName.concat(tensePrefix + v.substring(2));
                phrases.add(uName);
            }

            else if (v.equalsIgnoreCase("be able to") || v.equalsIgnoreCase("can"))
            {
                uName = persons[j] + " " + "could not";
                phrases.add(uName);
            }

            else phrases.add (phrase);
        }

        return phrases;
    }

    // similar to FUTURE, CONDITIONAL, but VERB is replaced by a gerund
    public static ArrayList<String> createEnglishPastProgressive(String v, String[] persons)
    {
        ArrayList<String> phrases = new ArrayList<>();

        String[] singular = {"was", "were", "was", "were", "were", "were"};

        String uVerb = createEnglishGerund(v);

        for (int j = 0; j < persons.length; ++j) {
            String phrase = persons[j] + " " + singular[j] + " " + uVerb;
            phrases.add(phrase);
        }

        return phrases;
    }

    public static ArrayList<String> createEnglishConditional(String v, String[] persons)
    {
        ArrayList<String> phrases = new ArrayList<>();

        String uVerb = "";
        if (v.equalsIgnoreCase("can")) {
            uVerb = "be able to";
        }
        else uVerb = v;

        if (v.equalsIgnoreCase("may")) {
            uVerb = "be allowed to";
        }

        for (int j = 0; j < persons.length; ++j)
        {
            String phrase = persons[j] + " " + "would" + " " + uVerb;
            phrases.add(phrase);
        }

        return phrases;
    }

    public static ArrayList<String> createEnglishNegativeConditional(String v, String[] persons)
    {
        ArrayList<String> phrases = new ArrayList<>();

        String uVerb = "";
        if (v.equalsIgnoreCase("can")) {
            uVerb = "be able to";
        }
        else uVerb = v;

        if (v.equalsIgnoreCase("may")) {
            uVerb = "be allowed to";
        }

        for (int j = 0; j < persons.length; ++j)
        {
            String phrase = persons[j] + " " + "would not" + " " + uVerb;
            phrases.add (phrase);
        }
        return phrases;
    }

    // similar to FUTURE
    // it is HAVE + VERB as opposed to just VERB [for past]
    // I have [VERB] or I have been [VERB]
    public static ArrayList<String> createEnglishPerfectTense(String v, String[] persons)
    {
        ArrayList<String> phrases = new ArrayList<>();

        String[] singular = {"have", "have", "has", "have", "have", "have"};

        for (int j = 0; j < persons.length; ++j) {
            String phrase = persons[j] + " " + singular[j] + " " + v;
            phrases.add(phrase);
        }

        return phrases;
    }

    public static String createRegularSimplePast (String phrase) {

        String[] vParts = splitVerbPhrase(phrase);
        String base = vParts[0];
        String complement = vParts[1];

        String lastLetter = base.substring(base.length() - 1); // gets last letter
        String penultimateLetter = base.substring(base.length() - 2, base.length() - 1); // gets second to last letter

        String newVerb = "";

        String lastTwoLetters = "";

        // the final consonant is not doubled after these vowel pairs
        String[] vowelTeams = {"ea", "ee", "oa", "oo", "ai", "oi", "ou"};

        // don't double consonants like with open, develop, or listen
        String[] doNotDoubleConsonants = {"open", "lighten", "develop", "listen", "happen", "iron",
                                          "threaten", "awaken", "visit", "suit"};

        if (base.substring(base.length() - 1).equalsIgnoreCase("e"))
        {
            base += "d";
        }
        else if ((base.substring(base.length() - 1).equalsIgnoreCase("y")) && !(vowels.indexOf(base.substring(base.length() - 2, base.length() - 1)) >= 0))
        {
            // carry: carried
            // deny: denied
            base = base.substring(0, base.length() - 1) + "ied";
        }
        else if (base.length() > 2) {    // get letters before last one(s)
            lastTwoLetters = base.substring(base.length() - 3, base.length() - 1);

            if (vowels.indexOf(penultimateLetter) >= 0 &&
                "bglmnpst".indexOf(lastLetter) >= 0 &&
                Arrays.asList(vowelTeams).indexOf(lastTwoLetters) < 0 &&
                Arrays.asList(doNotDoubleConsonants).indexOf(base) < 0)
            {
                base += lastLetter;
                base += "ed";
            }
            else {
                base += "ed";
            }
        }
        else {
            base += "ed";
        }

        newVerb = base + complement;
        return newVerb;
    }

    // in the past tense, 1st and 3rd person singular are the same
    public static ArrayList<String> createEnglishPastTense(String v, String[] persons)
    {
        String[] vParts = splitVerbPhrase(v);
        String base = vParts[0];
        String complement = vParts[1];

        ArrayList<String> phrases = new ArrayList<>();

        for (int j = 0; j < persons.length; ++j)
        {
            String uName = persons[j] + " ";
            String uVerb = "";

            // replace "was " with "were ..."
            if (base.length() >= 4 && base.substring(0, 4).equalsIgnoreCase("was ")) {

                // the rest of the phrase after "was"
                String rest = base.substring(3);

                // singular persons other than "you" keep "was"
                if (j == 1 || j > 2) uVerb = "were" + rest;
                else uVerb = "was" + rest;
            }
            else uVerb = base;

            // to get:
            // I was
            // you were
            // he/she was
            // we were
            // you were
            // they were

            if (v.equalsIgnoreCase("was"))
            {
                String singular = "was";

                if (j == 0) singular = "was";
                else if (j == 1) singular = "were";
                else if (j == 2) singular = "was";
                else if (j == 3) singular = "were";
                else if (j == 4) singular = "were";
                else if (j == 5) singular = "were";

                uVerb = singular;
            }

            uName = uName.concat(uVerb);
            uName = uName + complement;
            phrases.add(uName);
        }

        return phrases;
    }

    // for a regular verb, like walk, the verb for:
    // I, you, they, we, you (pl.)
    // will be: walk

    // verbs that end in -ss, -ch, -sh or -x add -es
    // verbs ending consonant-y, convert -y to -i, and add -es e.g. cry -> cries
    // otherwise add -s
    // in English there IS a difference between 1st and 3rd person singular

    // special exception: for be it is:
    // am, are, is
    // have -> has
    public static ArrayList<String> createEnglishPresentTense(String v, String[] persons)
    {
        String[] vParts = splitVerbPhrase(v);
        String base = vParts[0];
        String complement = vParts[1];

        // persons
        // 0 = I
        // 1 = you (singular)
        // 2 = he, she, it
        // 3 = we
        // 4 = you (plural)
        // 5 = they

        ArrayList<String> phrases = new ArrayList<>();

        for (int j = 0; j < persons.length; ++j)
        {
            String newBase = "";
            String uName = persons[j] + " ";
            String uVerb = "";

            String lastLetter = base.substring(base.length() - 1); // gets last letter
            String penultimateLetter = base.substring(base.length() - 2, base.length() - 1); // gets second to last letter

            if (j == 2) {  // if it is 3rd person, add an s; consonant-y becomes -ies, -o becomes -oes, final -ch, -sh, -ss or -x takes -es
                if (lastLetter.equalsIgnoreCase("y") && !(vowels.indexOf(penultimateLetter) >= 0))
                    newBase = base.substring(0, base.length() - 1) + "ies";
                if (lastLetter.equalsIgnoreCase("o")) newBase = base.substring(0, base.length() - 1) + "oes";

                // verbs that have no inflection anyway
                if (base.equalsIgnoreCase("can")) newBase = "can";
                if (base.equalsIgnoreCase("should")) newBase = "should";
                if (base.equalsIgnoreCase("could")) newBase = "could";
                if (base.equalsIgnoreCase("must")) newBase = "must";
                if (base.equalsIgnoreCase("may")) newBase = "may";

                if (newBase == "") {
                    String lastTwoLetters = base.substring(base.length() - 2);

                    newBase = base + "s";   // default
                    if (lastTwoLetters.equalsIgnoreCase("ch")) newBase = base + "es";
                    if (lastTwoLetters.equalsIgnoreCase("sh")) newBase = base + "es";
                    if (lastTwoLetters.equalsIgnoreCase("ss")) newBase = base + "es";

                    if (lastLetter.equalsIgnoreCase("x")) newBase = base + "es";
                }
            }
            if (newBase == "") newBase = base; // if the form was not changed for 3rd person, the base form is used

            if (base.length() >= 3) if (base.substring(0, 3).equalsIgnoreCase("be "))
            {
                // the rest of the phrase after "be"
                String rest = base.substring(2);

                switch (j) {
                    case 0:
                        newBase = "am" + rest;
                        break;

                    case 1:
                        newBase = "are" + rest;
                        break;

                    case 2:
                        newBase = "is" + rest;
                        break;

                    case 3:
                        newBase = "are" + rest;
                        break;

                    case 4:
                        newBase = "are" + rest;
                        break;

                    case 5:
                        newBase = "are" + rest;
                        break;
                }
            }

            if (base.equalsIgnoreCase("be"))
            {
                String singular = "is";

                if (j == 0) singular = "am";
                else if (j == 1) singular = "are";
                else if (j == 2) singular = "is";
                else if (j == 3) singular = "are";
                else if (j == 4) singular = "are";
                else if (j == 5) singular = "are";

                uVerb = singular;
            }
            else uVerb = newBase;

            // to get:
            // I have
            // you have
            // he/she has
            // we have
            // you have
            // they have

            if (base.equalsIgnoreCase("have"))
            {
                // because "he has", "have" has a special conjugation
                if (j == 2) uVerb = "has";
                else uVerb = base;
            }

            // replace 'have ' with 'has ...'
            if (base.length() >= 5) if (base.substring(0, 5).equalsIgnoreCase("have "))
            {
                // the rest of the phrase after "have"
                String rest = base.substring(4);

                switch (j) {
                    case 0:
                        uVerb = "have" + rest;
                        break;

                    case 1:
                        uVerb = "have" + rest;
                        break;

                    case 2:
                        uVerb = "has" + rest;
                        break;

                    case 3:
                        uVerb = "have" + rest;
                        break;

                    case 4:
                        uVerb = "have" + rest;
                        break;

                    case 5:
                        uVerb = "have" + rest;
                        break;
                }
            }

            uName = uName.concat(uVerb);
            uName = uName + complement;
            phrases.add(uName);
        }

        return phrases;
    }
}
