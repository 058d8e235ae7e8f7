// Stand-in for Play Core's InstallStateUpdatedListener.
package installs;

import com.google.android.play.core.install.zza;

public interface InstallStateCallback {
    void onStateUpdate(zza state);
}
