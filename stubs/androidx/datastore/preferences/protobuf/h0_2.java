// Stand-in for an internal helper the billing code hands each product-details entry to; it keeps nothing.
package androidx.datastore.preferences.protobuf;

public final class h0_2 {
    public static void C(Object entry) {
    }
}
