/*
 * Holds one option with an id, a name, a groupid, a qid and a score, set through the constructor
 * or setters with no checks.
 */
package com.dravonex.healthy.service.bean;

public class POption {
    int id;
    String name;

    public POption(){

    }

    /**
     * Four of the five arguments are ints, so mixing up id, groupid, qid or score compiles and
     * stores the values in the wrong fields.
     */
    public POption(int id, String name, int groupid, int qid, int score) {
        this.id = id;
        this.name = name;
        this.groupid = groupid;
        this.qid = qid;
        this.score = score;
    }


    int groupid;
    int qid;
    int score;

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getGroupid() {
        return groupid;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQid() {
        return qid;
    }

    public int getScore() {
        return score;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
