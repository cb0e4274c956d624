package io.arenadata.adpgc.agent.service.prometheus;

import java.util.Map;

import lombok.Data;

/**
 * Body of Prometheus' /api/v1/status/buildinfo; data holds version, revision, branch and more.
 */
@Data
public class PrometheusBuildInfoResponse {
    private String status;
    private Map<String, Object> data;
}
