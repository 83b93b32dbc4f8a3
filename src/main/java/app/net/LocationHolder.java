/*
 * One process-wide instance, current, holds the location string that callers read.
 */
package app.net;

/**
 * The device location that every request sends as "location". Nothing sets it, so it stays null
 * and Gson leaves it out.
 */
public final class LocationHolder {
    public static final LocationHolder current = new LocationHolder();

    public String location;
}
