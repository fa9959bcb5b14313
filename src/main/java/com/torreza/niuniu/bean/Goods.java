/*
 * Carries one goods record for display. It is Serializable so that a whole record can travel in an
 * Intent extra, which ActivityList uses to hand a Goods to ActivityDetail under "data".
 */
package com.torreza.niuniu.bean;

import java.io.Serializable;

/**
 * One posted goods. type is 10 for Buy and 20 for Sell.
 */
public class Goods implements Serializable {
    private String image;
    private String title;
    private int type;
    private String address;
    private String small_type;
    /**
     * num and price are kept as text, and ActivityDetail.show only appends suffixes to them; num
     * "5" shows as "5T" and price "2000" as "2000₹/T".
     */
    private String num;
    private String price;
    private String add_time;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getSmall_type() {
        return small_type;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getAdd_time() {
        return add_time;
    }
}
