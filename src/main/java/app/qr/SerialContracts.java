/*
 * This is a holder for the empty marker interface that the serial callback casts back to the
 * serial number screen.
 */
package app.qr;

public class SerialContracts {
    public interface SerialListener {
    }
}
