package com.evdarex.verbblitz;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class MyApplication extends Application {

    // learnt marks, one boolean per verb key
    private static final String LEARNT_VERBS = "learnt_verbs";

    private ArrayList<Verb> verbs;
    private SharedPreferences learntVerbs;

    @Override
    public void onCreate() {
        super.onCreate();

        // load the verbs, in the data file's order, before any screen reads them
        ParseVerbs parseVerbs = new ParseVerbs(getResources().getXml(R.xml.verbs));
        parseVerbs.parse();
        verbs = parseVerbs.verbs;

        // restore the learnt marks
        learntVerbs = getSharedPreferences(LEARNT_VERBS, MODE_PRIVATE);
        for (Verb verb : verbs) {
            verb.isLearnt = learntVerbs.getBoolean(verb.key, false);
        }

        // apply the saved tense settings
        Preferences.updateVerbs(this, this);
    }

    public ArrayList<Verb> getVerbs() {
        return verbs;
    }

    // keeps the learnt mark across restarts
    public void verbIsLearnt(Verb verb, Boolean isLearnt) {
        verb.isLearnt = isLearnt;
        learntVerbs.edit().putBoolean(verb.key, isLearnt).apply();
    }
}
