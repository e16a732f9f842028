/*
 * Holds an image URL and a size for data binding. It also supplies the imageUrlSmall binding
 * adapter, which loads a URL into a CustomImageView through Glide.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.bumptech.glide.Glide;

public class ImageItem extends BaseObservable {
    public int size;
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageItem(String imageUrl, int size) {
        this.imageUrl = imageUrl;
        this.size = size;
    }
    public int getSize() {
        return size;
    }

    /**
     * Data binding calls this static method for any CustomImageView whose layout sets
     * imageUrlSmall. The load is tied to the view's context.
     */
    @BindingAdapter({"imageUrlSmall"})
    public static void loadImage(CustomImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .into(view);
    }

}
