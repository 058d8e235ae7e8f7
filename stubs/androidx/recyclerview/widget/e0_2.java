// Stand-in for RecyclerView's ViewHolder: a row view and the adapter position it was bound at.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class e0_2 {
    public final View itemView;
    int position = -1;

    public e0_2(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }
}
