/*
 * Inflates the tense checkboxes declared in the preferences XML resource into this fragment's list
 * when it is created.
 */
package com.evdarex.verbblitz;

import android.os.Bundle;
import android.preference.PreferenceFragment;

// the tense checkboxes of the Preferences screen
public class PreferencesFragment extends PreferenceFragment {

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
