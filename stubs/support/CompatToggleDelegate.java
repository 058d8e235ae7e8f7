// Stand-in for the drawer toggle's AppCompat delegate: the action-bar delegate for the compat delegate's activity.
package support;

import com.google.android.gms.internal.measurement.S1_2;

import toggle.CompatDelegateImpl;

public final class CompatToggleDelegate extends S1_2 {
    public CompatToggleDelegate(CompatDelegateImpl delegate, int kind) {
        super(delegate.activity);
    }
}
