/*
 * Holds an empty listener interface that InstituteResponseCallback uses as its listener type.
 */
package app.home.institute;

public class InstituteContract {
    public interface InstituteListener{
    }
}
