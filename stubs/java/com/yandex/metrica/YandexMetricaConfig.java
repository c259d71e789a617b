// Stand-in for AppMetrica's config (analytics, not rebuilt).
package com.yandex.metrica;

/**
 * Only an API key, unlike the real config.
 */
public class YandexMetricaConfig {
    public String apiKey;

    public static Builder newConfigBuilder(String apiKey) {
        Builder builder = new Builder();
        builder.config.apiKey = apiKey;
        return builder;
    }

    public static class Builder {
        private final YandexMetricaConfig config = new YandexMetricaConfig();

        public YandexMetricaConfig build() {
            return config;
        }
    }
}
