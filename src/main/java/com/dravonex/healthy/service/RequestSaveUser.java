/*
 * Public mutable fields for a user: id, nickname, sex, age, height and weight.
 */
package com.dravonex.healthy.service;

public class RequestSaveUser {
    public String id;
    public String nickname;
    public int sex;
    public int age;
    public int height;
    public int weight;
}
