/*
 * Holds one entry of a language picker: id and name are fixed by the constructor, and only select
 * can change afterwards, so a list can move the tick between entries.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 语言选项，id 为 MultiLanguageUtil 的语言类型（0 中文，1 英文）
 */
public class LanguageModel {
    private int id;
    private String name;
    private boolean select;

    public LanguageModel(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
