/*
 * Shows the settings screen as a preference fragment. While the screen is open, every shared
 * preference change copies the current tense choices into all loaded verbs. updateVerbs reads
 * seven tense booleans from the default shared preferences, each with its own default, and applies
 * them to each verb held by the application. The change listener is registered in onCreate and
 * removed in onDestroy.
 */
package com.evdarex.verbblitz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

public class Preferences extends PreferenceActivity {

    // keys for tenses
    public static String PREF_GAME_TENSE_PRESENT = "pref_game_tense_present";
    public static String PREF_GAME_TENSE_PAST = "pref_game_tense_past";
    public static String PREF_GAME_TENSE_IMPERFECT = "pref_game_tense_imperfect";
    public static String PREF_GAME_TENSE_FUTURE = "pref_game_tense_future";
    public static String PREF_GAME_TENSE_CONDITIONAL = "pref_game_tense_conditional";
    public static String PREF_GAME_TENSE_SUBJUNCTIVE_PRESENT = "pref_game_tense_subjunctive_present";
    public static String PREF_GAME_TENSE_SUBJUNCTIVE_PAST = "pref_game_tense_subjunctive_past";

    public SharedPreferences prefs;
    public Context myContext;
    public MyApplication myApplication;

    /**
     * Held in a field so the listener object stays reachable for as long as it is registered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // show the preferences fragment
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PreferencesFragment())
                .commit();

        // get reference to myApplication
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        myContext = this;
        myApplication = (MyApplication) getApplication();

        // update the verbs whenever a preference changes
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                Log.d("Preferences", "updated preference " + key);
                // Any changed key triggers a full update, not only the tense keys.
                updateVerbs(myContext, myApplication);  // static method
            }
        };

        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops change events from reaching this activity after it is destroyed.
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
        super.onDestroy();
    }

    // static method as a convenience
    public static void updateVerbs(Context context, MyApplication app) {

        // get preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // present, past, imperfect and future are on by default
        Boolean isPresentTense = prefs.getBoolean(PREF_GAME_TENSE_PRESENT, true);
        Boolean isPastTense = prefs.getBoolean(PREF_GAME_TENSE_PAST, true);
        Boolean isImperfectTense = prefs.getBoolean(PREF_GAME_TENSE_IMPERFECT, true);
        Boolean isFutureTense = prefs.getBoolean(PREF_GAME_TENSE_FUTURE, true);
        // Conditional and both subjunctive tenses default to off when the user has not set them.
        Boolean isConditionalTense = prefs.getBoolean(PREF_GAME_TENSE_CONDITIONAL, false);
        Boolean isSubjunctivePresentTense = prefs.getBoolean(PREF_GAME_TENSE_SUBJUNCTIVE_PRESENT, false);
        Boolean isSubjunctivePastTense = prefs.getBoolean(PREF_GAME_TENSE_SUBJUNCTIVE_PAST, false);

        // update verbs
        Log.d("Preferences", "updating verbs");
        for(Verb verb : app.getVerbs()){

            // Future is passed before imperfect, so this argument order must keep matching
            // setTenseFlags's parameter list.
            verb.setTenseFlags(isPresentTense,
                               isPastTense,
                               isFutureTense,
                               isImperfectTense,
                               isConditionalTense,
                               isSubjunctivePresentTense,
                               isSubjunctivePastTense);
        }
    }
}
