package app.util;

import android.content.Context;

/**
 * Holds the application context the SDK was initialised with.
 */
public class AppContext {

    public static Context context;

    public static void init(Context ctx) {
        // Falls back to ctx itself when it has no application context. ctx must not be null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context get() {
        return context;
    }
}
