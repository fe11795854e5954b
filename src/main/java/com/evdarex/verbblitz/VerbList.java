/*
 * Shows the verbs from the application object in a list sorted by the Irish or English infinitive,
 * and rebuilds that list when a sort button is pressed or a regular expression is typed in the
 * search box. Each rebuild builds a new displayVerbs list, sorts it with VerbComparator and gives
 * it to a new VerbAdapter. The item listeners index into displayVerbs, so that list and the
 * adapter must change together. The comparator reads the shared sortEnglish flag when it sorts. A
 * tap opens VerbTable for the verb, and a long press toggles its learnt flag and stores it.
 */
package com.evdarex.verbblitz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class VerbList extends Activity {
    // The ListView of the activity
    ListView listView;

    // The Button for sorting by English
    Button buttonSortEnglish;

    // The Button for sorting by Irish
    Button buttonSortIrish;

    // The EditText field for entering search terms for filtering the list
    EditText searchTerms;

    // The Verb adapter
    VerbAdapter verbAdapter;

    // The Verbs currently shown in the list
    ArrayList<Verb> displayVerbs;

    // Holds whether English is the main sort item (else it's Irish)
    Boolean sortEnglish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verb_list);

        Toast.makeText(getApplicationContext(), "Long press an item to mark it as learnt.", Toast.LENGTH_SHORT).show();

        listView = findViewById(R.id.listView);

        // CLICK LISTENER FOR THE LIST VIEW
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index is only valid in the current filtered and sorted displayVerbs, so
                // the verb's own position value is what gets passed to VerbTable.
                Verb selectedVerb = displayVerbs.get(position);
                Log.d("MainActivity", "key: " + selectedVerb.key);
                Intent newIntent = new Intent(getApplicationContext(), VerbTable.class);
                newIntent.putExtra("position", selectedVerb.position);
                startActivity(newIntent);
            }
        });

        // LONG CLICK LISTENER FOR THE LIST VIEW
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Verb selectedVerb = displayVerbs.get(position);
                // The flag is toggled on the shared Verb object first, then handed to the
                // application, and notifyDataSetChanged redraws the rows; returning true consumes
                // the press so the tap listener does not also run.
                selectedVerb.isLearnt = !selectedVerb.isLearnt;
                setVerbIsLearnt(selectedVerb, selectedVerb.isLearnt);
                verbAdapter.notifyDataSetChanged();
                return true;
            }
        });


        // CLICK LISTENER FOR THE SORT ENGLISH BUTTON
        buttonSortEnglish = findViewById(R.id.buttonSortEnglish);
        buttonSortEnglish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both sort buttons pass an empty pattern, which lets every verb through
                // searchGroup, so sorting also clears any search filter.
                searchGroup("", true);
            }
        });

        // CLICK LISTENER FOR THE SORT IRISH BUTTON
        buttonSortIrish = findViewById(R.id.buttonSortRomanian);
        buttonSortIrish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchGroup("", false);
            }
        });

        searchTerms = findViewById(R.id.searchTerms);
        // The text is cleared before the watcher is attached, so this does not trigger a search.
        searchTerms.setText("");

        searchTerms.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("MainActivity", "Editable s is " + s);
                // An empty box does not search, so deleting the search text leaves the last
                // filtered list on screen until a sort button is pressed.
                if (s.length() > 0) {
                    search(s.toString());
                }
            }
        });

        resetVerbList();
        // sortEnglish starts false, so the first view is sorted by the Irish infinitive.
        Collections.sort(displayVerbs, new VerbComparator());
        verbAdapter = new VerbAdapter(this, displayVerbs);
        // The adapter's header flag is kept in step with sortEnglish on every rebuild.
        verbAdapter.headerIsEnglish = sortEnglish;
        listView.setAdapter(verbAdapter);

    }

    private void setVerbIsLearnt(Verb verb, Boolean isLearnt) {
        // Only verb.isLearnt is passed on to the application, which was already toggled by the
        // caller.
        MyApplication app = (MyApplication)getApplication();
        app.verbIsLearnt(verb, verb.isLearnt);
    }

    // Reset displayVerbs to contain all the Verbs
    private void resetVerbList() {
        displayVerbs = new ArrayList<Verb>();
        MyApplication app = (MyApplication)getApplication();
        for (Verb v : app.getVerbs()) {
            displayVerbs.add(v);
        }
        Log.d("VerbList", "displayVerbs is " + displayVerbs.size() + " long");
    }


    private void searchGroup(String pattern, Boolean isSortedByEnglish) {
        displayVerbs = new ArrayList<Verb>();
        MyApplication app = (MyApplication)getApplication();
        for (Verb v : app.getVerbs()) {
            // Takes the last two characters of the infinitive and compares them ignoring case; a
            // pattern shorter than one character accepts every verb.
            String verbsEnding = v.infinitive.substring(v.infinitive.length() - 2);
            if (pattern.equalsIgnoreCase(verbsEnding) || pattern.length() < 1) {
                displayVerbs.add(v);
            }
        }

        verbAdapter = new VerbAdapter(this, displayVerbs);
        // sortEnglish must be set before the sort below, because VerbComparator reads this field
        // rather than the argument.
        sortEnglish = isSortedByEnglish;
        verbAdapter.headerIsEnglish = isSortedByEnglish;
        Collections.sort(displayVerbs, new VerbComparator());
        listView.setAdapter(verbAdapter);
    }

    private void search(String pattern) {

        Log.d("MainActivity", "Searching for " + pattern);
        Pattern p;
        try {
            // The search text is a regular expression, so "^b" keeps verbs whose fields start with
            // b; matching is case-sensitive because no flags are given.
            p = Pattern.compile(pattern);
        } catch (PatternSyntaxException e) {
            // Incomplete or invalid search expression; keep the current list
            return;
        }
        ArrayList<Verb> displayThese = new ArrayList<Verb>();
        Matcher engInfinitiveMatcher;
        Matcher engInfinitiveExtraMatcher;
        Matcher infinitiveMatcher;
        Matcher keyMatcher;
        Boolean addToList;

        MyApplication app = (MyApplication)getApplication();
        for (Verb v : app.getVerbs()) {
            engInfinitiveMatcher = p.matcher(v.englishInfinitive);
            engInfinitiveExtraMatcher = p.matcher(v.englishInfinitiveExtra);
            infinitiveMatcher = p.matcher(v.infinitive);
            keyMatcher = p.matcher(v.key);
            addToList = false;

            // A verb is added once if any of the four fields contains a match; the else-if chain
            // only stops at the first field that matches, so duplicates cannot occur.
            if (engInfinitiveMatcher.find()) {
                // Search string was found in the English infinitive
                addToList = true;
            }
            else if (engInfinitiveExtraMatcher.find()) {
                // Search string was found in the extra English infinitive text
                addToList = true;
            }
            else if (infinitiveMatcher.find()) {
                // Search string was found in the Irish infinitive
                addToList = true;
            }
            else if (keyMatcher.find()) {
                // Search string was found in the Key
                addToList = true;
            }
            if (addToList) {
                displayThese.add(v);
            }
        }

        // The filtered list replaces displayVerbs before a new adapter is set, so the click
        // listeners index into the rows now shown.
        displayVerbs = displayThese;
        Collections.sort(displayVerbs, new VerbComparator());
        verbAdapter = new VerbAdapter(this, displayVerbs);
        verbAdapter.headerIsEnglish = sortEnglish;
        listView.setAdapter(verbAdapter);
    }

    private String cleanWord(String brokenWord) {
        // Lower-case fadas are stripped so that accented words sort beside plain ones: "éist"
        // would sort after "fan" because é has a higher char value than f, but cleaned to "eist"
        // it sorts before it. Upper-case accented letters are left unchanged.
        return brokenWord.replace("á", "a")
                .replace("é", "e")
                .replace("í", "i")
                .replace("ó", "o")
                .replace("ú", "u");
    }

    public class VerbComparator implements Comparator<Verb> {
        @Override
        public int compare(Verb leftVerb, Verb rightVerb) {
            // The comparison uses String.compareTo on the cleaned text, so it is case-sensitive
            // and compares by char value, with capitals ordered before lower-case letters.
            if (sortEnglish) {
                return cleanWord(leftVerb.englishInfinitive).compareTo(cleanWord(rightVerb.englishInfinitive));
            } else {
                return cleanWord(leftVerb.infinitive).compareTo(cleanWord(rightVerb.infinitive));
            }
        }
    }

    // Called when closing the activity
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
