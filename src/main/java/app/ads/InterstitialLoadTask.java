/*
 * Main-thread step of InterstitialLoadHandler: hands the list of InteractionAdCallback to
 * onNativeLoaded, with no index.
 */
package app.ads;

import java.util.List;

public class InterstitialLoadTask implements Runnable {

    public final InterstitialLoadHandler handler;
    public final List items;

    public InterstitialLoadTask(InterstitialLoadHandler handler, List items) {
        this.handler = handler;
        this.items = items;
    }

    @Override
    public void run() {
        handler.callback.onNativeLoaded(items);
    }
}
