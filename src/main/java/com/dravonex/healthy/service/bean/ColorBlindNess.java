/*
 * Holds one record of five strings (a, b, c, answer, img) and two int flags. Each value is read
 * and written through plain getters and setters with no checks, so nulls and any int pass through
 * unchanged.
 */
package com.dravonex.healthy.service.bean;

public class ColorBlindNess {
    String a;
    String answer;
    String b;
    String c;
    /**
     * The fields are package-private, so other classes in this package can read or set them
     * directly without going through the accessors.
     */
    int flag;
    int flagB;
    String img;




    public String getA() {
        return a;
    }

    public String getAnswer() {
        return answer;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public int getFlag() {
        return flag;
    }

    public int getFlagB() {
        return flagB;
    }

    public String getImg() {
        return img;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlagB(int flagB) {
        this.flagB = flagB;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
