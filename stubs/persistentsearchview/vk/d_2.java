/*
 * Part of the PersistentSearchView stand-in (not served): the voice-input delegate. It starts the
 * system speech recogniser for a result (request code 9999) from the activity it was given.
 */
package vk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;

public class d_2 {
    public static final int REQUEST_CODE = 9999;
    private final Activity activity;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    public void openSpeechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // no recogniser on this device
        }
    }
}
