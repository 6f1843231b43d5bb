/*
 * Holds one chart entry, printed as rank, title and artist, e.g. 1 Slow Tide - Mara Quinn.
 */
package com.m14n.billib.data.model;

public class BBTrack {

    private int rank;
    private String title;
    private String artist;

    @Override
    public String toString() {
        return rank + " " + title + " - " + artist;
    }
}
