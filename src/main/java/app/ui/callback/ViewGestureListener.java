package app.ui.callback;

import android.view.View;

import app.viewmodel.PostDetailViewModel2;

/**
 * All six gesture events share one shape: the view plus a PostDetailViewModel2.
 */
public interface ViewGestureListener {
    void onTap(View view, PostDetailViewModel2 dragRange);
    void onDoubleTap(View view, PostDetailViewModel2 dragRange);
    void onLongPress(View view, PostDetailViewModel2 dragRange);
    void onSwipe(View view, PostDetailViewModel2 outRange);
    void onDrag(View view, PostDetailViewModel2 dragRange);
    void onDrop(View view, PostDetailViewModel2 dragRange);
}
