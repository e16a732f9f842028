/*
 * Main-thread step of NativeLoadHandler: delivers the list with the handler's stored index as
 * currentIndex.
 */
package app.ads;

import java.util.List;

public class NativeLoadTask implements Runnable {

    public final NativeLoadHandler handler;
    public final List items;

    public NativeLoadTask(NativeLoadHandler handler, List items) {
        this.handler = handler;
        this.items = items;
    }

    @Override
    public void run() {
        handler.callback.onListLoaded(items, handler.index);
    }
}
