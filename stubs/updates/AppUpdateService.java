// Stand-in for Play Core's update service client: it has a task runner only when the Play Store package is installed.
package updates;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.PlayCoreLogger;

import playcore.PlayCoreTaskRunner;

public final class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final PlayCoreTaskRunner runner;

    public AppUpdateService(Context context) {
        PlayCoreTaskRunner found = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            found = new PlayCoreTaskRunner();
        } catch (PackageManager.NameNotFoundException e) {
            // no store: requests fail with -9
        }
        runner = found;
    }
}
