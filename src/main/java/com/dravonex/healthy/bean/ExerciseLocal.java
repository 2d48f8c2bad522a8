/*
 * Carries one exercise entry (a name, an id, a long time value and a day string) and lets Android
 * pass it between components as a Parcel.
 */
package com.dravonex.healthy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExerciseLocal implements Parcelable {
    private String name;
    private String id;
    private long time;
    private String strDay;

    public ExerciseLocal() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: name, id, time, strDay; changing
     * one side without the other would mix up the fields.
     */
    protected ExerciseLocal(Parcel in) {
        name = in.readString();
        id = in.readString();
        time = in.readLong();
        strDay = in.readString();
    }

    public static final Creator<ExerciseLocal> CREATOR = new Creator<ExerciseLocal>() {
        @Override
        public ExerciseLocal createFromParcel(Parcel in) {
            return new ExerciseLocal(in);
        }

        @Override
        public ExerciseLocal[] newArray(int size) {
            return new ExerciseLocal[size];
        }
    };

    public long getTime() {
        return time;
    }

    /**
     * The int overload widens its argument to long, so setTime(5) and setTime(5L) store the same
     * value.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrDay() {
        return strDay;
    }

    public void setStrDay(String strDay) {
        this.strDay = strDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeLong(time);
        dest.writeString(strDay);
    }

    /**
     * Refills an existing object from a Parcel, using the same field order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        id = in.readString();
        time = in.readLong();
        strDay = in.readString();
    }
}
