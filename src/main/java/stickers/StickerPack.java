/*
 * Filled by DataLoadTask from contents.json, where iconImage comes from "tray" and previewImage
 * from "preview".
 */
package stickers;

/**
 * One pack of the unpacked data's pack list; its images sit in the folder named by identifier.
 */
public final class StickerPack {
    public String identifier;
    public String name;
    public String subtitle;
    public String previewImage;
    public String iconImage;
}
