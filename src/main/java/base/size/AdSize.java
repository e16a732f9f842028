package base.size;

/**
 * An ad size in dp. Sizes outside what a format can show come back as ILLEGAL_SIZE.
 */
public class AdSize {

    /**
     * Shared instance for every rejected size. Callers can test for it with ==, and its final
     * fields keep it unchanged.
     */
    public static final AdSize ILLEGAL_SIZE = new AdSize(0, 0);

    public final float width;
    public final float height;

    public AdSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        // Truncates toward zero: 320.9 dp gives 320.
        return (int) width;
    }

    public int getHeight() {
        return (int) height;
    }

    /**
     * Banners are wider than high.
     */
    public static AdSize of(float width, float height) {
        // Equal sides pass, so a square counts as a banner. 320x50 passes and 50x320 does not.
        if (width <= 0 || height <= 0 || width < height) {
            return ILLEGAL_SIZE;
        }
        return new AdSize(width, height);
    }

    /**
     * The interstitial image fills the width at the template's aspect ratio.
     */
    public static AdSize forInterstitial(float width, float height) {
        if (width <= 0 || height <= 0) {
            return ILLEGAL_SIZE;
        }
        float ratio = TemplateResolver.ratioOf(TemplateResolver.resolveInterstitial(width, height));
        // Height follows the template, not the given height: 360x640 gives template 3 and ratio
        // 2/3, so the size is 360x540.
        return new AdSize(width, width / ratio);
    }

    /**
     * The splash image takes the whole area it is given.
     */
    public static AdSize forSplash(float width, float height) {
        if (width <= 0 || height <= 0) {
            return ILLEGAL_SIZE;
        }
        return new AdSize(width, height);
    }
}
