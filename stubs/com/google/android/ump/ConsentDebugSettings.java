// Stand-in for UMP's ConsentDebugSettings (kept for the build; the stand-in has no geography rules).
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        /**
         * The id is dropped here, as is the geography above.
         */
        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
