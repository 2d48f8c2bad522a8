/*
 * Opens one private SQLite database through init and reads whole tables back into objects by
 * reflection. load matches each declared field to the column of the same name and sets the field
 * to that column's text. The static database is shared by all callers, so init must run before
 * getDatabase or load is used.
 */
package store;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The step counter's store: one SQLite database holding a table per record class, named after the
 * class, with a text column per field.
 */
public final class StepDataStore {
    private static SQLiteDatabase database;

    private StepDataStore() {
    }

    /** Null until init opened the store. */
    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static void init(Context context, String name) {
        database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    /** Every stored record of type, oldest first; none while its table was never made. */
    public static <T> List<T> load(Class<T> type) {
        List<T> records = new ArrayList<>();
        String table = type.getSimpleName();
        // sqlite_master is checked first so that a missing table gives an empty list instead of a
        // query error.
        if (DatabaseUtils.queryNumEntries(database, "sqlite_master", "type = 'table' AND name = ?", new String[]{table}) == 0) {
            return records;
        }
        try (Cursor cursor = database.query(table, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // The type needs a no-argument constructor; without one the failure surfaces as
                // IllegalStateException.
                T record = type.getDeclaredConstructor().newInstance();
                for (Field field : type.getDeclaredFields()) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0) {
                        field.setAccessible(true);
                        // Every field receives the column's String and a NULL column sets null; a
                        // non-String field makes set throw IllegalArgumentException, which the
                        // catch below does not handle.
                        field.set(record, cursor.getString(column));
                    }
                }
                records.add(record);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return records;
    }
}
