package app.adapter;

/**
 * A friend row of the challenge game: picture, name and number.
 */
public class Friend {
    public int iconRes;
    public String name, phone;

    /**
     * Stores the values as given, with no check for a null name or phone.
     */
    public Friend(int iconRes, String name, String phone) {
        this.iconRes = iconRes;
        this.name = name;
        this.phone = phone;
    }
}
