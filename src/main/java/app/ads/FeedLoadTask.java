/*
 * Main-thread step of FeedLoadHandler: passes the built list to onListLoaded with currentIndex
 * fixed at 0.
 */
package app.ads;

import java.util.List;

public class FeedLoadTask implements Runnable {

    public final FeedLoadHandler handler;
    public final List items;

    public FeedLoadTask(FeedLoadHandler handler, List items) {
        this.handler = handler;
        this.items = items;
    }

    @Override
    public void run() {
        handler.callback.onListLoaded(items, 0);
    }
}
