// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A splash page: a plain coloured fragment that ends itself after a few seconds. */
public class KsSplashScreenAd {
    private static final long SHOW_MILLIS = 3000;

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * This stub has no skip button and never calls onSkippedAd or onAdShowError; the SDK's splash
     * page shows ad material with a skip control.
     */
    public static class SplashFragment extends Fragment {
        SplashScreenAdInteractionListener listener;
        private boolean ended;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (listener == null) {
                return;
            }
            listener.onAdShowStart();
            KsLoadManager.MAIN.postDelayed(() -> {
                if (!ended && listener != null) {
                    ended = true;
                    listener.onAdShowEnd();
                }
            }, SHOW_MILLIS);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            ended = true;
        }
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
