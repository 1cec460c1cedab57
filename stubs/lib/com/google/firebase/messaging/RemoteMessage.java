package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging (not served by any registry): a push message with its data
 * payload.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Builds a message, as the messaging service receives one. */
    public static class Builder {
        private final Map<String, String> data = new HashMap<>();

        /**
         * Drops to, which the real builder keeps.
         */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(data));
        }
    }
}
