/*
 * Wraps a list of chat messages as one request; the list starts empty, and setQuestion replaces
 * it.
 */
package com.dravonex.healthy.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestChat {
    private List<ChatMessage> question = new ArrayList<>();

    public List<ChatMessage> getQuestion() {
        return question;
    }

    public void setQuestion(List<ChatMessage> question) {
        this.question = question;
    }
}
