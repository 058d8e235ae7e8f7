// Stand-in for the interstitial's internal holder of its full-screen content callback.
package com.google.android.gms.internal.ads;

import fullscreen.FullScreenCallback;

public final class v6_2 {
    public FullScreenCallback a;
}
