/*
 * Wraps one SpeechRecognizer created for the given Context. start builds a free-form zh-CN
 * recognition intent with partial results on, stop and cancel end a session, and release destroys
 * the recogniser. Like SpeechRecognizer itself, it has to be called on the main thread.
 */
package recognizer;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.Map;

/**
 * One speech recogniser of the platform (android.speech.SpeechRecognizer) for Mandarin words; its
 * events go to the listener given.
 */
public class RecognizerWrapper {
    private final SpeechRecognizer recognizer;

    public RecognizerWrapper(Context context, RecognitionListener listener) {
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(listener);
    }

    /** Starts listening; each param travels as an extra of the recognition intent. */
    public void start(Map<String, Object> params) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // Params are added after the defaults, so a param with the same key overrides one. Every
        // value is stored as its String.valueOf text, so Boolean true arrives as the string
        // "true", not as a boolean extra.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            intent.putExtra(param.getKey(), String.valueOf(param.getValue()));
        }
        recognizer.startListening(intent);
    }

    /** Stops listening; what was heard so far is still recognised. */
    public void stop() {
        recognizer.stopListening();
    }

    /** Drops the session without a result. */
    public void cancel() {
        recognizer.cancel();
    }

    public void release() {
        // After destroy the recogniser cannot be used again; a new RecognizerWrapper is needed.
        recognizer.destroy();
    }
}
