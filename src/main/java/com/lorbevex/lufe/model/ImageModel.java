/*
 * Holds the string that SlidingImageAdapter passes to Glide's load.
 */
package com.lorbevex.lufe.model;

/**
 * One carousel poster, by its URL.
 */
public class ImageModel {

    String image_drawable;

    public String getImage_drawable() {
        return image_drawable;
    }

    public void setImage_drawable(String image_drawable) {
        this.image_drawable = image_drawable;
    }
}
