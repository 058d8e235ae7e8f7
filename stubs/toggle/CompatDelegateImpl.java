// Stand-in for AppCompat's delegate: holds the activity whose framework action bar it serves.
package toggle;

import android.app.Activity;

public final class CompatDelegateImpl {
    public final Activity activity;

    public CompatDelegateImpl(Activity activity) {
        this.activity = activity;
    }
}
