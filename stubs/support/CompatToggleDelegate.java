// Stand-in for the drawer toggle's AppCompat delegate: the action-bar delegate for the compat delegate's activity.
package support;

import toggle.CompatDelegateImpl;
import toggle.FrameworkActionBarDelegate;

public final class CompatToggleDelegate extends FrameworkActionBarDelegate {
    public CompatToggleDelegate(CompatDelegateImpl delegate, int kind) {
        super(delegate.activity);
    }
}
