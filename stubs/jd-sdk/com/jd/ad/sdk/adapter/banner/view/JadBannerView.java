// Stand-in for the JD ad SDK (com.jd.ad.sdk): a pager of banner pages, each inflated from one layout and bound by the caller.
package com.jd.ad.sdk.adapter.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class JadBannerView extends ViewPager {

    /** binds one page */
    public interface e_2 {
        void a(JadBannerView parent, Object data, View itemView, int position);
    }

    public int itemLayoutId;
    public final List<Object> items = new ArrayList<>();
    public e_2 binder;

    public JadBannerView(Context context) {
        super(context);
    }

    public JadBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** sets the page layout and the page data */
    public void e(int layoutId, List data) {
        itemLayoutId = layoutId;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        refresh();
    }

    /** sets the page binder */
    public void i(e_2 pageBinder) {
        binder = pageBinder;
        refresh();
    }

    public void refresh() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return itemLayoutId == 0 ? 0 : items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(itemLayoutId, container, false);
                // bound before it is added, so layout params the binder sets become the pager's own
                if (binder != null) {
                    binder.a(JadBannerView.this, items.get(position), page, position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
