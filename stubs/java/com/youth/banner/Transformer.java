// Stand-in for the youth Banner library (1.x): the page transition kinds the banner accepts.
package com.youth.banner;

public enum Transformer {
    /** Brief zoom-out when the image changes. */
    ZoomOutSlide
}
