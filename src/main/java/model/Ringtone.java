/*
 * Carries one ringtone between the cloud list, the local favourites table and screens started with
 * it in an Intent. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them. A field added to one must be added to the other at the same place.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ringtone or category: a cloud entry (FB_ID is its key) or a row of the local AzanRingtones
 * table (DB_ID is its id). Public fields and the no-argument constructor let the cloud mapper fill
 * it; Parcelable lets a list of them travel in an Intent.
 */
public class Ringtone implements Parcelable {
    public String FB_ID;
    /**
     * Neither public constructor sets this, so it stays 0 until the database reader assigns the
     * row id.
     */
    public int DB_ID;
    public String link;
    public String name;
    public String category;
    /**
     * "yes" when stored as a favourite, otherwise "no".
     */
    public String isFavourite = "no";

    public Ringtone() {
    }

    public Ringtone(String FB_ID, String link, String name, String category, String isFavourite) {
        this.FB_ID = FB_ID;
        this.link = link;
        this.name = name;
        this.category = category;
        this.isFavourite = isFavourite;
    }

    protected Ringtone(Parcel in) {
        FB_ID = in.readString();
        DB_ID = in.readInt();
        link = in.readString();
        name = in.readString();
        category = in.readString();
        isFavourite = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FB_ID);
        dest.writeInt(DB_ID);
        dest.writeString(link);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(isFavourite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this factory by the field name CREATOR when it rebuilds objects from a parcel,
     * such as a ringtone list read from Intent extras.
     */
    public static final Creator<Ringtone> CREATOR = new Creator<Ringtone>() {
        @Override
        public Ringtone createFromParcel(Parcel in) {
            return new Ringtone(in);
        }

        @Override
        public Ringtone[] newArray(int size) {
            return new Ringtone[size];
        }
    };
}
