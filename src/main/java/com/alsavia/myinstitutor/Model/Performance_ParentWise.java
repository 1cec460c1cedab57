/*
 * Holds one per-parent performance row that Gson fills from a parent_wise entry and that Android
 * can pass between components as a Parcelable. Every value is a string, counts and marks included,
 * so callers parse them before doing arithmetic. writeToParcel and the Parcel constructor move the
 * twelve fields in one fixed order, and CREATOR connects them when the platform rebuilds an
 * object. Any added field must be written and read at the same position in both, or later values
 * land in the wrong fields.
 */
package com.alsavia.myinstitutor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Performance_ParentWise implements Parcelable
{
    @SerializedName("top_parent")
    private String top_parent;

    @SerializedName("parent_name")
    private String parent_name;

    /**
     * Numbers arrive as strings, so a value such as "12" must be parsed, and a null or non-numeric
     * string makes Integer.parseInt throw.
     */
    @SerializedName("question_count")
    private String question_count;

    @SerializedName("correct_count")
    private String correct_count;

    @SerializedName("skipped_count")
    private String skipped_count;

    @SerializedName("wrong_count")
    private String wrong_count;

    @SerializedName("total_mark")
    private String total_mark;

    @SerializedName("avg_mark")
    private String avg_mark;

    @SerializedName("total_allocated_time")
    private String total_allocated_time;

    @SerializedName("total_time")
    private String total_time;

    @SerializedName("current_rank")
    private String current_rank;

    /**
     * p_status is stored as text, and no set of allowed values is checked here.
     */
    @SerializedName("p_status")
    private String p_status;

    //Model class constructor
    public Performance_ParentWise(Parcel in)
    {
        // The parcel carries no names, only order: these twelve reads mirror the twelve writes in
        // writeToParcel, and swapping two reads would put, for example, the parent_name value into
        // top_parent.
        top_parent = in.readString();
        parent_name = in.readString();
        question_count = in.readString();
        correct_count = in.readString();
        skipped_count = in.readString();
        wrong_count = in.readString();
        total_mark=in.readString();
        avg_mark=in.readString();
        total_allocated_time=in.readString();
        total_time=in.readString();
        current_rank=in.readString();
        p_status=in.readString();
    }

    /**
     * The platform looks up this public static CREATOR field to rebuild objects from a Parcel, so
     * its name and modifiers must stay as they are.
     */
    public static final Creator<Performance_ParentWise> CREATOR = new Creator<Performance_ParentWise>()
    {
        @Override
        public Performance_ParentWise createFromParcel(Parcel in)
        {
            return new Performance_ParentWise(in);
        }

        @Override
        public Performance_ParentWise[] newArray(int size) {
            // Returns a new array whose slots all hold null.
            return new Performance_ParentWise[size];
        }
    };

    public String getTop_parent() {
        return top_parent;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public String getCorrect_count() {
        return correct_count;
    }

    public String getSkipped_count() {
        return skipped_count;
    }

    public String getWrong_count() {
        return wrong_count;
    }

    public String getTotal_mark() {
        return total_mark;
    }

    public String getAvg_mark() {
        return avg_mark;
    }

    public String getTotal_allocated_time() {
        return total_allocated_time;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getCurrent_rank() {
        return current_rank;
    }

    public String getP_status() {
        return p_status;
    }

    /**
     * Returns 0, as this class holds no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Setters replace a value without checks; a change made after writeToParcel does not reach the
     * parcel already written.
     */
    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public void setCorrect_count(String correct_count) {
        this.correct_count = correct_count;
    }

    public void setSkipped_count(String skipped_count) {
        this.skipped_count = skipped_count;
    }

    public void setWrong_count(String wrong_count) {
        this.wrong_count = wrong_count;
    }

    public void setTotal_mark(String total_mark) {
        this.total_mark = total_mark;
    }

    public void setAvg_mark(String avg_mark) {
        this.avg_mark = avg_mark;
    }

    public void setTotal_allocated_time(String total_allocated_time) {
        this.total_allocated_time = total_allocated_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setCurrent_rank(String current_rank) {
        this.current_rank = current_rank;
    }

    public void setP_status(String p_status) {
        this.p_status = p_status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString accepts null and readString gives it back as null, so values absent from the
        // JSON survive the round trip.
        dest.writeString(top_parent);
        dest.writeString(parent_name);
        dest.writeString(question_count);
        dest.writeString(correct_count);
        dest.writeString(skipped_count);
        dest.writeString(wrong_count);
        dest.writeString(total_mark);
        dest.writeString(avg_mark);
        dest.writeString(total_allocated_time);
        dest.writeString(total_time);
        dest.writeString(current_rank);
        dest.writeString(p_status);
    }
}
