/*
 * Converts Patroni cluster REST models into the gRPC `Common` protobuf messages, using MapStruct
 * declarations plus hand-written default methods. `toTopology` copies scope and data dir, then its
 * `setMembers` hook maps each cluster member through `toTopologyMember`. The `setLag`, `setTags`
 * and `setState` hooks then fill the member fields that need parsing or filtering.
 * `toReplications` builds a replication list by passing each entry through `map`, and string
 * states go through `toTopologyMemberState`.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.agent.model.TopologyMemberState;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterGet200Response;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterGet200ResponseMembersInner;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterMasterResponseAllOfReplication;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.List;
import java.util.stream.Collectors;

import org.mapstruct.AfterMapping;
import org.mapstruct.CollectionMappingStrategy;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.ValueMapping;
import org.mapstruct.ValueMappings;
import org.mapstruct.factory.Mappers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Targets with no source are ignored rather than reported. ADDER_PREFERRED makes collection
 * targets use the builder's `addX` adders. With ALWAYS null checks, every source property is
 * tested for null before its setter runs, so absent values leave the protobuf default in place.
 */
@Mapper(
        unmappedTargetPolicy = ReportingPolicy.IGNORE,
        collectionMappingStrategy = CollectionMappingStrategy.ADDER_PREFERRED,
        nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE,
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS
)
public interface TopologyMapper {
    /**
     * `Mappers.getMapper` loads the implementing class by MapStruct's naming convention,
     * `TopologyMapperImpl`, and this single instance is shared.
     */
    TopologyMapper INSTANCE = Mappers.getMapper(TopologyMapper.class);
    Logger log = LoggerFactory.getLogger(TopologyMapper.class);

    /**
     * Tag key whose value becomes `replicateFromName` for non-leader members.
     */
    String REPLICATE_FROM_TAG_NAME = "replicatefrom";

    /**
     * Only UNKNOWN needs an explicit entry because its target name differs; every other constant
     * maps to the target constant with the same name.
     */
    @ValueMapping(source = "UNKNOWN", target = "TOPOLOGY_MEMBER_STATE_UNKNOWN")
    Common.TopologyMemberState toMemberState(TopologyMemberState memberState);

    /**
     * Both standby kinds collapse to REPLICA, so the gRPC side sees only LEADER or REPLICA. LEADER
     * and REPLICA map by name.
     */
    @ValueMappings({
            @ValueMapping(source = "STANDBY_LEADER", target = "REPLICA"),
            @ValueMapping(source = "SYNC_STANDBY", target = "REPLICA")
    })
    Common.TopologyMemberRole toTopologyMemberRole(ClusterGet200ResponseMembersInner.RoleEnum role);

    /**
     * POTENTIAL has no counterpart in `Common.SyncState`, so it becomes SYNC_STATE_UNKNOWN, while
     * SYNC and ASYNC map by name.
     */
    @ValueMapping(source = "POTENTIAL", target = "SYNC_STATE_UNKNOWN")
    Common.SyncState toTopologyMemberSyncState(ClusterMasterResponseAllOfReplication.SyncStateEnum syncState);

    /**
     * These targets are excluded from automatic mapping because the after-mapping hooks below fill
     * them. Tags need the replicate-from split, state needs text parsing and lag needs number
     * parsing.
     */
    @Mappings({
            @Mapping(target = "tags", source = "member.tags", ignore = true),
            @Mapping(target = "state", ignore = true),
            @Mapping(target = "lag", ignore = true)
    })
    Common.TopologyMember toTopologyMember(ClusterGet200ResponseMembersInner member);

    @AfterMapping
    default void setLag(@MappingTarget Common.TopologyMember.Builder topologyMember, ClusterGet200ResponseMembersInner member) {
        // A null lag or the literal "unknown" leaves lag unset, so it keeps the protobuf default.
        // For example, "1024" becomes 1024, while "abc" is logged and becomes -1.
        if (member.getLag() != null && !"unknown".equals(member.getLag())) {
            try {
                topologyMember.setLag(Long.parseLong(member.getLag()));
            } catch (NumberFormatException e) {
                log.error("Unsupported value for lag. Topology member [%s]".formatted(member.getName()), e);
                // -1 marks lag text that was present but not a number, which keeps it distinct
                // from an unset lag.
                topologyMember.setLag(-1);
            }
        }
    }

    @AfterMapping
    default void setTags(@MappingTarget Common.TopologyMember.Builder topologyMember, ClusterGet200ResponseMembersInner member) {
        if (member.getTags() != null) {
            // All tags are copied, including the replicatefrom entry itself.
            topologyMember.putAllTags(member.getTags());

            // A leader never gets a replicate-from name, even when the tag is present.
            if (member.getRole() != ClusterGet200ResponseMembersInner.RoleEnum.LEADER &&
                member.getTags().containsKey(REPLICATE_FROM_TAG_NAME)) {
                topologyMember.setReplicateFromName(member.getTags().get(REPLICATE_FROM_TAG_NAME));
            }
        }
    }

    @AfterMapping
    default void setState(@MappingTarget Common.TopologyMember.Builder topologyMember, ClusterGet200ResponseMembersInner member) {
        String stateText = member.getState();

        TopologyMemberState state = TopologyMemberState.fromText(stateText);

        // The raw text is kept next to the unknown state so an unrecognised value is still visible
        // to the receiver. A member without a state has no text to keep.
        if (state == TopologyMemberState.UNKNOWN) {
            topologyMember.setState(Common.TopologyMemberState.TOPOLOGY_MEMBER_STATE_UNKNOWN);
            if (stateText != null) {
                topologyMember.setUnknownStateText(stateText);
            }
        } else {
            // Every recognised state other than UNKNOWN maps one-to-one through `toMemberState`.
            topologyMember.setState(toMemberState(state));
        }
    }

    @AfterMapping
    default void setMembers(@MappingTarget Common.Topology.Builder topology,
                            ClusterGet200Response clusterResponse) {
        // toTopology may be called with only a data dir
        if (clusterResponse == null || clusterResponse.getMembers() == null) {
            return;
        }
        // Members keep the order of the response list and are appended after anything already on
        // the builder.
        List<Common.TopologyMember> members = clusterResponse.getMembers().stream()
                .map(this::toTopologyMember)
                .collect(Collectors.toList());

        topology.addAllMembers(members);
    }

    /**
     * Members are left out here so that `setMembers` is the only code that adds them, and none are
     * added twice.
     */
    @Mapping(source = "clusterResponse.members", target = "membersList", ignore = true)
    Common.Topology toTopology(ClusterGet200Response clusterResponse, String dataDir);


    /**
     * The three parameters fill name, members and pause. Each list entry is converted through
     * `map`.
     */
    Common.Replications toReplications(String name, List<ClusterMasterResponseAllOfReplication> membersList, Boolean pause);

    /**
     * `applicationName` is renamed to `replicaName`. The state string is converted through
     * `toTopologyMemberState`.
     */
    @Mapping(target = "replicaName", source = "applicationName")
    Common.ReplicationMember map(ClusterMasterResponseAllOfReplication replication);

    /**
     * Matching ignores case, so "streaming" and "STREAMING" both give STREAMING. Null or unlisted
     * text yields TOPOLOGY_MEMBER_STATE_UNKNOWN instead of an exception.
     */
    default Common.TopologyMemberState toTopologyMemberState(String stateName) {
        if (stateName == null) {
            return Common.TopologyMemberState.TOPOLOGY_MEMBER_STATE_UNKNOWN;
        }
        return switch (stateName.toUpperCase()) {
            case "STOPPING" -> Common.TopologyMemberState.STOPPING;
            case "STOPPED" -> Common.TopologyMemberState.STOPPED;
            case "STOP_FAILED" -> Common.TopologyMemberState.STOP_FAILED;
            case "CRASHED" -> Common.TopologyMemberState.CRASHED;
            case "RUNNING" -> Common.TopologyMemberState.RUNNING;
            case "STARTING" -> Common.TopologyMemberState.STARTING;
            case "START_FAILED" -> Common.TopologyMemberState.START_FAILED;
            case "STREAMING" -> Common.TopologyMemberState.STREAMING;
            case "RESTARTING" -> Common.TopologyMemberState.RESTARTING;
            case "RESTART_FAILED" -> Common.TopologyMemberState.RESTART_FAILED;
            case "INITIALIZING_NEW_CLUSTER" -> Common.TopologyMemberState.INITIALIZING_NEW_CLUSTER;
            case "INITDB_FAILED" -> Common.TopologyMemberState.INITDB_FAILED;
            case "RUNNING_CUSTOM_BOOTSTRAP_SCRIPT" -> Common.TopologyMemberState.RUNNING_CUSTOM_BOOTSTRAP_SCRIPT;
            case "CUSTOM_BOOTSTRAP_FAILED" -> Common.TopologyMemberState.CUSTOM_BOOTSTRAP_FAILED;
            case "CREATING_REPLICA" -> Common.TopologyMemberState.CREATING_REPLICA;
            case "IN_ARCHIVE_RECOVERY" -> Common.TopologyMemberState.IN_ARCHIVE_RECOVERY;
            default -> Common.TopologyMemberState.TOPOLOGY_MEMBER_STATE_UNKNOWN;
        };
    }
}
