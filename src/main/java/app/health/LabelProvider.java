package app.health;

import android.content.Context;

/**
 * Supplies a label resolved against a Context, plus an integer type.
 */
public abstract interface LabelProvider
{
    String getLabel(Context context);

    int getType();

    /** The measured quantity, e.g. for the title of the entry screen. */
    String getName(Context context);

    /** How many values one result holds (1, or 2 for two eyes or two pressures). */
    int getValueCount();
}
