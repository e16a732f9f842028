/*
 * Wraps one SpreadEntity for data binding. The title and picture URL are read straight from it,
 * and the "imageUrl" binding adapter loads a URL into a CustomImageView with Glide.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.view.components.CustomImageView;

import com.bumptech.glide.Glide;

public class SpreadViewModel extends BaseObservable {

    public SpreadEntity spread;

    public SpreadViewModel(SpreadEntity spread) {

        this.spread = spread;

    }


    @BindingAdapter({"imageUrl"})
    public static void loadImage(CustomImageView view, String url) {

        Glide.with(view.getContext()).load(url).into(view);

    }


    public String getTitle() {
        return spread.getName();
    }

    public String getPictureUrl() {
        return spread.getPicture();

    }

    public SpreadEntity getSpread() {

        return spread;
    }

}
