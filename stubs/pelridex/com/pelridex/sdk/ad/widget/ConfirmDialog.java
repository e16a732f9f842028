// Stand-in for the WN ad SDK's confirm dialog (com.pelridex.sdk.ad.widget).
package com.pelridex.sdk.ad.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public static AlertDialog show(Context context, String message, String confirm, String cancel, final Listener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
