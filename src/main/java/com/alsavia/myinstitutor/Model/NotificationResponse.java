/*
 * Gson envelope: status plus a NotificationModel list.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {

    /**
     * Boxed Boolean, so it is null when status is absent, and unboxing it in a condition then
     * throws.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("result")
    private List<NotificationModel>notificationModels;

    public Boolean getStatus() {
        return status;
    }

    public List<NotificationModel> getNotificationModels() {
        return notificationModels;
    }
}
