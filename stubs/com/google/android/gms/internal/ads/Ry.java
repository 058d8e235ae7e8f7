// Stand-in for the SDK's internal inline-adaptive banner size type.
package com.google.android.gms.internal.ads;

public final class Ry {
}
