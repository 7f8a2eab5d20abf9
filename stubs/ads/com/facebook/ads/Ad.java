// Stand-in for Facebook's audience network SDK (not served, not rebuilt): an ad.
package com.facebook.ads;

public interface Ad {
}
