package app.register;

/**
 * Holds the listener type for registration results.
 */
public class RegisterHost {

    // Implemented by the screen that receives the registration result.
    public interface RegisterListener {
    }
}
