/*
 * Holds three strings fixed at construction. There are no setters, so a bean never changes after
 * it is built.
 */
package com.an.quan.qi.Bean;

/**
 * One diary row: its month (yue), day (ri) and title.
 */
public class DiaryBean {

    private String yue;
    private String ri;
    private String title;

    public DiaryBean(String yue, String ri, String title) {
        this.yue = yue;
        this.ri = ri;
        this.title = title;
    }

    public String getYue() {
        return yue;
    }

    public String getRi() {
        return ri;
    }

    public String getTitle() {
        return title;
    }
}
