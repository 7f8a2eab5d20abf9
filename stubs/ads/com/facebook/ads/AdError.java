// Stand-in for Facebook's audience network SDK (not served, not rebuilt): an ad error.
package com.facebook.ads;

public class AdError {
}
