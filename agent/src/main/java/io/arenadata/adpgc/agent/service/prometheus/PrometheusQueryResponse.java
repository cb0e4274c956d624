/*
 * Holds a Prometheus instant-query reply: its status and its wrapped result list.
 */
package io.arenadata.adpgc.agent.service.prometheus;

import lombok.Data;

/**
 * Body of Prometheus' /api/v1/query.
 */
@Data
public class PrometheusQueryResponse {
    private String status;
    private PrometheusQueryResult data;
}
