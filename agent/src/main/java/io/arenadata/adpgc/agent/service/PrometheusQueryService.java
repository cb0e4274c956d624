/*
 * Queries a Prometheus HTTP API for per-instance host metrics of one cluster and for the server's
 * version. The constructor builds a RestTemplate, adding basic authentication when a username is
 * set, and fills the PromQL template once from the properties. getMetricsByIp sends that fixed
 * query and passes the response data to a mapper, which produces the per-instance map in the
 * result. Each subquery tags its series with a metric_name label, so one request returns every
 * metric kind joined by "or". Failed requests and non-success statuses yield an empty result
 * rather than an error for the caller.
 */
package io.arenadata.adpgc.agent.service;

import io.arenadata.adpgc.agent.configuration.properties.PrometheusProperties;
import io.arenadata.adpgc.agent.mappers.PrometheusQueryResultMapper;
import io.arenadata.adpgc.agent.service.prometheus.PrometheusBuildInfoResponse;
import io.arenadata.adpgc.agent.service.prometheus.PrometheusQueryResponse;
import io.arenadata.adpgc.grpc.common.Common.ClusterData;
import io.arenadata.adpgc.grpc.common.Common.InstanceMetrics;
import io.arenadata.adpgc.grpc.common.Common.SystemMetrics;

import java.net.URI;
import java.util.Map;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringSubstitutor;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service
@Slf4j
public class PrometheusQueryService {

    /**
     * {query} is a URI template variable, filled and encoded by UriComponentsBuilder.build so the
     * multiline PromQL can travel in the query string.
     */
    private static final String URI_TEMPLATE = "/api/v1/query?query={query}";
    private static final String BUILDINFO_URI = "/api/v1/status/buildinfo";
    private static final String VERSION_PARAMETER_NAME = "version";
    /**
     * Each label_replace with an empty source label and an empty regex adds a metric_name label
     * set to a fixed value, such as "cpu". The subqueries give per instance: CPU busy percent, as
     * 100 minus the averaged idle rate; memory used percent, computed from free plus cached plus
     * buffers over total; root filesystem used percent; node_uname_info grouped by sysname and by
     * machine, so the value is in the label; the number of idle CPU series as the core count; and
     * total RAM bytes.
     */
    private static final String QUERY_TEMPLATE = StringUtils.join(
            "label_replace(\n",
            "  100 - (avg by (instance) (rate(node_cpu_seconds_total{mode=\"idle\",${cluster_id_label}=\"${cluster_id}\"}[${window}])) * 100),\n",
            "  \"${metric_name}\", \"${cpu}\", \"\", \"\"\n",
            ") or\n",
            "label_replace(\n",
            "  avg by (instance) (100 * (1 - (\n",
            "    (\n",
            "      avg_over_time(node_memory_MemFree_bytes{${cluster_id_label}=\"${cluster_id}\"}[${window}]) +\n",
            "      avg_over_time(node_memory_Cached_bytes{${cluster_id_label}=\"${cluster_id}\"}[${window}]) +\n",
            "      avg_over_time(node_memory_Buffers_bytes{${cluster_id_label}=\"${cluster_id}\"}[${window}])\n",
            "    ) / avg_over_time(node_memory_MemTotal_bytes{${cluster_id_label}=\"${cluster_id}\"}[${window}])\n",
            "  ))),\n",
            "  \"${metric_name}\", \"${mem}\", \"\", \"\"\n",
            ") or\n",
            "label_replace(\n",
            "  avg by (instance) (\n",
            "    100 - (\n",
            "      (node_filesystem_avail_bytes{mountpoint=\"/\",fstype!=\"rootfs\",${cluster_id_label}=\"${cluster_id}\"} * 100)\n",
            "         / node_filesystem_size_bytes{mountpoint=\"/\",fstype!=\"rootfs\",${cluster_id_label}=\"${cluster_id}\"}\n",
            "    )\n",
            "  ),\n",
            "  \"${metric_name}\", \"${disk}\", \"\", \"\"\n",
            ") or\n",
            "label_replace(\n",
            "  group(node_uname_info{${cluster_id_label}=\"${cluster_id}\"}) by (${sysname}, instance),\n",
            "  \"${metric_name}\", \"${sysname}\", \"\", \"\"\n",
            ") or\n",
            "label_replace(\n",
            "  group(node_uname_info{${cluster_id_label}=\"${cluster_id}\"}) by (${machine}, instance),\n",
            "  \"${metric_name}\", \"${machine}\", \"\", \"\"\n",
            ") or\n",
            "label_replace(\n",
            "  count without(cpu, mode) (node_cpu_seconds_total{mode=\"idle\",${cluster_id_label}=\"${cluster_id}\"}),\n",
            "  \"${metric_name}\", \"${cpu_cores}\", \"\", \"\"\n",
            ") or\n",
            "label_replace(\n",
            "  node_memory_MemTotal_bytes{${cluster_id_label}=\"${cluster_id}\"}, \"${metric_name}\", \"${ram_total}\", \"\", \"\")\n");
    private final String baseUrl;
    /**
     * One shared mapper instance is used for every call.
     */
    private final PrometheusQueryResultMapper mapper = PrometheusQueryResultMapper.INSTANCE;
    private final RestTemplate restTemplate;
    private final String query;

    public PrometheusQueryService(PrometheusProperties properties) {
        // A missing query-api section is replaced by a fresh QueryApi, so its default base URL and
        // credentials apply instead of a NullPointerException.
        PrometheusProperties.QueryApi queryApi = ObjectUtils.defaultIfNull(properties.getQueryApi(), new PrometheusProperties.QueryApi());
        this.baseUrl = queryApi.getBaseUrl();
        RestTemplateBuilder builder = new RestTemplateBuilder();
        // Authentication is added only when the username is non-empty, and a null password is sent
        // as an empty string.
        if (!StringUtils.isEmpty(queryApi.getUsername())) {
            builder = builder.basicAuthentication(queryApi.getUsername(),
                    ObjectUtils.defaultIfNull(queryApi.getPassword(), ""));
        }
        this.restTemplate = builder.build();
        // Map.ofEntries rejects null values, so a null lookbehind window, cluster id label or
        // cluster id fails construction. The label names map to themselves, which makes each
        // metric_name value equal its key, for example "disk". The query is built once, so
        // properties changed later are not seen.
        this.query = new StringSubstitutor(Map.ofEntries(
                Map.entry("metric_name", "metric_name"),
                Map.entry("cpu", "cpu"),
                Map.entry("mem", "mem"),
                Map.entry("disk", "disk"),
                Map.entry("sysname", "sysname"),
                Map.entry("machine", "machine"),
                Map.entry("cpu_cores", "cpu_cores"),
                Map.entry("ram_total", "ram_total"),
                Map.entry("window", properties.getLookbehindWindow()),
                Map.entry("cluster_id_label", properties.getClusterIdLabel()),
                Map.entry("cluster_id", properties.getClusterId())
        )).replace(QUERY_TEMPLATE);
    }

    public SystemMetrics getMetricsByIp(ClusterData clusterData) {
        SystemMetrics.Builder resultBuilder = SystemMetrics.newBuilder()
                .setClusterId(clusterData.getClusterId());
        // fromHttpUrl expects baseUrl to be an http or https URL, and build(query) expands and
        // encodes the single template variable.
        URI uri = UriComponentsBuilder.fromHttpUrl(baseUrl + URI_TEMPLATE)
                .build(query);
        PrometheusQueryResponse response = null;
        // Any exception, not only a client error, is logged here and leaves response null, so the
        // check below handles it.
        try {
            response = restTemplate.getForObject(uri, PrometheusQueryResponse.class);
        } catch (Exception e) {
            log.error("Prometheus API request failed", e);
        }
        // On failure the result carries only the cluster id, with no per-instance metrics.
        if (response == null || !"success".equals(response.getStatus())) {
            log.error("Prometheus API request failed: {}", response);
            return resultBuilder.build();
        }
        // The map's keys are put into the message as instance names, and each value holds one
        // instance's metrics.
        Map<String, InstanceMetrics> metricsByIpMap = mapper.toMetricsByIpMap(response.getData());
        return resultBuilder.putAllMetricsByInstanceName(metricsByIpMap)
                .build();
    }

    /**
     * Only RestClientException is caught, and any other runtime exception reaches the caller. A
     * non-success status returns empty without logging. The version is read from the data map
     * under "version" and cast to String.
     */
    public Optional<String> getVersion() {
        try {
            String url = baseUrl + BUILDINFO_URI;
            PrometheusBuildInfoResponse response = restTemplate.getForObject(url, PrometheusBuildInfoResponse.class);
            if (response == null || !"success".equals(response.getStatus())) {
                return Optional.empty();
            }
            return Optional.of((String) response.getData().get(VERSION_PARAMETER_NAME));
        } catch (RestClientException e) {
            log.error("Prometheus API request failed", e);
            return Optional.empty();
        }
    }
}
