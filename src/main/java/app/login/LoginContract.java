/*
 * Holds only the OtpListener interface, which declares no methods.
 */
package app.login;

public class LoginContract {
    public interface OtpListener {
    }
}
