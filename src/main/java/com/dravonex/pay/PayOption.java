/*
 * Immutable plan fixed at construction; the getters only return the stored title, price and type.
 */
package com.dravonex.pay;

/** A VIP plan: its title, price in yuan and pay type. */
public class PayOption {
    private final String title;
    private final int price;
    /**
     * This class passes type through unchanged and never interprets it.
     */
    private final int type;

    public PayOption(String title, int price, int type) {
        this.title = title;
        this.price = price;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
