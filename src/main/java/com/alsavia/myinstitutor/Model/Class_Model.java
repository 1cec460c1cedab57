/*
 * Each object arrives either from the JSON decoder or from the five-argument constructor, and
 * travels between Android components through the Parcelable pair below. writeToParcel and the
 * Parcel constructor form one contract: twelve strings are written and read back by index, and the
 * integer fields are turned to text and parsed back. The image and countDown fields are not in
 * that array, so a copy rebuilt from a parcel has image 0 and countDown null.
 */
package com.alsavia.myinstitutor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable model built either from a JSON object whose keys are given by the SerializedName annotations, or
 * locally from the five-argument constructor.
 */
public class Class_Model implements Parcelable {
    @SerializedName("id")
    private int id;
    /**
     * This field has no JSON key, so it is set only by the five-argument constructor. It is also
     * left out of the parcel.
     */
    private int image;
    @SerializedName("upload_time")
    private String uploadTime;
    @SerializedName("start_time1")
    private String startTime;
    @SerializedName("end_time1")
    private String endTime;
    /**
     * This field is filled only by the five-argument constructor and is not parcelled, so it reads
     * null after a round trip.
     */
    private String countDown;
    @SerializedName("date")
    private String date;
    @SerializedName("thumbnail")
    private String thumb;
    @SerializedName("video_url")
    private String url;
    @SerializedName("audio")
    private String audioUrl;
    @SerializedName("heading")
    private String heading;
    @SerializedName("description")
    private String description;
    @SerializedName("sub_id")
    private int subId;
    @SerializedName("top_parent")
    private int topParent;

    /**
     * Fills only five fields. The times, URLs, description, subId and topParent stay null or 0
     * until something else sets them.
     */
    public Class_Model(int id, int image, String countDown, String date, String heading) {
        this.id = id;
        this.image = image;
        this.countDown = countDown;
        this.date = date;
        this.heading = heading;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCountDown() {
        return countDown;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSubId() {
        return subId;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTopParent() {
        return topParent;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Index order here must match the reads in the Parcel constructor. For example, index 0 is
        // id and index 11 is audioUrl. The ints go in as text, such as subId 3 becoming "3".
        parcel.writeStringArray(new String[] {String.valueOf(this.id), String.valueOf(this.subId), String.valueOf(this.topParent), this.thumb, this.url, this.date, this.description, this.heading, this.startTime, this.endTime, this.uploadTime, this.audioUrl});
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances and arrays from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Class_Model createFromParcel(Parcel parcel) {
            return new Class_Model(parcel);
        }

        @Override
        public Class_Model[] newArray(int i) {
            return new Class_Model[i];
        }
    };

    public Class_Model(Parcel parcel){
        // The length must equal the twelve entries written by writeToParcel, because
        // readStringArray fails when the lengths differ.
        String[] data = new String[12];
        parcel.readStringArray(data);
        // The parse cannot fail on data written by writeToParcel, since these entries came from
        // String.valueOf of ints. For example, id 7 is written as "7" and read back as 7.
        this.id = Integer.parseInt(data[0]);
        this.subId = Integer.parseInt(data[1]);
        this.topParent = Integer.parseInt(data[2]);
        this.thumb = data[3];
        this.url = data[4];
        this.date = data[5];
        this.description = data[6];
        this.heading = data[7];
        this.startTime = data[8];
        this.endTime = data[9];
        this.uploadTime = data[10];
        this.audioUrl = data[11];
    }
}
