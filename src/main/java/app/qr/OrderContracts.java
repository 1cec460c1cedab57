/*
 * This is a holder for the empty marker interface that the order callback casts back to the order
 * screen.
 */
package app.qr;

public class OrderContracts {
    public interface OrderListener {
    }
}
