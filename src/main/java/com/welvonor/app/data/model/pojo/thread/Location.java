/*
 * A plain holder for a place attachment's title, address and coordinates, with nothing derived
 * from them.
 */
package com.welvonor.app.data.model.pojo.thread;

/**
 * A place attachment (thread type 5).
 */
public class Location extends Attach {

    private String title;

    private String address;

    /**
     * Stays 0.0 when never set; the same holds for lon.
     */
    private double lat;

    private double lon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
