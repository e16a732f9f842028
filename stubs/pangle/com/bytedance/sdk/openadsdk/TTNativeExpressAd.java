// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): an express (template) ad with a plain view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    final AdSlot slot;
    final PlainAdView view;
    final Handler handler = new Handler(Looper.getMainLooper());
    ExpressAdInteractionListener listener;
    TTAdDislike.DislikeInteractionCallback dislikeCallback;
    TTAppDownloadListener downloadListener;
    boolean canInterruptVideoPlay;
    boolean shown;
    boolean destroyed;
    Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot, int index) {
        this.slot = slot;
        this.view = new PlainAdView(context, "AD " + slot.codeId + "#" + index, "×",
                slot.expressWidth, slot.expressHeight);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && !destroyed && listener != null) {
                    shown = true;
                    listener.onAdShow(view, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }
        });
        view.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                } else if (dislikeCallback != null) {
                    // Picks the one fixed filter word directly, whereas the SDK shows its dislike
                    // dialog on the activity passed to setDislikeCallback, which this stub
                    // ignores.
                    dislikeCallback.onSelected(0, getFilterWords().get(0).getName());
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }

    public int getInteractionType() {
        // Always a landing page in this stub; the SDK returns each ad's own type, such as a
        // download ad.
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public List<FilterWord> getFilterWords() {
        // One fixed word; the SDK gives the ad's own dislike reasons.
        return Collections.singletonList(new FilterWord("0", "close"));
    }

    public View getExpressAdView() {
        return view;
    }

    /** Renders asynchronously and reports the view's size in dp. */
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // Always succeeds at the slot's size; this stub never calls onRenderFail, which
                // the SDK uses when rendering fails.
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /** Shows an interstitial ad in a dialog over the activity; closing the dialog dismisses the ad. */
    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || activity == null || activity.isFinishing()) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
    }

    public void destroy() {
        destroyed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
        dislikeCallback = null;
        downloadListener = null;
    }
}
