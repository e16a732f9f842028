// Stand-in for the iBookStar novel-reader SDK: answers as a phone without the reader.
package com.iBookStar.views;

import android.content.Context;

public class YmConfig {

    /**
     * The reader is not here, so there is nothing to set up.
     */
    public static void initNovel(Context context, String productId) {
    }

    /**
     * The reader is not here, so nothing opens and the caller goes on.
     */
    public static void openReader() {
    }
}
