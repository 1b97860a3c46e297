package com.sytalix.finance.bean;

/**
 * A card type to choose from: its title, its style ("0" or other) and whether it is marked.
 */
public class BankStyleBean {

    private String title;
    private String style;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public boolean isShow() {
        return show;
    }
}
