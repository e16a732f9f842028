package cn.teldero.xingyunweather;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric starts WeatherApplication again for every test in the same class loader, and its
 * onCreate sets Glide's view tag, which Glide allows only before the first load. A process sets it
 * once; after each test this lets the next start set it again. Shadows nothing.
 */
public class GlideTagReset implements ShadowProvider {

    /**
     * Runs after each test. Clearing Glide's static flag lets the next application start set the
     * view tag again instead of failing.
     */
    @Override
    public void reset(ClassTracker tracker) {
        try {
            // Loaded through the context class loader so the cleared field is the one in the
            // loader the tests run in.
            Field used = Class.forName("com.bumptech.glide.request.target.ViewTarget", true,
                    Thread.currentThread().getContextClassLoader()).getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            // The field is static, so the target object is null.
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field stops the run here rather than at the next start.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        // Empty: this provider exists only for its reset hook.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
