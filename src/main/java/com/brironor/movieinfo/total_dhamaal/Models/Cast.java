/*
 * Immutable holder for one cast member: name, photo address and biography address, set only by the
 * constructor and read by the cast adapter.
 */
package com.brironor.movieinfo.total_dhamaal.Models;

public class Cast {

    private String name;
    private String imageUrl;
    private String bioUrl;

    public Cast(String name, String imageUrl, String bioUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.bioUrl = bioUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBioUrl() {
        return bioUrl;
    }
}
