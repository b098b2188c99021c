package com.zaltarix.zaltarix.model;

import java.util.List;

/**
 * One photo album of the device and its images.
 */
public class ImageBucket {
    public List<ImageItem> imageList;
}
