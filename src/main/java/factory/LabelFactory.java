/*
 * Turns a record type into a LabelProvider whose label and name are string resources read from the
 * given Context and whose value count is 1 or 2. create builds a new Label on every call, and the
 * singleton INSTANCE holds no state.
 */
package factory;

import android.content.Context;

import app.health.LabelProvider;
import com.dravonex.healthy.R;

/**
 * Maps a record type to its labels: 1 vision, 2 hearing, 3 heart rate, 4 colour vision,
 * 5 blood pressure, 6 SpO2. Any other type gets vision's, the same as 1.
 */
public final class LabelFactory {
    public static final LabelFactory INSTANCE = new LabelFactory();

    private LabelFactory() {
    }

    public final LabelProvider create(int type) {
        switch (type) {
            case 2:
                return new Label(R.string.title_listentest, R.string.hearing, 1);
            case 3:
                return new Label(R.string.title_heart_rate, R.string.hear_rate, 1);
            case 4:
                return new Label(R.string.title_color_vision, R.string.color_vision, 1);
            case 5:
                return new Label(R.string.title_blood_pressure, R.string.blood_pressure, 2);
            case 6:
                return new Label(R.string.title_o2, R.string.test_o2, 1);
            default:
                // Type 1 has no case of its own; it, 0, negative and unknown types all land here
                // with two values.
                return new Label(R.string.title_eyetest, R.string.vision, 2);
        }
    }

    /** Two-value types (both eyes, both pressures) chart two series; the others one. */
    private static final class Label implements LabelProvider {
        private final int labelRes;
        private final int nameRes;
        private final int values;

        /**
         * Every call in create passes 1 or 2 as values.
         */
        Label(int labelRes, int nameRes, int values) {
            this.labelRes = labelRes;
            this.nameRes = nameRes;
            this.values = values;
        }

        @Override
        public String getLabel(Context context) {
            // The string is resolved on each call from the Context passed, so it follows that
            // Context's current locale.
            return context.getString(labelRes);
        }

        @Override
        public String getName(Context context) {
            return context.getString(nameRes);
        }

        @Override
        public int getType() {
            // getType and getValueCount both return values as passed by create, so type 5 gives 2
            // for both and type 3 gives 1.
            return values;
        }

        @Override
        public int getValueCount() {
            return values;
        }
    }
}
