/*
 * Carries eight numeric readings, seven floats and the int colorblind, so they can be passed
 * between Android components through a Parcel. A new object is rebuilt through CREATOR, while an
 * existing one is refilled through readFromParcel. A Parcel stores values by position and not by
 * name, so the Parcel constructor, readFromParcel and writeToParcel must list the fields in the
 * same order. Adding a field means changing all three together.
 */
package com.dravonex.healthy.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field travels through a Parcel: eye_left, eye_right, hearing and bloodp first, then sp,
 * heart_rate, colorblind and dp.
 */
public class Dimension implements Parcelable {
    float eye_left;
    float eye_right;

    public float getSp() {
        return sp;
    }

    float sp;
    float hearing;
    float bloodp;
    float heart_rate;
    int colorblind;
    float dp;

    public float getDp() {
        return dp;
    }

    public void setDp(float dp) {
        this.dp = dp;
    }

    public void setSp(float sp) {
        this.sp = sp;
    }

    public void setHeart_rate(float heart_rate) {
        this.heart_rate = heart_rate;
    }

    public float getHeart_rate() {
        return heart_rate;
    }

    /**
     * Leaves every reading at 0.
     */
    public Dimension(){

    }
    /**
     * Sets only four readings; sp, heart_rate, colorblind and dp stay 0.
     */
    public Dimension(float eye_left, float eye_right,float hearing,float bloodp){
        this.eye_left=eye_left;
        this.eye_right=eye_right;
        this.hearing=hearing;
        this.bloodp=bloodp;
    }
    protected Dimension(Parcel in) {
        eye_left = in.readFloat();
        eye_right = in.readFloat();
        hearing = in.readFloat();
        bloodp = in.readFloat();
        sp = in.readFloat();
        heart_rate = in.readFloat();
        // colorblind is the one int, so it needs readInt here and writeInt on the write side; a
        // float read in its slot would consume the wrong bytes.
        colorblind = in.readInt();
        dp = in.readFloat();
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild Parcelable objects,
     * so it must not be renamed.
     */
    public static final Creator<Dimension> CREATOR = new Creator<Dimension>() {
        @Override
        public Dimension createFromParcel(Parcel in) {
            return new Dimension(in);
        }

        @Override
        public Dimension[] newArray(int size) {
            return new Dimension[size];
        }
    };


    public float getBloodp() {
        return bloodp;
    }

    public int getColorblind() {
        return colorblind;
    }

    public float getEye_left() {
        return eye_left;
    }

    public float getEye_right() {
        return eye_right;
    }

    public float getHearing() {
        return hearing;
    }

    public void setBloodp(float bloodp) {
        this.bloodp = bloodp;
    }

    public void setColorblind(int colorblind) {
        this.colorblind = colorblind;
    }

    public void setEye_left(float eye_left) {
        this.eye_left = eye_left;
    }

    public void setEye_right(float eye_right) {
        this.eye_right = eye_right;
    }

    public void setHearing(float hearing) {
        this.hearing = hearing;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Same reads in the same order, into an existing object.
     */
    public void readFromParcel(Parcel src) {
        eye_left=src.readFloat();
        eye_right=src.readFloat();
        hearing=src.readFloat();
        bloodp=src.readFloat();
        sp=src.readFloat();
        heart_rate=src.readFloat();
        colorblind=src.readInt();
        dp=src.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(eye_left);
        dest.writeFloat(eye_right);
        dest.writeFloat(hearing);
        dest.writeFloat(bloodp);
        dest.writeFloat(sp);
        dest.writeFloat(heart_rate);
        dest.writeInt(colorblind);
        dest.writeFloat(dp);
    }

}
