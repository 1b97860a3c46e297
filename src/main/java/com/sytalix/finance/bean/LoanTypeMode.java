package com.sytalix.finance.bean;

/**
 * A loan type to choose from, and whether it is chosen.
 */
public class LoanTypeMode {

    private String typeName;
    private boolean isChoose;

    public String getTypeName() {
        return typeName;
    }

    public boolean getIsChoose() {
        return isChoose;
    }
}
