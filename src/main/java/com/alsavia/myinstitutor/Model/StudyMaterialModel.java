/*
 * One study material entry parsed by Gson (id, institute id, title, date, and a file reference
 * from "files") that can also pass between Android components as a Parcelable. writeToParcel
 * writes two ints and then three strings. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.alsavia.myinstitutor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudyMaterialModel implements Parcelable {


    @SerializedName("id")
    private int id;
    @SerializedName("institute_id")
    private int instituteId;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;
    @SerializedName("files")
    private String file;

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both methods, or every later value shifts into the wrong field.
     */
    public StudyMaterialModel(Parcel in) {
        id = in.readInt();
        instituteId = in.readInt();
        title = in.readString();
        date = in.readString();
        file = in.readString();
    }

    public static final Creator<StudyMaterialModel> CREATOR = new Creator<StudyMaterialModel>() {
        @Override
        public StudyMaterialModel createFromParcel(Parcel in) {
            return new StudyMaterialModel(in);
        }

        @Override
        public StudyMaterialModel[] newArray(int size) {
            return new StudyMaterialModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(instituteId);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(file);
    }
}
