package app.qr;

/**
 * Marker type for the party that receives intro results.
 */
public class QrIntroContracts {
    public interface QrIntroListener {
    }
}
