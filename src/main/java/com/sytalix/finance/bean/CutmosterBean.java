/*
 * Holds one person record as String properties and moves it through an Android Parcel.
 * writeToParcel writes the nine fields in declaration order, and the private Parcel constructor,
 * called from CREATOR, reads them back in that same order straight into the fields. A new field
 * must be written and read at the same position in both places, or every later value shifts into
 * the wrong field.
 */
package com.sytalix.finance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CutmosterBean implements Parcelable {

    private String update_time;
    private String create_time;
    private String name;
    private String id_card;
    private String id;
    private String id_card_front_url;
    private String delete_flag;
    private String front_user_id;
    private String id_card_back_url;

    /**
     * Public no-argument constructor for ordinary use; all fields stay null until their setters
     * run. It must be written out because declaring the private Parcel constructor removes the
     * implicit default one.
     */
    public CutmosterBean() {
        super();
    }

    /**
     * flags is unused; each string, null included, goes out in one fixed sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(update_time);
        parcel.writeString(create_time);
        parcel.writeString(name);
        parcel.writeString(id_card);
        parcel.writeString(id);
        parcel.writeString(id_card_front_url);
        parcel.writeString(delete_flag);
        parcel.writeString(front_user_id);
        parcel.writeString(id_card_back_url);

    }

    /**
     * Delegates to the private constructor rather than to setters, so unparceling assigns the
     * fields directly and never calls the setters.
     */
    public static final Creator<CutmosterBean> CREATOR = new Creator<CutmosterBean>() {
        @Override
        public CutmosterBean createFromParcel(Parcel in) {
            return new CutmosterBean(in);
        }

        @Override
        public CutmosterBean[] newArray(int size) {
            return new CutmosterBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: the third string read becomes name, and the
     * ninth becomes id_card_back_url.
     */
    private CutmosterBean(Parcel parcel) {
        update_time = parcel.readString();
        create_time = parcel.readString();
        name = parcel.readString();
        id_card = parcel.readString();
        id = parcel.readString();
        id_card_front_url = parcel.readString();
        delete_flag = parcel.readString();
        front_user_id = parcel.readString();
        id_card_back_url = parcel.readString();
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_card_front_url() {
        return id_card_front_url;
    }

    public void setId_card_front_url(String id_card_front_url) {
        this.id_card_front_url = id_card_front_url;
    }

    public String getDelete_flag() {
        return delete_flag;
    }

    public void setDelete_flag(String delete_flag) {
        this.delete_flag = delete_flag;
    }

    public String getFront_user_id() {
        return front_user_id;
    }

    public void setFront_user_id(String front_user_id) {
        this.front_user_id = front_user_id;
    }

    public String getId_card_back_url() {
        return id_card_back_url;
    }

    public void setId_card_back_url(String id_card_back_url) {
        this.id_card_back_url = id_card_back_url;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
