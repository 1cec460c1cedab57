/*
 * Handles the reply to a book order request and reports the outcome on the order screen. A true
 * status shows a success toast and closes the screen. A body with a false status shows "Order
 * Failed". A missing body or a failed request shows "Connection Failed".
 */
package app.qr;

import android.widget.Toast;

import com.alsavia.myinstitutor.Home.QR.OrderBook;
import com.alsavia.myinstitutor.Model.OtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCallback implements Callback<OtpResponse> {
    public final OrderContracts.OrderListener activity;

    public OrderCallback(OrderContracts contracts, OrderContracts.OrderListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        OtpResponse otpResponse = response.body();
        // Retrofit gives a null body for responses that are not successful HTTP responses, so
        // those responses take the "Connection Failed" path, not "Order Failed".
        if (otpResponse != null && otpResponse.getStatus()) {
            // The listener is always the order screen
            OrderBook orderBook = (OrderBook) activity;
            Toast.makeText(orderBook, "Order successful!", Toast.LENGTH_SHORT).show();
            // The screen closes only after a confirmed order, so the user can try again after
            // either kind of failure.
            orderBook.finish();
        } else if (otpResponse != null) {
            ((OrderBook) activity).showMessage("Order Failed");
        } else {
            ((OrderBook) activity).showMessage("Connection Failed");
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ((OrderBook) activity).showMessage("Connection Failed");
    }
}
