/*
 * Built by DataLoadTask for each file whose name starts with sticker_.
 */
package stickers;

/**
 * One sticker image of a pack folder.
 */
public final class StickerFile {
    public String fileName;
}
