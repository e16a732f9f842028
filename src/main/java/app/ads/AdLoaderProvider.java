package app.ads;

public class AdLoaderProvider {
    /**
     * Single factory instance shared by all callers.
     */
    public static AdLoaderFactory factory = new AdLoaderFactory();
}
