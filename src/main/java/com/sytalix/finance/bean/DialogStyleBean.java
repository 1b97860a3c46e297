package com.sytalix.finance.bean;

/**
 * One choice of the filter dialog (DialogTool.SelectDialog): its title and whether it is the
 * chosen one.
 */
public class DialogStyleBean {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
