// Stand-in for Play Core's context module: holds the app context.
package contexts;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
