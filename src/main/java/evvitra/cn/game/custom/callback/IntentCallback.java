/*
 * A single-method callback through which code hands an Intent back to its caller.
 */
package evvitra.cn.game.custom.callback;

import android.content.Intent;

public interface IntentCallback {

    void onIntent(Intent intent);
}
