// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): dislike callbacks.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
