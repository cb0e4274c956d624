/*
 * Reduces Prometheus query results to per-host instance metrics. Result items are grouped first by
 * the host part of their instance label, then by their metric_name label, and each group keeps one
 * value. The resulting map of maps is converted entry by entry into InstanceMetrics messages.
 * PrometheusQueryResultMapperImpl implements the abstract map overload by calling
 * toTopologyMemberMetrics for each host.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.agent.service.prometheus.PrometheusQueryResult;
import io.arenadata.adpgc.agent.service.prometheus.PrometheusQueryResultItem;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.mapstruct.CollectionMappingStrategy;
import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE,
        collectionMappingStrategy = CollectionMappingStrategy.ADDER_PREFERRED,
        nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE,
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS
)
public interface PrometheusQueryResultMapper {

    /**
     * These are the label keys and metric names expected in query results. The metric_name label
     * tells which InstanceMetrics field an item fills.
     */
    public static final String INSTANCE_KEY = "instance";
    public static final String METRIC_NAME_KEY = "metric_name";
    public static final String CPU_METRIC_NAME = "cpu";
    public static final String MEM_METRIC_NAME = "mem";
    public static final String DISK_METRIC_NAME = "disk";

    public static final String OS_METRIC_NAME = "sysname";
    public static final String ARCH_METRIC_NAME = "machine";
    public static final String CPU_CORES_METRIC_NAME = "cpu_cores";
    public static final String RAM_TOTAL_METRIC_NAME = "ram_total";
    /**
     * For these two metrics the value is the text of the label with the same name, not the sample
     * value.
     */
    public static final Set<String> LABEL_METRICS = Set.of(OS_METRIC_NAME, ARCH_METRIC_NAME);

    private String toIp(PrometheusQueryResultItem item) {
        var instance = item.getMetric().get(INSTANCE_KEY);
        return instance.split(":")[0];
    }

    private String toMetricName(PrometheusQueryResultItem item) {
        return item.getMetric().get(METRIC_NAME_KEY);
    }

    private String getValue(PrometheusQueryResultItem item) {
        String metric = toMetricName(item);
        if (LABEL_METRICS.contains(metric)) {
            return item.getMetric().get(metric);
        }
        // Prometheus instant-query samples are [timestamp, value] pairs, so index 1 holds the
        // value, cast to String as received.
        return (String) item.getValue().get(1);
    }

    PrometheusQueryResultMapper INSTANCE = Mappers.getMapper(PrometheusQueryResultMapper.class);

    /**
     * Each known metric is set only when present, and absent ones keep the protobuf default.
     * Numeric strings are parsed, so cpu "0.42" gives 0.42f, while a non-numeric string throws
     * NumberFormatException. cpu_cores must parse as an int and ram_total as a long, so "4.0"
     * fails for either.
     */
    default Common.InstanceMetrics toTopologyMemberMetrics(Map<String, String> metrics) {
        if (metrics == null) {
            return null;
        }

        Common.InstanceMetrics.Builder builder = Common.InstanceMetrics.newBuilder();
        var cpu = metrics.get(CPU_METRIC_NAME);
        if (cpu != null) {
            builder.setCpu(Float.parseFloat(cpu));
        }

        var mem = metrics.get(MEM_METRIC_NAME);
        if (mem != null) {
            builder.setRam(Float.parseFloat(mem));
        }

        var disk = metrics.get(DISK_METRIC_NAME);
        if (disk != null) {
            builder.setDisk(Float.parseFloat(disk));
        }

        var os = metrics.get(OS_METRIC_NAME);
        if (os != null) {
            builder.setOs(os);
        }

        var arch = metrics.get(ARCH_METRIC_NAME);
        if (arch != null) {
            builder.setArch(arch);
        }

        var cpuCores = metrics.get(CPU_CORES_METRIC_NAME);
        if (cpuCores != null) {
            builder.setCpuCores(Integer.parseInt(cpuCores));
        }

        var ramTotal = metrics.get(RAM_TOTAL_METRIC_NAME);
        if (ramTotal != null) {
            builder.setRamTotal(Long.parseLong(ramTotal));
        }

        return builder.build();
    }

    public Map<String, Common.InstanceMetrics> toMetricsByIpMap(Map<String, Map<String, String>> metricsByIp);

    default Map<String, Common.InstanceMetrics> toMetricsByIpMap(PrometheusQueryResult result) {
        // A null result or null item list yields an empty immutable map rather than null.
        if (result == null || result.getResult() == null) {
            return Map.of();
        }
        // group values by host ip, then by metric name, keeping the first non-null value
        Map<String, Map<String, String>> collect = result.getResult().stream()
                .collect(Collectors.groupingBy(
                        this::toIp,
                        Collectors.groupingBy(
                                this::toMetricName,
                                Collectors.reducing(
                                        null,
                                        this::getValue,
                                        (a, b) -> a != null ? a : b
                                )
                        )
                ));
        // Each inner map holds at most one value per metric name. Reduction starts from null and
        // keeps the earlier non-null value, so if one host reports cpu "0.3" then "0.5", "0.3" is
        // converted.
        return toMetricsByIpMap(collect);
    }
}
