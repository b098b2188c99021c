package com.zaltarix.zaltarix.model;

/**
 * One image of a photo album (see ImageBucket); the picker compares them by identity.
 */
public class ImageItem {
    public String imagePath;
}
