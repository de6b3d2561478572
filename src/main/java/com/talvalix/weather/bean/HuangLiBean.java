package com.talvalix.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One almanac section: its index, name, the day's text and an explaining note.
 */
public class HuangLiBean implements Parcelable {
    int index;
    String name;
    String content;
    String note;

    public HuangLiBean(int index, String name, String content, String note) {
        this.index = index;
        this.name = name;
        this.content = content;
        this.note = note;
    }

    protected HuangLiBean(Parcel in) {
        index = in.readInt();
        name = in.readString();
        content = in.readString();
        note = in.readString();
    }

    public static final Creator<HuangLiBean> CREATOR = new Creator<HuangLiBean>() {
        @Override
        public HuangLiBean createFromParcel(Parcel in) {
            return new HuangLiBean(in);
        }

        @Override
        public HuangLiBean[] newArray(int size) {
            return new HuangLiBean[size];
        }
    };

    public String getTitle() {
        return name;
    }

    // the day's text
    public String getText() {
        return content;
    }

    // the note
    public String getContent() {
        return note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(note);
    }
}
