/*
 * Implementations hold a trigger progress and an active flag, and handle the recognised text.
 */
package speech;

/** Work waiting for speech: run once playback passes its trigger progress, or given a result. */
public interface RecognitionTask {
    int getTriggerProgress();

    void setActive(boolean active);

    void onResult(String result);
}
