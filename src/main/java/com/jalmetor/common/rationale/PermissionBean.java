package com.jalmetor.common.rationale;

/**
 * One row of the permission dialog: a permission group's title and what the app needs it for.
 * Two beans with the same title and description are equal, so a group is listed once.
 */
public class PermissionBean {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionBean)) {
            return false;
        }
        PermissionBean that = (PermissionBean) o;
        return (title == null ? that.title == null : title.equals(that.title))
                && (desc == null ? that.desc == null : desc.equals(that.desc));
    }

    @Override
    public int hashCode() {
        return 31 * (title == null ? 0 : title.hashCode()) + (desc == null ? 0 : desc.hashCode());
    }
}
