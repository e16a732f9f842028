/*
 * Lazily created, process-wide holder that keeps the Application passed to init; getInstance is
 * synchronized, so concurrent first calls share one instance.
 */
package evvitra.cn.ad.core;

import android.app.Application;

/**
 * 自有广告平台初始化
 */
public class EvvitraCnManager {
    private static EvvitraCnManager instance;
    private Application application;

    public static synchronized EvvitraCnManager getInstance() {
        if (instance == null) {
            instance = new EvvitraCnManager();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
