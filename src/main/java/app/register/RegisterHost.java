package app.register;

import app.ApiClient;
import app.api.ApiService;

/**
 * Sends the registration form and holds the listener type for its result.
 */
public class RegisterHost {

    /**
     * Registers the user with the referral code as institute; RegisterCallback handles the reply.
     */
    public void register(RegisterListener listener, int userId, String name, String latitude,
                         String longitude, String pincode, String address, String referralCode) {
        ApiClient.getClient()
                .create(ApiService.class)
                .userRegisterChecking("YOUR_API_KEY", userId, name, latitude, longitude, pincode, address, referralCode, 1)
                .enqueue(new RegisterCallback(this, listener));
    }

    // Implemented by the screen that receives the registration result.
    public interface RegisterListener {
    }
}
