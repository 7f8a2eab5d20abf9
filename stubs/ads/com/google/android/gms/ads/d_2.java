// Stand-in for Google's ads SDK (not served, not rebuilt): the native ad request, under the name its callers use.
package com.google.android.gms.ads;

public class d_2 {
}
