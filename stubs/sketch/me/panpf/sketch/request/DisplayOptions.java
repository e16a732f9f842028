// Stand-in for the Sketch image library: the options of a display request.
package me.panpf.sketch.request;

public class DisplayOptions {

    private boolean decodeGifImage;

    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }

    public boolean isDecodeGifImage() {
        return decodeGifImage;
    }
}
