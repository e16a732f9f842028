// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdShow();

    void onAdError(OnewaySdkError error, String message);

    void onAdClick();

    void onAdFinish();
}
