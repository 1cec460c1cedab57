/*
 * Holds InstituteView, an empty interface that InstituteCallback keeps and casts to
 * InstituteProfile.
 */
package app.home.institute2;

public class InstituteContract {

    public interface InstituteView {

    }
}
