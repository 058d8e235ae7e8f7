// Stand-in for AndroidX's RecyclerView: a LinearLayout that makes and binds one row per item at setAdapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(D_2 adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            e0_2 holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
