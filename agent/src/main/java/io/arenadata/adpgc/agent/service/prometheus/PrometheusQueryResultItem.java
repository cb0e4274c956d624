package io.arenadata.adpgc.agent.service.prometheus;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * One series: its labels and its sample as [timestamp, "value"].
 */
@Data
public class PrometheusQueryResultItem {
    private Map<String, String> metric;
    private List<Object> value;
}
