/*
 * Shows one verb's conjugation table in a web view and speaks a form aloud when its link is
 * tapped. The verb is taken from the application's list at the intent's position extra. The
 * text-to-speech engine is switched to the verb locale once it reports success, and it is shut
 * down when the activity is destroyed.
 */
package com.evdarex.verbblitz;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VerbTable extends Activity implements TextToSpeech.OnInitListener {

    // the table's links name the form to speak after this prefix (see Verb.getHTMLTable)
    private static final String PLAY_URL = "http://www.play.com/";

    private Verb verb;
    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verb_table);

        MyApplication app = (MyApplication) getApplication();
        // A missing position extra falls back to the first verb in the list.
        verb = app.getVerbs().get(getIntent().getIntExtra("position", 0));
        setTitle(verb.infinitive);

        textToSpeech = new TextToSpeech(this, this);

        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            // Strips the prefix and URL-decodes the rest, so a link ending in go%20mbrise is
            // spoken as go mbrise; returning true keeps the page from loading the link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a tapped form is spoken, never loaded
                speak(Uri.decode(url.substring(PLAY_URL.length())));
                return true;
            }
        });
        webView.loadDataWithBaseURL(null, verb.getHTMLTable(), "text/html", "utf-8", null);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Verb.locale);
        }
    }

    private void speak(String form) {
        textToSpeech.speak(verb.transliterate(form), TextToSpeech.QUEUE_FLUSH, null, form);
    }

    // Called when closing the activity
    @Override
    public void onDestroy() {
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
