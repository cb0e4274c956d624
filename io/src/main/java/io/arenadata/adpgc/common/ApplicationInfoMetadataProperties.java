/*
 * Names the metadata keys under which an application reports facts such as leadership, gRPC port,
 * cluster identity and component versions. Each constant reads its own value from a string map.
 */
package io.arenadata.adpgc.common;

import java.util.Map;

public enum ApplicationInfoMetadataProperties {
    IS_LEADER("is_leader"),
    GRPC_PORT("grpc.port"),
    CLUSTER_NAME("cluster-name"),
    CLUSTER_ID("cluster-guid"),
    PG_MINOR_VERSION("pg-minor-version"),
    NODE_NAME("node_name"),
    AGENT_VERSION("version"),
    PATRONI_VERSION("patroni.version"),
    PROMETHEUS_VERSION("prometheus.version"),
    POSTGRESQL_VERSION("postgresql.version"),
    /**
     * Key spellings mix dots, dashes and underscores; they must match the reported keys exactly.
     */
    UNSUPPORTED_COMPONENTS("unsupported_version_components");

    private final String propertyName;

    ApplicationInfoMetadataProperties(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Returns null when the key is absent.
     */
    public String from (Map<String, String> metadata) {
        return metadata.get(propertyName);
    }
}
