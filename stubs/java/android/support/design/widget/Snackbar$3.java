// Stand-in for the design library's Snackbar action listener (shrunk name): runs the action, then hides the bar.
package android.support.design.widget;

import android.view.View;

public final class Snackbar$3 implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public Snackbar$3(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
