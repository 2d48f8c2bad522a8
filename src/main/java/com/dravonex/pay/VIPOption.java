/*
 * Immutable pair of title and content, set once in the constructor and read back through getters.
 */
package com.dravonex.pay;

/** A VIP benefit: its title and description. */
public class VIPOption {
    private final String title;
    private final String content;

    public VIPOption(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
