package com.alsavia.myinstitutor.Model;

/**
 * One tile of the audio and video category grid: a fixed category id (1 public, 2 special,
 * 3 private, 4 today), its name and its icon's drawable id.
 */
public class AudioVideoCategModel {
    /**
     * All three fields are final: a tile is built once with its values and never changed
     * afterwards.
     */
    private final int id;
    private final String name;
    private final int icon;

    public AudioVideoCategModel(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
