// Stand-in for Facebook's audience network SDK (not served, not rebuilt): a banner size.
package com.facebook.ads;

public class AdSize {

    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();
}
