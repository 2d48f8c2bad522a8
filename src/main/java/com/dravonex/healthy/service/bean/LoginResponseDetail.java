/*
 * Holds a user profile as a string id and nickname plus int coin, gender, weight, height, age and
 * paytype. The setters store whatever int they are given with no range checks, and fields never
 * set stay 0 or null.
 */
package com.dravonex.healthy.service.bean;

public class LoginResponseDetail {
    private String id;
    private String nickname;
    private int coin;
    private int gender;
    private int weight;
    private int height;
    private int age;

    public int getAge() {
        return age;
    }

    public int getCoin() {
        return coin;
    }

    public int getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }


    public int getWeight() {
        return weight;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    /**
     * Declared after the accessors that use it, but like every other field it starts at 0 until
     * setPaytype runs.
     */
    private int paytype;
}
