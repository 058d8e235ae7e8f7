// Stand-in for AppCompat's saved-state provider: the framework activity keeps no compat state, so it saves an empty Bundle.
package compat;

import android.os.Bundle;

public final class CompatStateProvider {
    public CompatStateProvider(BaseCompatActivity activity) {
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
