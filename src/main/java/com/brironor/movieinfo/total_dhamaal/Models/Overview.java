package com.brironor.movieinfo.total_dhamaal.Models;

/**
 * One row of the overview: a paragraph (view type 0) or the picture (the view type given).
 */
public class Overview {

    public static final int TYPE_TEXT = 0;

    private int viewType = TYPE_TEXT;
    private String text = "";
    private String imageUrl = "";
    private long id;

    public Overview(String text) {
        this.text = text;
    }

    public Overview(int viewType, String imageUrl, long id) {
        this.viewType = viewType;
        this.imageUrl = imageUrl;
        this.id = id;
    }

    public int getViewType() {
        return viewType;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
