package app.health;

import android.content.Context;

/**
 * Supplies a label resolved against a Context, plus an integer type.
 */
public abstract interface LabelProvider
{
    String getLabel(Context context);

    int getType();
}
