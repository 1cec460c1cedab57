/*
 * Holds the empty CapsuleView marker that CapsuleCallback casts to its activity.
 */
package app.capsule.subjects;

public class CapsuleContract {

    public interface CapsuleView {
    }
}
