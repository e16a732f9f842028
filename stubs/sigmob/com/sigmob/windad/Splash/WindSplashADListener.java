// Stand-in for the Sigmob ad SDK.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresent(WindSplashAD ad, String placementId);

    void onSplashAdSuccessLoad(WindSplashAD ad, String placementId);

    void onSplashAdFailToLoad(WindAdError error, WindSplashAD ad, String placementId);

    void onSplashAdFailToPresent(WindAdError error, WindSplashAD ad, String placementId);

    void onSplashAdClicked(WindSplashAD ad, String placementId);

    void onSplashAdClosed(WindSplashAD ad, String placementId);

    void onSplashAdLoadTimeout(String placementId);

    void onSplashAdDismiss(WindSplashAD ad, String placementId);
}
