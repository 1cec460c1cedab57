package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links (not served by any registry, and the link service itself is
 * gone): no link is ever pending. A link (the data an activity was opened with, or one read from a
 * QR code) resolves to itself, or to its "link" parameter (a long dynamic link); an intent with no
 * data succeeds with no link, and text that is no web link fails.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return intent.getData() == null ? Tasks.forResult(null) : getDynamicLink(intent.getData());
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        String scheme = dynamicLink.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme) || dynamicLink.getHost() == null) {
            return Tasks.forException(new IllegalArgumentException("Not a dynamic link: " + dynamicLink));
        }
        String deepLink = dynamicLink.getQueryParameter("link");
        // Short links return unresolved, unlike the service, which resolved them.
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : dynamicLink));
    }
}
