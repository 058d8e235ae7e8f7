// Stand-in for AppCompat's AppCompatActivity: a framework Activity with a saved-state registry, context-available listeners and a Toolbar as action bar.
package compat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toggle.CompatDelegateImpl;
import toggle.DelegateProvider;

public class BaseCompatActivity extends Activity implements DelegateProvider {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ArrayList<CompatContextListener> contextListeners = new ArrayList<>();

    public void addOnContextAvailableListener(CompatContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (CompatContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, CompatStateProvider> entry : savedStateController.savedStateRegistry.providers.entrySet()) {
            // Each provider's bundle goes straight into outState under its key, and this registry
            // has no call that hands it back on restore.
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public CompatDelegateImpl getCompatDelegate() {
        // Returns a new delegate on every call; AppCompatActivity creates its delegate once and
        // keeps returning that one.
        return new CompatDelegateImpl(this);
    }

    public static final class SavedStateController {
        public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    }

    public static final class SavedStateRegistry {
        public final HashMap<String, CompatStateProvider> providers = new HashMap<>();

        public void registerSavedStateProvider(String key, CompatStateProvider provider) {
            providers.put(key, provider);
        }
    }
}
