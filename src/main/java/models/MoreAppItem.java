/*
 * appUrl is what SnackbarActionListener opens when this item's icon is tapped.
 */
package models;

/**
 * One record of raw/apps.json moreApps.
 */
public final class MoreAppItem {
    public String iconPath;
    public String appUrl;
}
