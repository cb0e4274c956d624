/*
 * Wraps the list of series that a Prometheus query returned.
 */
package io.arenadata.adpgc.agent.service.prometheus;

import java.util.List;

import lombok.Data;

@Data
public class PrometheusQueryResult {
    private List<PrometheusQueryResultItem> result;
}
