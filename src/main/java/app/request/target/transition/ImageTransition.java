package app.request.target.transition;

/**
 * How a loaded image goes on screen; the SDK shows it directly.
 */
public interface ImageTransition<R> {
}
