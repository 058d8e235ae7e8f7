// Stand-in for Material's TextAppearanceFontCallback: told when a font load ends.
package font;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously);
}
