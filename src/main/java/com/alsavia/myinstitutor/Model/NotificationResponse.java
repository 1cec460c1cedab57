package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Wraps the notification list and status.
 */
public class NotificationResponse {

    /**
     * A boxed Boolean, so it is null when "status" is absent; unboxing it directly would throw.
     */
    @b_2("status")
    private Boolean status;

    @b_2("result")
    private List<NotificationModel>notificationModels;

    public Boolean getStatus() {
        return status;
    }

    public List<NotificationModel> getNotificationModels() {
        return notificationModels;
    }
}
