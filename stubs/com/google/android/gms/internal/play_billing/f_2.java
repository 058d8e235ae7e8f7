// Stand-in for Play Billing's internal immutable list; the code takes only the empty one.
package com.google.android.gms.internal.play_billing;

public class f_2 extends d_2 {
    public static final f_2 b = new f_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
