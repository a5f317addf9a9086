// Stand-in for the design library's Snackbar (shrunk names): a bar at the bottom of the given FrameLayout.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public final SnackbarLayout c;
    private final ViewGroup parent;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        c = new SnackbarLayout(parent.getContext(), text);
    }

    /**
     * Unlike the design library's Snackbar, which searches up from the view for a suitable parent,
     * this stub adds the bar straight to the given view, which must be a ViewGroup.
     */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view, text, duration);
    }

    public void a() {
        parent.addView(c, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration == -1) c.postDelayed(this::dismiss, 1500);
    }

    void dismiss() { parent.removeView(c); }

    public static final class SnackbarLayout extends LinearLayout {
        private final TextView actionView;

        SnackbarLayout(Context context, CharSequence text) {
            super(context);
            setBackgroundColor(Color.DKGRAY);
            TextView message = new TextView(context);
            message.setText(text);
            message.setTextColor(Color.WHITE);
            addView(message);
            actionView = new TextView(context);
            actionView.setVisibility(GONE);
            addView(actionView);
        }

        public TextView getActionView() { return actionView; }
    }
}
