package com.dralevo.finance_loan_lib.bean;

/**
 * One picture of a page node (content/mobile/picture/getPicturesByType): its address, its name and the page it
 * opens (toAddress); status 0 means the picture may be opened.
 */
public class PicturesBean {

    private String address;
    private String toAddress;
    private String name;
    private int status;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
