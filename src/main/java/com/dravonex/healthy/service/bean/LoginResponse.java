/*
 * Holds the fields of a login reply: string id, name, realname and nickname, a star count,
 * lasttime and paytime kept as raw strings with no parsing, an int paytype and a boolean ispay.
 * Values are set either all at once through the nine-argument constructor or one by one through
 * setters, with no validation.
 */
package com.dravonex.healthy.service.bean;

public class LoginResponse {
    private String id;
    private String name;
    private String realname;
    private int star;
    private String lasttime;
    private String nickname;
    private String paytime;
    private int paytype;
    private boolean ispay;

    /**
     * Six of the arguments are Strings and two are ints, so callers must keep this exact order;
     * swapping id and name, for example, still compiles and silently stores each in the other
     * field.
     */
    public LoginResponse(String id,String name,String realname,int star,String lasttime,String nickname,String paytime,int paytype,boolean ispay){
        this.name=name;
        this.id=id;
        this.realname=realname;
        this.star=star;
        this.lasttime=lasttime;
        this.nickname=nickname;
        this.paytime=paytime;
        this.paytype=paytype;
        this.ispay=ispay;
    }
    /**
     * Leaves the strings null, star and paytype 0 and ispay false.
     */
    public LoginResponse(){

    }
    public String getId() {
        return id;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPaytime() {
        return paytime;
    }

    public int getPaytype() {
        return paytype;
    }

    public String getRealname() {
        return realname;
    }

    public int getStar() {
        return star;
    }

    public boolean isIspay() {
        return ispay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
