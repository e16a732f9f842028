// Stand-in for the Hy ADX open ad SDK.
package com.hytt.hyadxopensdk.interfoot;

import com.hytt.hyadxopensdk.expoid.ErrCode;

public interface HyAdXOpenSplashListener {
    void success();

    void failed(ErrCode errCode);

    void onLoad(boolean cached);

    void onReadFilea();

    void onClick();

    void onFinish();

    void onReady();

    void onStart();

    void onReward();

    void close();
}
