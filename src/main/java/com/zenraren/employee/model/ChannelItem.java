/*
 * Represents one module entry, or a header or label row, in module lists, and can pass between
 * screens as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: first the nine BaseUniModel fields, then this class's own fields.
 * Nested moreItemList items are written and rebuilt recursively through CREATOR. getItemType
 * fulfils MultiItemEntity, so a multi-type adapter can choose each row's layout from itemType.
 */
package com.zenraren.employee.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 类描述: 应用（模块）条目
 * Carries the jump fields of BaseUniModel, so it converts to and from RouterModel by JSON. Two
 * items are equal when they have the same non-null id; an item without id (header, label row)
 * equals only itself.
 */
public class ChannelItem extends BaseUniModel implements Parcelable, MultiItemEntity {

    /**
     * Server id of the module and the only field equality uses, so two items with the same id
     * match even if every other field differs.
     */
    private String id;
    /**
     * Layout type in the module lists. A plain module from the server is a grid cell (1); the
     * header (0) and label rows (4) set it themselves.
     */
    private int itemType = 1;
    private int spanSize;
    // 本地标记：已添加到常用应用
    private boolean enable;
    // 应用是否可用，不可用时提示 message
    private boolean iconEnable;
    private String message;
    // 分组名称
    private String label;
    private List<ChannelItem> moreItemList;
    // 待办数量
    private String toDoCount;

    public ChannelItem() {
    }

    protected ChannelItem(Parcel in) {
        setStartUriAndroid(in.readString());
        setStartType(in.readInt());
        setAppName(in.readString());
        setAppUrl(in.readString());
        setDomain(in.readString());
        setRedirectPath(in.readString());
        // readValue gives back a null needLogin as null, which readInt could not; it pairs with
        // writeValue in writeToParcel.
        setNeedLogin((Integer) in.readValue(Integer.class.getClassLoader()));
        setClassNameAndroid(in.readString());
        setMethodNameAndroid(in.readString());
        id = in.readString();
        itemType = in.readInt();
        spanSize = in.readInt();
        // Booleans travel as bytes: writeToParcel writes 1 or 0, and any non-zero byte reads back
        // as true.
        enable = in.readByte() != 0;
        iconEnable = in.readByte() != 0;
        message = in.readString();
        label = in.readString();
        // Rebuilds nested items with this class's CREATOR and pairs with writeTypedList; a list
        // written as null comes back as null.
        moreItemList = in.createTypedArrayList(CREATOR);
        toDoCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format. A new field must be written and read at the
        // same place in both methods, or every later field is read shifted.
        dest.writeString(getStartUriAndroid());
        dest.writeInt(getStartType());
        dest.writeString(getAppName());
        dest.writeString(getAppUrl());
        dest.writeString(getDomain());
        dest.writeString(getRedirectPath());
        dest.writeValue(getNeedLogin());
        dest.writeString(getClassNameAndroid());
        dest.writeString(getMethodNameAndroid());
        dest.writeString(id);
        dest.writeInt(itemType);
        dest.writeInt(spanSize);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (iconEnable ? 1 : 0));
        dest.writeString(message);
        dest.writeString(label);
        dest.writeTypedList(moreItemList);
        dest.writeString(toDoCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelItem> CREATOR = new Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel in) {
            return new ChannelItem(in);
        }

        @Override
        public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isIconEnable() {
        return iconEnable;
    }

    public void setIconEnable(boolean iconEnable) {
        this.iconEnable = iconEnable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ChannelItem> getMoreItemList() {
        return moreItemList;
    }

    public void setMoreItemList(List<ChannelItem> moreItemList) {
        this.moreItemList = moreItemList;
    }

    public String getToDoCount() {
        return toDoCount;
    }

    public void setToDoCount(String toDoCount) {
        this.toDoCount = toDoCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelItem)) return false;
        // instanceof also accepts subclasses of ChannelItem, and these are compared by id alone.
        return id != null && id.equals(((ChannelItem) o).id);
    }

    @Override
    public int hashCode() {
        // The identity hash for a null id keeps hashCode consistent with equals, so id-less rows
        // stay distinct keys in hash sets.
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }
}
