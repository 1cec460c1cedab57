/*
 * Handles the reply to a registration request sent by RegisterHost. When the body has a true
 * status, it stores the institute id and token in the user_and_institute_id preferences and opens
 * Home. Otherwise it shows the server's message, or a connection failure, through the listener.
 * The listener is cast to Details, so it must be that activity.
 */
package app.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alsavia.myinstitutor.Details.Details;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Model.RegisterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCallback implements Callback<RegisterResponse> {

    public final RegisterHost.RegisterListener listener;

    public RegisterCallback(RegisterHost host, RegisterHost.RegisterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<RegisterResponse> call, final Response<RegisterResponse> response) {

        final RegisterResponse register = response.body();

        if (register != null && register.getStatus()) {

            int instituteId = register.getInstituteId();
            String token = register.getToken();
            Details details = (Details) listener;

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so Home can read the values right away.
            SharedPreferences.Editor editor = details.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit();
            editor.putInt("institute_id", instituteId);
            editor.putString("token", token);
            editor.apply();

            Intent intent = new Intent(details, Home.class);
            intent.putExtra("institute_id", instituteId);
            intent.putExtra("id", details.itemId);
            details.startActivity(intent);
        }

        else if (register != null){

            // A body with a false status carries the server's reason, which is shown as is.
            String message = register.getMessage();
            ((Details) listener).showMessage(message);
        }

        else {

            ((Details) listener).showMessage("Connection Failed");
        }

    }

    @Override
    public void onFailure(Call<RegisterResponse> call, Throwable throwable) {
        ((Details) listener).showMessage("Connection Failed");
    }
}
