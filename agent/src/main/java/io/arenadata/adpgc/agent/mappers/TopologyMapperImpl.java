/*
 * Implements each `TopologyMapper` conversion: enum conversions use switch statements, and message
 * conversions set a protobuf builder field only when its source is non-null. For member and
 * topology conversions, the plain fields are copied first and the interface's default
 * after-mapping hooks are called last. Each method returns null only when all of its inputs are
 * null.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.agent.model.TopologyMemberState;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterGet200Response;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterGet200ResponseMembersInner;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterMasterResponseAllOfReplication;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.List;

public class TopologyMapperImpl implements TopologyMapper {

    @Override
    public Common.TopologyMemberState toMemberState(TopologyMemberState memberState) {
        // A null enum gives null rather than an unknown constant, so callers that set the result
        // on a builder must not pass null.
        if (memberState == null) {
            return null;
        }

        Common.TopologyMemberState topologyMemberState;
        // Each source constant maps to the same-named target, except UNKNOWN. The default branch
        // is reached only by a constant not listed here, and it throws.
        switch (memberState) {
            case UNKNOWN: topologyMemberState = Common.TopologyMemberState.TOPOLOGY_MEMBER_STATE_UNKNOWN;
                break;
            case STOPPING: topologyMemberState = Common.TopologyMemberState.STOPPING;
                break;
            case STOPPED: topologyMemberState = Common.TopologyMemberState.STOPPED;
                break;
            case STOP_FAILED: topologyMemberState = Common.TopologyMemberState.STOP_FAILED;
                break;
            case CRASHED: topologyMemberState = Common.TopologyMemberState.CRASHED;
                break;
            case RUNNING: topologyMemberState = Common.TopologyMemberState.RUNNING;
                break;
            case STARTING: topologyMemberState = Common.TopologyMemberState.STARTING;
                break;
            case START_FAILED: topologyMemberState = Common.TopologyMemberState.START_FAILED;
                break;
            case STREAMING: topologyMemberState = Common.TopologyMemberState.STREAMING;
                break;
            case RESTARTING: topologyMemberState = Common.TopologyMemberState.RESTARTING;
                break;
            case RESTART_FAILED: topologyMemberState = Common.TopologyMemberState.RESTART_FAILED;
                break;
            case INITIALIZING_NEW_CLUSTER: topologyMemberState = Common.TopologyMemberState.INITIALIZING_NEW_CLUSTER;
                break;
            case INITDB_FAILED: topologyMemberState = Common.TopologyMemberState.INITDB_FAILED;
                break;
            case RUNNING_CUSTOM_BOOTSTRAP_SCRIPT:
                topologyMemberState = Common.TopologyMemberState.RUNNING_CUSTOM_BOOTSTRAP_SCRIPT;
                break;
            case CUSTOM_BOOTSTRAP_FAILED: topologyMemberState = Common.TopologyMemberState.CUSTOM_BOOTSTRAP_FAILED;
                break;
            case CREATING_REPLICA: topologyMemberState = Common.TopologyMemberState.CREATING_REPLICA;
                break;
            case IN_ARCHIVE_RECOVERY: topologyMemberState = Common.TopologyMemberState.IN_ARCHIVE_RECOVERY;
                break;
            default: throw new IllegalArgumentException("Unexpected enum constant: " + memberState);
        }

        return topologyMemberState;
    }

    @Override
    public Common.TopologyMemberRole toTopologyMemberRole(ClusterGet200ResponseMembersInner.RoleEnum role) {
        if (role == null) {
            return null;
        }

        Common.TopologyMemberRole topologyMemberRole;
        // STANDBY_LEADER and SYNC_STANDBY both become REPLICA. A role constant missing from this
        // switch throws IllegalArgumentException.
        switch (role) {
            case STANDBY_LEADER: topologyMemberRole = Common.TopologyMemberRole.REPLICA;
                break;
            case SYNC_STANDBY: topologyMemberRole = Common.TopologyMemberRole.REPLICA;
                break;
            case LEADER: topologyMemberRole = Common.TopologyMemberRole.LEADER;
                break;
            case REPLICA: topologyMemberRole = Common.TopologyMemberRole.REPLICA;
                break;
            default: throw new IllegalArgumentException("Unexpected enum constant: " + role);
        }

        return topologyMemberRole;
    }

    @Override
    public Common.SyncState toTopologyMemberSyncState(ClusterMasterResponseAllOfReplication.SyncStateEnum syncState) {
        if (syncState == null) {
            return null;
        }

        Common.SyncState topologyMemberSyncState;
        // POTENTIAL becomes SYNC_STATE_UNKNOWN. SYNC and ASYNC map by name, and any other constant
        // throws.
        switch (syncState) {
            case POTENTIAL: topologyMemberSyncState = Common.SyncState.SYNC_STATE_UNKNOWN;
                break;
            case SYNC: topologyMemberSyncState = Common.SyncState.SYNC;
                break;
            case ASYNC: topologyMemberSyncState = Common.SyncState.ASYNC;
                break;
            default: throw new IllegalArgumentException("Unexpected enum constant: " + syncState);
        }

        return topologyMemberSyncState;
    }

    @Override
    public Common.TopologyMember toTopologyMember(ClusterGet200ResponseMembersInner member) {
        if (member == null) {
            return null;
        }

        // One builder is filled by the plain setters and then by the hooks, and it is built only
        // once at the end.
        Common.TopologyMember.Builder topologyMember = Common.TopologyMember.newBuilder();

        // Each plain field is set only when its source is non-null. For example, a member with no
        // port keeps port 0 from the protobuf default.
        if (member.getName() != null) {
            topologyMember.setName(member.getName());
        }
        if (member.getRole() != null) {
            topologyMember.setRole(toTopologyMemberRole(member.getRole()));
        }
        if (member.getApiUrl() != null) {
            topologyMember.setApiUrl(member.getApiUrl());
        }
        if (member.getHost() != null) {
            topologyMember.setHost(member.getHost());
        }
        if (member.getPort() != null) {
            topologyMember.setPort(member.getPort());
        }
        if (member.getTimeline() != null) {
            topologyMember.setTimeline(member.getTimeline());
        }

        // The hooks run after the plain fields. Lag, tags/replicate-from and
        // state/unknown-state-text are disjoint fields, so the order of these three calls does not
        // change the result.
        setLag(topologyMember, member);
        setTags(topologyMember, member);
        setState(topologyMember, member);

        return topologyMember.build();
    }

    @Override
    public Common.Topology toTopology(ClusterGet200Response clusterResponse, String dataDir) {
        // Null comes back only when both inputs are null. A data dir alone still yields a Topology
        // with that dir, no scope and no members.
        if (clusterResponse == null && dataDir == null) {
            return null;
        }

        Common.Topology.Builder topology = Common.Topology.newBuilder();

        // The response is checked before its scope is read, because a call with only a data dir
        // passes a null response.
        if (clusterResponse != null && clusterResponse.getScope() != null) {
            topology.setScope(clusterResponse.getScope());
        }
        if (dataDir != null) {
            topology.setDataDir(dataDir);
        }

        // Called even when `clusterResponse` is null; `setMembers` returns early in that case, so
        // no members are added.
        setMembers(topology, clusterResponse);

        return topology.build();
    }

    @Override
    public Common.Replications toReplications(String requestedMember, List<ClusterMasterResponseAllOfReplication> membersList, Boolean pause) {
        // Null is returned only when name, list and pause are all null. Any one of them being
        // present produces a message.
        if (requestedMember == null && membersList == null && pause == null) {
            return null;
        }

        Common.Replications.Builder replications = Common.Replications.newBuilder();

        if (requestedMember != null) {
            replications.setName(requestedMember);
        }
        if (membersList != null) {
            // Each replication entry is converted by `map` and appended in list order.
            for (ClusterMasterResponseAllOfReplication clusterMasterResponseAllOfReplication : membersList) {
                replications.addMembers(map(clusterMasterResponseAllOfReplication));
            }
        }
        if (pause != null) {
            // Pause is copied whenever it is non-null, including false.
            replications.setPause(pause);
        }

        return replications.build();
    }

    @Override
    public Common.ReplicationMember map(ClusterMasterResponseAllOfReplication replication) {
        if (replication == null) {
            return null;
        }

        Common.ReplicationMember.Builder replicationMember = Common.ReplicationMember.newBuilder();

        if (replication.getApplicationName() != null) {
            replicationMember.setReplicaName(replication.getApplicationName());
        }
        if (replication.getClientAddr() != null) {
            replicationMember.setClientAddr(replication.getClientAddr());
        }
        if (replication.getState() != null) {
            // The Patroni state is plain text, so it is parsed case-insensitively. Unrecognised
            // text gives TOPOLOGY_MEMBER_STATE_UNKNOWN.
            replicationMember.setState(toTopologyMemberState(replication.getState()));
        }
        if (replication.getSyncState() != null) {
            // POTENTIAL arrives as SYNC_STATE_UNKNOWN through `toTopologyMemberSyncState`.
            replicationMember.setSyncState(toTopologyMemberSyncState(replication.getSyncState()));
        }
        if (replication.getSyncPriority() != null) {
            replicationMember.setSyncPriority(replication.getSyncPriority());
        }

        // Fields whose source was null stay at their protobuf defaults in the built message.
        return replicationMember.build();
    }
}
