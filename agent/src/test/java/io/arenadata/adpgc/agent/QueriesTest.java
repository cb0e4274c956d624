/*
 * Checks three read-only agent calls: system metrics built from a Prometheus query, the global
 * configuration read from Patroni's /config, and PostgreSQL parameter descriptions. Answers are
 * set on the shared PROMETHEUS and PATRONI servers inherited from AgentTestBase. Later lines in a
 * test replace an answer to reach the failure path. The parameter test registers no answer and
 * checks only the types, units and values the agent returns.
 */
package io.arenadata.adpgc.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Empty;

import io.arenadata.adpgc.grpc.common.Common;
import io.arenadata.adpgc.grpc.common.Common.PostgreSqlParam;
import io.arenadata.adpgc.grpc.common.Common.PostgreSqlParamType;
import io.arenadata.adpgc.grpc.common.Common.PostgreSqlParamUnit;
import io.grpc.StatusRuntimeException;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class QueriesTest extends AgentTestBase {

    @Test
    void systemMetricsAreMappedPerInstanceAndOnlyTheClusterIdIsLeftWhenPrometheusFails() {
        PROMETHEUS.answer("GET", "/api/v1/query", 200, """
                {"status": "success", "data": {"resultType": "vector", "result": [
                 {"metric": {"instance": "10.0.0.1:9100", "metric_name": "cpu"}, "value": [1797413000.5, "12.5"]},
                 {"metric": {"instance": "10.0.0.1:9100", "metric_name": "mem"}, "value": [1797413000.5, "40"]},
                 {"metric": {"instance": "10.0.0.1:9100", "metric_name": "disk"}, "value": [1797413000.5, "70.25"]},
                 {"metric": {"instance": "10.0.0.1:9100", "metric_name": "sysname", "sysname": "Linux"},
                  "value": [1797413000.5, "1"]},
                 {"metric": {"instance": "10.0.0.1:9100", "metric_name": "machine", "machine": "x86_64"},
                  "value": [1797413000.5, "1"]},
                 {"metric": {"instance": "10.0.0.1:9100", "metric_name": "cpu_cores"}, "value": [1797413000.5, "4"]},
                 {"metric": {"instance": "10.0.0.1:9100", "metric_name": "ram_total"},
                  "value": [1797413000.5, "25275936768"]},
                 {"metric": {"instance": "10.0.0.2:9100", "metric_name": "cpu"}, "value": [1797413000.5, "3"]}]}}""");
        Common.ClusterData clusterData = Common.ClusterData.newBuilder().setClusterId("c1").build();

        Common.SystemMetrics metrics = agent().getSystemMetrics(clusterData);

        assertEquals("c1", metrics.getClusterId());
        // cpu_cores and ram_total are integers, and ram_total needs a long: 25275936768 is larger
        // than the int maximum of 2147483647.
        assertEquals(Common.InstanceMetrics.newBuilder()
                .setCpu(12.5f).setRam(40f).setDisk(70.25f).setOs("Linux").setArch("x86_64")
                .setCpuCores(4).setRamTotal(25275936768L)
                .build(), metrics.getMetricsByInstanceNameOrThrow("10.0.0.1"));
        assertEquals(Common.InstanceMetrics.newBuilder().setCpu(3f).build(),
                metrics.getMetricsByInstanceNameOrThrow("10.0.0.2"));
        // The query must filter on the base class's CLUSTER_ID, not on the "c1" sent in the
        // request, and it must use a 4-minute range selector.
        String query = PROMETHEUS.requests("GET", "/api/v1/query").get(0).query();
        assertTrue(query.contains("cluster_id=\"" + CLUSTER_ID + "\""), query);
        assertTrue(query.contains("[4m]"), query);

        // A 503 must not come back as an error. The agent still answers, with only the cluster id
        // copied from the request.
        PROMETHEUS.answer("GET", "/api/v1/query", 503, "{\"status\": \"error\"}");
        assertEquals(Common.SystemMetrics.newBuilder().setClusterId("c1").build(), agent().getSystemMetrics(clusterData));
    }

    @Test
    void globalConfigLeavesOutTheAdbmParametersAndNeedsTheMaximumLag() {
        // archive_mode appears both in postgresql.parameters and under adbm, and it must be left
        // out of the result. use_pg_rewind lies outside parameters and must not become a
        // parameter.
        PATRONI.answer("GET", "/config", 200, """
                {"ttl": 30, "maximum_lag_on_failover": 1048576, "postgresql": {"parameters": {
                  "max_connections": 100, "wal_level": "replica", "hot_standby": true, "archive_mode": true},
                  "use_pg_rewind": true},
                 "adbm": {"postgresql": {"parameters": {"archive_mode": true}}}}""");

        Common.GetGlobalConfigResponse config = agent().getGlobalConfig(Empty.getDefaultInstance());

        assertEquals(1048576, config.getPatroniConfiguration().getMaximumLagOnFailover());
        Map<String, PostgreSqlParam> params = config.getPostgresqlConfiguration().getParamsList().stream()
                .collect(Collectors.toMap(PostgreSqlParam::getName, Function.identity()));
        // Exact map equality means no extra parameters are allowed. Each type follows the JSON
        // value kind: 100 is NUMBER, "replica" is STRING and true is BOOLEAN. Every value is
        // compared as text, such as "100" or "true".
        assertEquals(Map.of(
                "max_connections", param("max_connections", "100", PostgreSqlParamType.NUMBER),
                "wal_level", param("wal_level", "replica", PostgreSqlParamType.STRING),
                "hot_standby", param("hot_standby", "true", PostgreSqlParamType.BOOLEAN)), params);

        // The same kind of config without maximum_lag_on_failover must fail the call with a gRPC
        // status instead of yielding 0.
        PATRONI.answer("GET", "/config", 200, """
                {"ttl": 30, "postgresql": {"parameters": {"max_connections": 100}}}""");
        assertThrows(StatusRuntimeException.class, () -> agent().getGlobalConfig(Empty.getDefaultInstance()));
    }

    @Test
    void postgreSqlParamsComeFromPgSettingsWithTheirTypesAndUnits() {
        // Seven names go in but only six come back, so no_such_setting is skipped without failing
        // the call.
        Common.PostgreSqlParams params = agent().getPostgreSqlParams(Common.GetPostgreSqlParamsRequest.newBuilder()
                .addAllParamNames(List.of("work_mem", "checkpoint_timeout", "fsync", "max_connections",
                        "wal_level", "segment_size", "no_such_setting"))
                .build());

        Map<String, PostgreSqlParam> byName = params.getParamsList().stream()
                .collect(Collectors.toMap(PostgreSqlParam::getName, Function.identity()));
        assertEquals(6, byName.size());
        // Memory units and time units sit in separate fields of the unit message.
        assertEquals(PostgreSqlParamUnit.MemoryUnit.kB, byName.get("work_mem").getUnit().getMemoryUnit());
        assertEquals(PostgreSqlParamType.NUMBER, byName.get("work_mem").getType());
        assertEquals(PostgreSqlParamUnit.TimeUnit.s, byName.get("checkpoint_timeout").getUnit().getTimeUnit());
        assertEquals(PostgreSqlParamType.BOOLEAN, byName.get("fsync").getType());
        assertEquals(PostgreSqlParamType.STRING, byName.get("wal_level").getType());
        // A unitless setting has no unit message at all, rather than an empty one.
        assertFalse(byName.get("max_connections").hasUnit());
        // 131072 blocks of 8kB
        assertEquals("1048576", byName.get("segment_size").getConfigValue());
        assertEquals(PostgreSqlParamUnit.MemoryUnit.kB, byName.get("segment_size").getUnit().getMemoryUnit());
        // The value depends on the server's setting, so only its sign is checked.
        assertTrue(Integer.parseInt(byName.get("max_connections").getConfigValue()) > 0);
    }

    /**
     * No unit is set here, matching the global-config parameters, which are expected to carry
     * none.
     */
    private static PostgreSqlParam param(String name, String value, PostgreSqlParamType type) {
        return PostgreSqlParam.newBuilder().setName(name).setConfigValue(value).setType(type).build();
    }
}
