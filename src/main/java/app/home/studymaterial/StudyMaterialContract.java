/*
 * Holds an empty marker interface for the study material screen.
 */
package app.home.studymaterial;

public class StudyMaterialContract {

    public interface StudyMaterialScreen {
    }
}
