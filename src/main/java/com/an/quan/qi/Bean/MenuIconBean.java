/*
 * Holds a pair of int values, iconYes and iconNo, set together by the constructor and readable or
 * replaceable one at a time through getters and setters.
 */
package com.an.quan.qi.Bean;

public class MenuIconBean {

    private int iconYes;
    private int iconNo;

    public MenuIconBean(int iconYes, int iconNo) {
        this.iconYes = iconYes;
        this.iconNo = iconNo;
    }

    public int getIconYes() {
        return iconYes;
    }

    public void setIconYes(int iconYes) {
        this.iconYes = iconYes;
    }

    public int getIconNo() {
        return iconNo;
    }

    public void setIconNo(int iconNo) {
        this.iconNo = iconNo;
    }
}
