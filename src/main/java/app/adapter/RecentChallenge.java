/*
 * Data for one recent challenge row: an icon resource and a name.
 */
package app.adapter;

public class RecentChallenge {

    public int iconRes;
    public String name;

    public RecentChallenge(int i, int iconRes, String n) {
        this.iconRes = iconRes;
        this.name = n;
    }
}
