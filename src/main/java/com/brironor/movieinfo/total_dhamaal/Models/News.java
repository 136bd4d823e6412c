/*
 * Immutable holder for one news story: title, summary, story address and picture address, all set
 * by the constructor. Note that the constructor takes the story address before the picture
 * address.
 */
package com.brironor.movieinfo.total_dhamaal.Models;

public class News {

    private String title;
    private String summary;
    private String url;
    private String imageUrl;

    public News(String title, String summary, String url, String imageUrl) {
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
