package app.capsule.classes;

/**
 * A plain holder for one classes row.
 */
public class ClassItem {
    public String title;
    public int imageRes;

    // the first argument is accepted but not stored
    public ClassItem(int id, int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
