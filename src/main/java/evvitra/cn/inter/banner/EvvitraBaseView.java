/*
 * Lifecycle hooks that a view-based ad receives: destroy, pause and resume.
 */
package evvitra.cn.inter.banner;

public interface EvvitraBaseView {
    void onDestroy();

    void onPause();

    void onResume();
}
