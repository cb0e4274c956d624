/*
 * Binds the prometheus settings: the query API address and credentials, a lookback window, and the
 * label name and value that mark one cluster.
 */
package io.arenadata.adpgc.agent.configuration.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("prometheus")
public class PrometheusProperties {
    /**
     * Has no initializer, so the base URL default applies only once a query-api object is bound.
     */
    private QueryApi queryApi;
    /**
     * Kept as Prometheus duration text, four minutes by default.
     */
    private String lookbehindWindow = "4m";
    private String clusterIdLabel = "cluster_id";
    private String clusterId;

    @Data
    public static class QueryApi {
        private String baseUrl = "http://localhost:9090";
        private String username;
        private String password;
    }
}
