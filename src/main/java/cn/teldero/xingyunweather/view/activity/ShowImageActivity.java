/*
 * Full-screen image viewer that pages through a list of image URLs taken from its launch intent
 * and opens at a given index. onCreate reads both extras and adds one dot per URL to
 * binding.container. It then hands the URLs to ImagePagerAdapter and moves the pager to that
 * index. PageChangeListener keeps the dots in step with the pager, and tapping an image or the
 * pager closes the screen.
 */
package cn.teldero.xingyunweather.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.adapter.ImagePagerAdapter;

import app.databinding.PagerBaseBinding;
import app.device.util.DeviceUtils;

import java.util.ArrayList;

public class ShowImageActivity extends BaseActivity {

    /**
     * Start index, read from the "postion" extra with 0 as the default; it picks both the first
     * page shown and the dot that starts focused.
     */
    public int currentPosition;
    public ImagePagerAdapter pagerAdapter;
    public ArrayList<String> imageUrls;
    public PagerBaseBinding binding;
    public ImageView indicator;
    /**
     * One dot per image URL, indexed like the pager pages; PageChangeListener reads it, so it is
     * filled before that listener is set.
     */
    public ImageView[] indicators;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_image);

        // These keys, including the "postion" spelling, must match the ones createIntent writes.
        imageUrls = getIntent().getStringArrayListExtra(
                "image_url");
        currentPosition = getIntent()
                .getIntExtra("postion", 0);

        // 图片指示点
        indicators = new ImageView[imageUrls.size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            indicator = new ImageView(this);
            // Each dot is a 6dp by 6dp square with a 6dp left margin, converted to pixels for the
            // screen density.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    DeviceUtils.dipToPx(this, 6.0F),
                    DeviceUtils.dipToPx(this, 6.0F));
            indicator.setLayoutParams(linearParams);
            DeviceUtils.setViewMargins(indicator,
                    DeviceUtils.dipToPx(this, 6.0F), 0, 0, 0);
            indicators[i] = indicator;
            // Only the dot at the start index gets the focused drawable, matching the page the
            // pager opens on.
            if (i == currentPosition) {
                indicators[i]
                        .setBackgroundResource(R.drawable.indicator_focused);
            } else {
                indicators[i]
                        .setBackgroundResource(R.drawable.indicator_default);
            }
            binding.container.addView(indicators[i]);
        }

        pagerAdapter = new ImagePagerAdapter(this);
        pagerAdapter.setImages(imageUrls);
        // Tapping an image inside a page closes the viewer.
        pagerAdapter.setListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick() {
                ShowImageActivity.this.finish();
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnClickListener(this::onCloseClick);
        // Any exception from selecting the start page is ignored, so the screen still opens.
        try {
            binding.viewPager.setCurrentItem(currentPosition);
        } catch (Exception e) {
        }
        // The listener is attached after setCurrentItem, so the initial jump is not reported to
        // onPageSelected; the dot loop above has already marked that page.
        binding.viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    public final void onCloseClick(View view) {
        finish();
    }

    /**
     * Builds the launch intent with the same keys onCreate reads; positon becomes both the first
     * page and the focused dot.
     */
    public static Intent createIntent(Context context, ArrayList<String> imgUrlList, int positon) {
        Intent intent = new Intent(context.getApplicationContext(), ShowImageActivity.class);
        intent.putExtra("image_url", imgUrlList);
        intent.putExtra("postion", positon);
        return intent;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public class PageChangeListener implements ViewPager.OnPageChangeListener {

            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int positon, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // Called once the scroll state has changed
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {

                // After the loop only the selected dot is focused. For example, with 3 images and
                // position 1, dots 0 and 2 get the default drawable and dot 1 the focused one.
                for (int i = 0; i < indicators.length; i++) {

                    // 设置小点选中状态
                    indicators[position]
                            .setBackgroundResource(R.drawable.indicator_focused);

                    if (position != i) {
                        indicators[i]
                                .setBackgroundResource(R.drawable.indicator_default);
                    }
                }
            }
        }

}
