/*
 * Adapts RecognitionListener callbacks into Handler messages, so results reach the handler's
 * thread. Only partial results, final results and errors are forwarded; the other callbacks do
 * nothing.
 */
package recoglistener;

import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.List;

/**
 * Posts the recogniser's events to a handler: what 5 a partial result and 6 the final one (obj the
 * best text), 10044 an error to retry after (arg1 the SpeechRecognizer error code).
 */
public class RecogStatusListener implements RecognitionListener {
    private final Handler handler;

    public RecogStatusListener(Handler handler) {
        this.handler = handler;
    }

    private void post(int what, Bundle results) {
        // Only the first text of RESULTS_RECOGNITION is sent; a missing or empty list sends
        // nothing, so a session can end without any message 6 reaching the handler.
        List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty()) {
            handler.obtainMessage(what, texts.get(0)).sendToTarget();
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        post(5, partialResults);
    }

    @Override
    public void onResults(Bundle results) {
        post(6, results);
    }

    @Override
    public void onError(int error) {
        // For error messages arg2 is always 0 and obj is null.
        handler.obtainMessage(10044, error, 0).sendToTarget();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
