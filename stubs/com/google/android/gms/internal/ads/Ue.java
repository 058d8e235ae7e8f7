// Stand-in for the SDK's internal holder of the inline-adaptive banner size.
package com.google.android.gms.internal.ads;

public final class Ue {
    public static final Ry b = new Ry();
}
