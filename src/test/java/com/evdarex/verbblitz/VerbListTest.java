/*
 * Drives the verb list screen over the app's bundled data of 15 verbs, reading rows straight from
 * the list adapter. The helpers start a fresh list activity, build one row view on demand and type
 * into the search field. The tests cover loading at start with saved tense settings, both sort
 * orders, regular-expression search, long-press learnt marks kept across a rerun of the
 * application's onCreate, and the position a tap sends to the verb table.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The start and the verb list: browse, sort, search, learnt marks and opening a verb table
@RunWith(RobolectricTestRunner.class)
public class VerbListTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * Accented letters sort beside their plain ones here, as ól falls between léigh and oscail.
     */
    private static final List<String> IRISH_ORDER = Arrays.asList("bí", "bris", "ceannaigh", "cuir", "déan",
            "fág", "freagair", "glan", "imir", "léigh", "ól", "oscail", "suigh", "tarlaigh", "téigh");

    private VerbList list;
    private ListView listView;

    private void startList() {
        list = Robolectric.buildActivity(VerbList.class).setup().get();
        listView = list.findViewById(R.id.listView);
    }

    /**
     * Builds a new view on every call, so it shows the current filter, sort and learnt marks
     * without any layout pass.
     */
    private View row(int position) {
        return listView.getAdapter().getView(position, null, listView);
    }

    // the texts of one of the rows' views, top to bottom
    private List<String> column(int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < listView.getCount(); i++) {
            texts.add(((TextView) row(i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /**
     * The tests read the list straight after this call, so the filter is expected to apply as the
     * text changes.
     */
    private void search(String text) {
        ((EditText) list.findViewById(R.id.searchTerms)).setText(text);
    }

    @Test
    public void startLoadsEveryVerbInDataOrderAndAppliesTheSavedTenseSettings() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        assertTrue(entries.contains(VerbList.class.getName()));
        assertTrue(entries.contains(Preferences.class.getName()));

        // Each verb's position matches its index in data order, where bris comes first, unlike the
        // Irish sort, which starts with bí.
        assertEquals(15, app.getVerbs().size());
        for (int i = 0; i < app.getVerbs().size(); i++) {
            assertEquals(i, app.getVerbs().get(i).position);
        }
        assertEquals("bris", app.getVerbs().get(0).infinitive);
        assertEquals("tarlaigh", app.getVerbs().get(14).key);

        // commit writes at once, so rerunning onCreate reads the new values; Past is not touched
        // here and keeps its default of on.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(Preferences.PREF_GAME_TENSE_PRESENT, false)
                .putBoolean(Preferences.PREF_GAME_TENSE_CONDITIONAL, true).commit();
        app.onCreate();
        Verb glan = app.getVerbs().get(2);
        assertFalse(glan.gameTenseIncludePresent);
        assertTrue(glan.gameTenseIncludeConditional);
        assertTrue(glan.gameTenseIncludePast);
    }

    @Test
    public void listShowsEveryVerbAndTheSortButtonsResortIt() {
        startList();
        assertEquals(IRISH_ORDER, column(R.id.verbHeader));
        assertEquals("break", ((TextView) row(1).findViewById(R.id.verbSubheader)).getText().toString());

        // The English sort swaps head and subhead, so row 14's subhead is suigh, for sit down;
        // buttonSortRomanian then brings back the Irish heads and order.
        list.findViewById(R.id.buttonSortEnglish).performClick();
        assertEquals(Arrays.asList("answer", "be", "break", "buy", "clean", "do", "drink", "go", "happen",
                "leave", "open", "play", "put", "read", "sit down"), column(R.id.verbHeader));
        assertEquals("suigh", ((TextView) row(14).findViewById(R.id.verbSubheader)).getText().toString());

        list.findViewById(R.id.buttonSortRomanian).performClick();
        assertEquals(IRISH_ORDER, column(R.id.verbHeader));
    }

    @Test
    public void searchFiltersByRegularExpressionAndKeepsTheSort() {
        startList();
        search("^b");  // English "be", "break", "buy" and Irish "bí", "bris"
        // A verb stays in the list if either of its infinitives matches, so ceannaigh stays
        // because of buy.
        assertEquals(Arrays.asList("bí", "bris", "ceannaigh"), column(R.id.verbHeader));
        search("reply");  // freagair's extra English text
        assertEquals(Arrays.asList("freagair"), column(R.id.verbHeader));
        // An unparsable pattern leaves the previous result in place instead of failing.
        search("(");
        assertEquals(Arrays.asList("freagair"), column(R.id.verbHeader));

        list.findViewById(R.id.buttonSortEnglish).performClick();
        // Irish infinitives ending in igh still match after an English sort, and the hits come out
        // in English order.
        search("igh$");
        assertEquals(Arrays.asList("buy", "go", "happen", "read", "sit down"), column(R.id.verbHeader));
    }

    @Test
    public void longPressMarksAVerbLearntAndTheMarkIsKept() {
        startList();
        assertEquals(View.GONE, row(1).findViewById(R.id.verbLearnt).getVisibility());
        listView.getOnItemLongClickListener().onItemLongClick(listView, row(1), 1, 1);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.verbLearnt).getVisibility());

        // Rerunning onCreate reloads the marks from storage, so a mark that still shows proves it
        // was saved.
        app.onCreate();
        startList();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.verbLearnt).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.verbLearnt).getVisibility());

        listView.getOnItemLongClickListener().onItemLongClick(listView, row(1), 1, 1);
        app.onCreate();
        // The second long press cleared the mark, so after the reload bris, at data index 0, is
        // unlearnt.
        assertFalse(app.getVerbs().get(0).isLearnt);
    }

    @Test
    public void tapOpensTheTableOfTheTappedVerbAfterASortAndAFilter() {
        startList();
        list.findViewById(R.id.buttonSortEnglish).performClick();
        search("^b");
        // The extra carries the verb's data position, not the row index 2, so it resolves to
        // ceannaigh.
        listView.performItemClick(row(2), 2, 2);  // "buy"

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VerbTable.class.getName(), intent.getComponent().getClassName());
        assertEquals("ceannaigh", app.getVerbs().get(intent.getIntExtra("position", -1)).infinitive);
    }
}
