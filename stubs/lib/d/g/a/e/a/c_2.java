package d.g.a.e.a;

/**
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (shrunk name): why a
 * player could not start.
 */
public enum c_2 {
    SUCCESS, INVALID_APPLICATION_SIGNATURE, SERVICE_MISSING
}
