/*
 * Reports cluster topology and replication state from Patroni's REST API, converted to gRPC
 * messages by TopologyMapper. Both methods first ask PatroniService whether the Patroni process
 * check passes. If it fails, they return a message flagged as paused and make no API call.
 * Otherwise getTopology maps the cluster listing together with the configured data directory.
 * getReplications maps the monitoring response's node name, replication list and pause flag.
 */
package io.arenadata.adpgc.agent.service;

import io.arenadata.adpgc.agent.configuration.properties.AdpgProperties;
import io.arenadata.adpgc.agent.mappers.TopologyMapper;
import io.arenadata.adpgc.agent.patroni.api.ClusterApi;
import io.arenadata.adpgc.agent.patroni.api.MonitoringApi;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterGet200Response;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterMasterResponse;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterResponsePatroni;
import io.arenadata.adpgc.common.utils.LangUtils;
import io.arenadata.adpgc.grpc.common.Common;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ClusterTopologyService {
    /**
     * Initialized in place, so Lombok's generated constructor leaves it out and injects only the
     * four fields below.
     */
    private final TopologyMapper topologyMapper = TopologyMapper.INSTANCE;

    private final ClusterApi patroniClusterApi;
    private final MonitoringApi monitoringApi;
    private final AdpgProperties adpgProperties;
    private final PatroniService patroniService;

    public Common.Topology getTopology() {
        if (!patroniService.checkPatroniProcessState()) {
            // Only the pause flag is set; every other topology field keeps its protobuf default.
            return Common.Topology.newBuilder()
                    .setProcessPaused(true)
                    .build();
        }

        ClusterGet200Response clusterResponse = patroniClusterApi.clusterGet();
        // The configured data directory is passed alongside the Patroni cluster listing into the
        // mapping.
        return topologyMapper.toTopology(clusterResponse, adpgProperties.getDataDir());
    }

    public Common.Replications getReplications() {
        if (!patroniService.checkPatroniProcessState()) {
            // Only the pause flag is set; the replication list stays empty.
            return Common.Replications.newBuilder()
                    .setPause(true)
                    .build();
        }

        ClusterMasterResponse monitoringResponse = monitoringApi.patroniGet();
        return topologyMapper.toReplications(LangUtils.elvis(monitoringResponse.getPatroni(), ClusterResponsePatroni::getName),
                monitoringResponse.getReplication(),
                monitoringResponse.getPause());
    }
}
