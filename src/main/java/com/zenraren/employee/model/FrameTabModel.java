/*
 * Immutable tab value, set only by the constructor or from a Parcel, for the level path at the top
 * of the structure screen. It passes between screens as a Parcelable. The Parcel constructor reads
 * tag, id and name in the same order writeToParcel writes them.
 */
package com.zenraren.employee.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述: 组织架构顶部的层级标签
 * tag: -1 通讯录, 0 集团, 1 公司, 2 部门. Two tabs are equal when tag and id are equal.
 */
public class FrameTabModel implements Parcelable {
    private int tag;
    private String id;
    private String name;

    public FrameTabModel(int tag, String id, String name) {
        this.tag = tag;
        this.id = id;
        this.name = name;
    }

    protected FrameTabModel(Parcel in) {
        tag = in.readInt();
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tag);
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FrameTabModel> CREATOR = new Creator<FrameTabModel>() {
        @Override
        public FrameTabModel createFromParcel(Parcel in) {
            return new FrameTabModel(in);
        }

        @Override
        public FrameTabModel[] newArray(int size) {
            return new FrameTabModel[size];
        }
    };

    public int getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FrameTabModel)) return false;
        FrameTabModel other = (FrameTabModel) o;
        // name takes no part in equality, so tabs with the same tag and id match even if their
        // labels differ; a null id equals only another null id.
        return tag == other.tag && (id == null ? other.id == null : id.equals(other.id));
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals uses, with a null id adding 0; for example, tag
        // 2 with a null id hashes to 62.
        return 31 * tag + (id == null ? 0 : id.hashCode());
    }
}
