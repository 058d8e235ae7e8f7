// Stand-in for RecyclerView's Adapter: makes and binds the rows of the stand-in RecyclerView.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class D_2 {
    public abstract int getItemCount();

    public abstract long getItemId(int position);

    public abstract int getItemViewType(int position);

    public abstract void onBindViewHolder(e0_2 holder, int position);

    public abstract e0_2 onCreateViewHolder(ViewGroup parent, int viewType);
}
