/*
 * Holds one chat line: its text and a flag telling whether it was sent rather than received, both
 * set in the constructor and changeable through setters.
 */
package com.dravonex.healthy.bean;

public class ChatMessage {
    boolean isSend;

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    private String text;

    public ChatMessage(boolean isSend, String text) {
        this.isSend = isSend;
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }


}
