/*
 * Holds step and date as strings with getters only; StepDataStore.load fills them by reflection
 * from columns of the same names.
 */
package record;

/** One day's steps as the step store keeps them: the count and the day, both as text. */
public class StepRecord {
    private String step;
    private String date;

    public String getStep() {
        return step;
    }

    public String getDate() {
        return date;
    }
}
