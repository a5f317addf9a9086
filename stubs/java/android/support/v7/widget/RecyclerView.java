// Stand-in for the support library's RecyclerView (shrunk names): a GridLayout holding every item's view.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHasFixedSize(boolean fixed) {}

    public void setLayoutManager(GridLayoutManager manager) { setColumnCount(manager.spanCount); }

    /**
     * Unlike the library, which binds only visible items and reuses views, this stub builds every
     * item's view at once.
     */
    public void setAdapter(a adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            u holder = adapter.a(this);
            holder.position = i;
            adapter.a(holder, i);
            addView(holder.itemView);
        }
    }

    public abstract static class a {
        public abstract u a(ViewGroup parent);
        public abstract void a(u holder, int position);
        public abstract int a();
    }

    public abstract static class u {
        public final View itemView;
        int position;

        public u(View itemView) { this.itemView = itemView; }
        public final int d() { return position; }
    }
}
