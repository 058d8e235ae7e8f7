// Stand-in for the Mobile Ads SDK entry point: initialize answers its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // No InitializationStatus is passed, unlike the SDK's listener.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
