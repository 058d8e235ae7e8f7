// Stand-in for AppCompat's context-available listener: a framework activity needs no compat delegate installed.
package compat;

import android.content.Context;

public final class CompatContextListener {
    public CompatContextListener(BaseCompatActivity activity) {
    }

    public void onContextAvailable(Context context) {
    }
}
