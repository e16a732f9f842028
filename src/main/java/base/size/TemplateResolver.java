/*
 * Sorts a size into template 1, 2 or 3 by its width-to-height ratio, and ratioOf turns a template
 * back into the ratio that AdSize uses to derive the image height.
 */
package base.size;

/**
 * Picks the render template for a size: 1 landscape (2:1 and wider), 2 square, 3 portrait.
 */
public class TemplateResolver {

    public static int resolve(float width, float height) {
        if (height <= 0) {
            return 0;
        }
        float ratio = width / height;
        // Example: 300 by 150 gives ratio 2, so template 1; 100 by 150 gives about 0.67, so
        // template 3.
        if (ratio >= 2f) {
            return 1;
        }
        return ratio >= 1f ? 2 : 3;
    }

    public static int resolveInterstitial(float width, float height) {
        return resolve(width, height);
    }

    public static int resolveSplash(float width, float height) {
        return resolve(width, height);
    }

    public static float ratioOf(int template) {
        switch (template) {
            case 1:
                return 2f;
            case 3:
                return 2f / 3f;
            default:
                return 1f;
        }
    }
}
