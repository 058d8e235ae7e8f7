// Stand-in for Play Core's task runner: runs requests on the main looper.
package playcore;

import android.os.Handler;
import android.os.Looper;

public final class PlayCoreTaskRunner {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
