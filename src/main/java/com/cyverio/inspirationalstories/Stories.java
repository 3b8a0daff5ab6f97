package com.cyverio.inspirationalstories;

/**
 * One card of the story grid: its title, its category and its cover drawable.
 */
public class Stories {

    private String title;
    private String category;
    private int cover;

    public Stories(String title, String category, int cover) {
        this.title = title;
        this.category = category;
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public int getCover() {
        return cover;
    }
}
