/*
 * Adapts a Glide drawable request to the SDK's option and target types: options are applied in
 * place, then the request is either preloaded into Glide's caches or delivered to an ImageTarget.
 */
package app.request;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.request.load.options.RequestOptions2;
import app.request.target.base.ImageTarget;

public class ImageRequestBuilder {

    public RequestBuilder<Drawable> request;

    public ImageRequestBuilder(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    public ImageRequestBuilder apply(RequestOptions2 options) {
        // Glide's apply returns the builder to keep using, so the field is reassigned rather than
        // the result being dropped.
        request = request.apply(options.glideOptions);
        return this;
    }

    public void preload() {
        request.preload();
    }

    public void into(final ImageTarget<Drawable> target) {
        // CustomTarget's no-argument constructor asks for the original image size; the transition
        // is passed on as null, so targets never see Glide's transition.
        request.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                target.onResourceReady(resource, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                target.onLoadCleared(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }
        });
    }
}
