/*
 * Walks every launcher entry of the package, starts each one and dumps its visible view tree to
 * standard output. Nothing is asserted, so this is a smoke run: a screen that throws while
 * starting or printing fails it.
 */
package com.evdarex.verbblitz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a phone's launcher does: each launcher entry of the
 * manifest is resolved through the package manager and started with the real MyApplication, and
 * what its screen shows is printed. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Each resolved entry is rebuilt as an explicit intent naming that activity, so the
        // activity still receives the launcher action and category.
        for (ResolveInfo entry : packageManager.queryIntentActivities(launcher, 0)) {
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            // The unchecked cast takes the resolved name to be an Activity subclass on the test
            // classpath.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs posted work so that lists and fragments have content before they are printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + entry.loadLabel(packageManager) + ": " + activity.getTitle());
            print(activity.findViewById(android.R.id.content));
            System.out.println();
        }
    }

    // prints each text that the screen shows, list rows included
    private static void print(View view) {
        // A hidden or collapsed view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ListView is tested before ViewGroup because it is one. Its rows are built straight from
        // the adapter, one fresh view per item, so rows off screen are printed too.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                System.out.print("  row:");
                print(list.getAdapter().getView(i, null, list));
                System.out.println();
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof CheckBox) {
            // CheckBox and EditText both extend TextView, so they are tested before the plain
            // TextView case: a checkbox prints only its tick, and an edit field prints its hint.
            System.out.print(((CheckBox) view).isChecked() ? " [x]" : " [ ]");
        } else if (view instanceof EditText) {
            System.out.println(" [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.print(" " + ((TextView) view).getText());
        }
    }
}
