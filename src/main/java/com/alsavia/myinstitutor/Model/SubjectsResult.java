/*
 * One subject parsed by Gson, carrying an id, name, parent id, description, icon, a sub value,
 * audio, video and cover image links, and a class string, which can also travel as a Parcelable.
 * writeToParcel packs all ten values into one String array and turns the three ints into decimal
 * text. The Parcel constructor unpacks that array by index and parses the ints back. A second
 * constructor builds a minimal instance from only an id and a name.
 */
package com.alsavia.myinstitutor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubjectsResult implements Parcelable {

    @SerializedName("sub_id")
    private int sub_id;
    @SerializedName("sub_name")
    private String sub_name;
    @SerializedName("parent_id")
    private int parent_id;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;
    @SerializedName("sub")
    private int sub;
    @SerializedName("audio")
    private String audio;
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("cover_image")
    private String cover_image;
    /**
     * Named cls because "class" is a Java keyword. The annotation maps it to the JSON key "class".
     */
    @SerializedName("class")
    private String cls;

    public SubjectsResult(Parcel parcel) {
        // The array length must equal the ten entries writeToParcel wrote, and the indexes must
        // follow its order. For example, sub_id 12 travels as "12" in slot 0 and Integer.parseInt
        // turns it back into 12.
        String[] data = new String[10];
        parcel.readStringArray(data);
        sub_id = Integer.parseInt(data[0]);
        sub_name = data[1];
        parent_id = Integer.parseInt(data[2]);
        description = data[3];
        icon = data[4];
        sub = Integer.parseInt(data[5]);
        audio = data[6];
        video_url = data[7];
        cover_image = data[8];
        cls = data[9];
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new SubjectsResult(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new SubjectsResult[size];
        }
    };

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getAudio() {
        return audio;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCls() {
        return cls;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getIcon() {
        return icon;
    }

    public int getSub() {
        return sub;
    }

    /**
     * Returns an empty string when the description is null, so callers can use the result without
     * a null check.
     */
    public String getDescription() {
        return (description == null) ? "" : description;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getSub_name() {
        return sub_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null cls is written as "0", so after a parcel round trip getCls returns "0" instead of
        // null.
        dest.writeStringArray(new String[]{String.valueOf(sub_id),
                sub_name,
                String.valueOf(parent_id),
                description,
                icon,
                String.valueOf(sub),
                audio,
                video_url,
                cover_image,
                cls==null?"0":cls
        });
    }

    /**
     * Sets only the id and name. The ints stay 0 and the strings stay null, so getDescription
     * returns "" while getCls returns null.
     */
    public SubjectsResult(int id, String name) {
        this.sub_id = id;
        this.sub_name = name;
    }
}
