// Stand-in for Play Billing's internal list holder: e is the empty product-details list.
package com.google.android.gms.internal.play_billing;

public final class j_2 {
    public static final f_2 e = f_2.b;
}
