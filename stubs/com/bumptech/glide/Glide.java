// Stand-in for Glide's entry point: hands out the stand-in request (b_2).
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static b_2 with(Context context) {
        return b_2.d(context);
    }
}
