/*
 * Fields are public and unset until filled, so a record missing a key keeps null or 0.
 */
package models;

/**
 * One record of raw/apps.json latest_data: a pack (type 1) or a premium item (type 2).
 */
public final class LatestAppItem {
    public String identifier;
    public String name;
    /** path relative to the unpacked data folder */
    public String icon;
    public String size;
    public int dataType;
}
