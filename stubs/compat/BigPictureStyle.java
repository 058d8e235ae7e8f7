// Stand-in for AndroidX's NotificationCompat.BigPictureStyle: the picture, summary and collapsed flag that NotificationBuilder applies.
package compat;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyle {

    public IconCompat bigPicture;
    public CharSequence summaryText;
    public boolean showWhenCollapsed;
}
