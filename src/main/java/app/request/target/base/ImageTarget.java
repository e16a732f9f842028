/*
 * Callbacks that the SDK's image requests report to: a cleared load with its placeholder, a failed
 * load with its error drawable, or the ready resource.
 */
package app.request.target.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.request.target.transition.ImageTransition;

/**
 * Receives the result of an image load.
 */
public abstract class ImageTarget<T> {

    public abstract void onLoadCleared(@Nullable T placeholder);

    public abstract void onLoadFailed(@Nullable T errorDrawable);

    public abstract void onResourceReady(@NonNull T resource, @Nullable ImageTransition<? super T> transition);
}
