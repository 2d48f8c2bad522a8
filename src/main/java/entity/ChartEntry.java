/*
 * Room entity for table record. Room fills the public fields, and the getters return either the
 * raw readings or heights scaled against minValue.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One stored result, a row of table record. value1 and value2 are the two readings (left and right
 * eye, systolic and diastolic); one-value types leave value2 at 0.
 */
@Entity(tableName = "record")
public class ChartEntry {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "value")
    public float value1;
    public float value2;
    /** Epoch milliseconds. */
    @ColumnInfo(name = "time")
    public long timestamp;
    public int type;
    public String userid;
    /** MyChartView's baseline value: bars and grid lines are measured from it. */
    @Ignore
    public int minValue;

    /** Chart units of a value: half its height above minValue, so 0..200 fits the chart. */
    public static float scaleValue(Float value, int minValue) {
        // Float arithmetic: value 120 with minValue 40 gives (120 - 40) / 2 = 40. value is a boxed
        // Float, so a null value throws NullPointerException when unboxed.
        return (value - minValue) / 2;
    }

    public long getTime() {
        return timestamp;
    }

    public float getUpValue() {
        return value1;
    }

    public float getDownValue() {
        return value2;
    }

    /**
     * minValue is neither stored nor loaded and defaults to 0, so unless it is set after loading a
     * height is just value / 2.
     */
    public float getUpHeight() {
        return scaleValue(value1, minValue);
    }

    public float getDownHeight() {
        return scaleValue(value2, minValue);
    }
}
