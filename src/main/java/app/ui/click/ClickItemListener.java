/*
 * Click listener that forwards each click to a callback together with a list position fixed when
 * the listener was created.
 */
package app.ui.click;

import android.view.View;

public final class ClickItemListener implements View.OnClickListener {

    public interface ClickCallback {

        void onItemClick(int position, View view);
    }

    public final ClickCallback callback;

    public final int position;

    public ClickItemListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the value passed to the constructor, so a moved item needs a new
        // listener.
        callback.onItemClick(position, view);
    }

}
