/*
 * Carries an exercise's id, name, url, description, integer type and type name between components
 * as a Parcel.
 */
package com.dravonex.healthy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Exercise implements Parcelable {
    private String id;
    private String name;
    private String url;
    private String description;
    private int type;
    private String typename;

    /**
     * Fields must be read in exactly the order writeToParcel writes them. If one side changes
     * alone, every later field is read from the wrong slot.
     */
    protected Exercise(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        description = in.readString();
        type = in.readInt();
        typename = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR, and newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, url, description, type, typename, and the constructor above
        // must read them back in that order.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeString(typename);
    }
}
