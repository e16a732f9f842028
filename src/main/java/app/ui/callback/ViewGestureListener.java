package app.ui.callback;

import android.view.View;

import app.viewmodel.PostDetailViewModel2;

/**
 * All six post actions share one shape: the view plus a PostDetailViewModel2.
 */
public interface ViewGestureListener {
    void onLike(View view, PostDetailViewModel2 model);
    void onReport(View view, PostDetailViewModel2 model);
    void onViewPicture(View view, PostDetailViewModel2 model);
    void onOpenPost(View view, PostDetailViewModel2 model);
    void onShare(View view, PostDetailViewModel2 model);
    void onDelete(View view, PostDetailViewModel2 model);
}
