package app.config.model;

/**
 * A source of the SDK configuration.
 */
public interface ConfigProvider {
    /**
     * SdkCore's provider reads the static config on each call, so it sees the newest load.
     */
    AppConfig getConfig();
}
