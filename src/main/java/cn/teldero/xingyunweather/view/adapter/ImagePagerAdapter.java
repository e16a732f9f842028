/*
 * Feeds a ViewPager from a list of image urls. Each page inflates its own binding, starts a Glide
 * load and returns the root view, which is both the page key and what destroyItem removes. The
 * click listener is read at tap time, so it may be set after pages exist.
 */
package cn.teldero.xingyunweather.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import app.databinding.PagerItemImageBinding;

/**
 * Pages of the full-screen image viewer: one zoomable picture per url, with a progress bar until it
 * has loaded; a tap on a picture reports onImageClick.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<String> images = new ArrayList<>();
    public OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick();
    }

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged makes the pager recount
     * its pages; a null list yields zero pages.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their root view, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; it is attached to the container only after the load has
        // started.
        PagerItemImageBinding binding = PagerItemImageBinding.inflate(LayoutInflater.from(context));
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.photoView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick();
            }
        });
        // Both callbacks only hide the progress bar and return false, so Glide still puts the
        // image, or its failure handling, into photoView.
        Glide.with(context).load(images.get(position)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.loadingBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.loadingBar.setVisibility(View.GONE);
                return false;
            }
        }).into(binding.photoView);
        container.addView(binding.rootLayout);
        return binding.rootLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned from instantiateItem.
        container.removeView((View) object);
    }
}
