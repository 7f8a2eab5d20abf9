// Stand-in for Google's ads SDK (not served, not rebuilt): the native ad request builder; a() builds.
package com.google.android.gms.ads;

public class f_2 {

    public d_2 a() {
        return new d_2();
    }
}
