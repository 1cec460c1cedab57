package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult: why a player could
 * not start.
 */
public enum YouTubeInitializationResult {
    SUCCESS, INVALID_APPLICATION_SIGNATURE, SERVICE_MISSING
}
