/*
 * Banner adapter that shows each SpreadEntity's picture on a full-size SketchImageView built in
 * code, with GIF decoding on so animated images play.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class TopicBannerAdapter extends BannerAdapter<SpreadEntity, TopicBannerAdapter.ImageViewHolder> {

    public TopicBannerAdapter(List<SpreadEntity> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        SketchImageView imageView = new SketchImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, SpreadEntity data, int position, int size) {
        // GIF decoding is switched on in the view's own options and again on the display request
        // before it is committed.
        holder.imageView.getOptions().setDecodeGifImage(true);
        // Loads through the application context rather than the holder's view context.
        Sketch.with(WeatherApplication.getAppContext()).
                display(data.getPicture(),
                        holder.imageView)
                .decodeGifImage()
                .commit();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public SketchImageView imageView;

        public ImageViewHolder(@NonNull SketchImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
