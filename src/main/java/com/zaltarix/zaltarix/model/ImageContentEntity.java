package com.zaltarix.zaltarix.model;

/**
 * A frame kept while the face check collects images.
 */
public class ImageContentEntity {
}
