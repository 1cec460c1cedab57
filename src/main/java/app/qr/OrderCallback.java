package app.qr;

import android.widget.Toast;

import com.alsavia.myinstitutor.Home.QR.OrderBook;
import com.alsavia.myinstitutor.Model.OtpResponse;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Handles the order request result and reports it on the order screen.
 */
public class OrderCallback implements d_2<OtpResponse> {
    public final OrderContracts.OrderListener activity;

    public OrderCallback(OrderContracts contracts, OrderContracts.OrderListener activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<OtpResponse> call, x<OtpResponse> response) {
        OtpResponse otpResponse = response.b;
        // A null body means no usable reply, told apart from a reply with a false status.
        if (otpResponse != null && otpResponse.getStatus()) {
            // The listener is always the order screen
            OrderBook orderBook = (OrderBook) activity;
            Toast.makeText(orderBook, "Order successful!", Toast.LENGTH_SHORT).show();
            // Closing the screen after success keeps the same order from being sent twice.
            orderBook.finish();
        } else if (otpResponse != null) {
            ((OrderBook) activity).showMessage("Order Failed");
        } else {
            ((OrderBook) activity).showMessage("Connection Failed");
        }
    }

    @Override
    public void b(b_2<OtpResponse> call, Throwable t) {
        ((OrderBook) activity).showMessage("Connection Failed");
    }
}
