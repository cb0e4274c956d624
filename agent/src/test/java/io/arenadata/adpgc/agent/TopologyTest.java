/*
 * Checks the topology, replication and Patroni process-state calls. The /cluster answer covers the
 * role and state mappings, numeric and textual lag, tags, and missing fields. The pause cases send
 * STOP to the Patroni process through signalPatroniProcess and always send CONT in a finally
 * block, so that later tests find it running.
 */
package io.arenadata.adpgc.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Empty;

import io.arenadata.adpgc.grpc.common.Common;
import io.arenadata.adpgc.grpc.common.Common.TopologyMember;

import java.util.Map;

import org.junit.jupiter.api.Test;

class TopologyTest extends AgentTestBase {

    @Test
    void topologyMapsPatroniMembersAndOnlyThePauseWhileThePatroniProcessIsStopped() {
        // The members are a leader with a replicatefrom tag, a sync_standby with numeric lag, a
        // replica in an unlisted state with lag "unknown", a standby_leader with lag "n/a", and a
        // member with no state at all.
        PATRONI.answer("GET", "/cluster", 200, """
                {"members": [
                 {"name": "node1", "role": "leader", "state": "running", "api_url": "http://127.0.0.1:8008/patroni",
                  "host": "127.0.0.1", "port": 5433, "timeline": 3, "tags": {"replicatefrom": "node9"}},
                 {"name": "node2", "role": "sync_standby", "state": "streaming", "host": "127.0.0.1", "port": 5434,
                  "timeline": 3, "lag": 96, "tags": {"replicatefrom": "node1", "nofailover": "true"}},
                 {"name": "node3", "role": "replica", "state": "bootstrapping", "lag": "unknown"},
                 {"name": "node4", "role": "standby_leader", "state": "in archive recovery", "lag": "n/a"},
                 {"name": "node5", "role": "replica"}]}""");

        Common.Topology topology = agent().getTopology(Empty.getDefaultInstance());

        // The data directory reported is DIR from the base class.
        assertEquals(DIR.toString(), topology.getDataDir());
        assertFalse(topology.getProcessPaused());
        TopologyMember leader = topology.getMembers(0);
        assertEquals(Common.TopologyMemberRole.LEADER, leader.getRole());
        assertEquals(Common.TopologyMemberState.RUNNING, leader.getState());
        assertEquals("http://127.0.0.1:8008/patroni", leader.getApiUrl());
        assertEquals(5433, leader.getPort());
        assertEquals(3, leader.getTimeline());
        // a leader replicates from nobody, whatever its tags say
        assertEquals("", leader.getReplicateFromName());
        // sync_standby maps to the REPLICA role. For a non-leader, replicatefrom is kept as the
        // upstream name, and all tags are copied unchanged.
        TopologyMember replica = topology.getMembers(1);
        assertEquals(Common.TopologyMemberRole.REPLICA, replica.getRole());
        assertEquals(Common.TopologyMemberState.STREAMING, replica.getState());
        assertEquals(96, replica.getLag());
        assertEquals("node1", replica.getReplicateFromName());
        assertEquals(Map.of("replicatefrom", "node1", "nofailover", "true"), replica.getTagsMap());
        // A state text with no enum match gives UNKNOWN, and the raw text is kept in
        // unknownStateText. Lag "unknown" becomes 0.
        TopologyMember unknown = topology.getMembers(2);
        assertEquals(Common.TopologyMemberState.TOPOLOGY_MEMBER_STATE_UNKNOWN, unknown.getState());
        assertEquals("bootstrapping", unknown.getUnknownStateText());
        assertEquals(0, unknown.getLag());
        // standby_leader also maps to REPLICA. Lag "n/a" becomes -1, which keeps it apart from
        // "unknown" at 0.
        TopologyMember standbyLeader = topology.getMembers(3);
        assertEquals(Common.TopologyMemberRole.REPLICA, standbyLeader.getRole());
        assertEquals(Common.TopologyMemberState.IN_ARCHIVE_RECOVERY, standbyLeader.getState());
        assertEquals(-1, standbyLeader.getLag());
        // A member with no state is UNKNOWN with empty text.
        assertEquals(Common.TopologyMemberState.TOPOLOGY_MEMBER_STATE_UNKNOWN, topology.getMembers(4).getState());
        assertEquals("", topology.getMembers(4).getUnknownStateText());

        signalPatroniProcess("STOP");
        try {
            // Matching call counts before and after show that the paused agent never asked
            // /cluster, and that it returned only processPaused.
            int clusterCalls = PATRONI.requests("GET", "/cluster").size();
            assertEquals(Common.Topology.newBuilder().setProcessPaused(true).build(),
                    agent().getTopology(Empty.getDefaultInstance()));
            assertEquals(clusterCalls, PATRONI.requests("GET", "/cluster").size());
        } finally {
            signalPatroniProcess("CONT");
        }
    }

    @Test
    void replicationsComeFromThisMembersPatroniState() {
        // The true passed to patroniBody comes back as pause in the reply.
        PATRONI.answer("GET", "/patroni", 200, patroniBody("running", true));

        Common.Replications replications = agent().getReplications(Empty.getDefaultInstance());

        assertEquals("node1", replications.getName());
        assertTrue(replications.getPause());
        assertEquals(Common.ReplicationMember.newBuilder()
                .setReplicaName("node2")
                .setClientAddr("127.0.0.1")
                .setState(Common.TopologyMemberState.STREAMING)
                .setSyncState(Common.SyncState.ASYNC)
                .build(), replications.getMembers(0));
        // Restores the pause-free /patroni answer for later tests.
        PATRONI.answer("GET", "/patroni", 200, patroniBody("running", false));
    }

    @Test
    void patroniProcessStateFollowsStopAndContinue() {
        // Expects running before STOP, stopped between STOP and CONT, and running again after
        // CONT.
        assertTrue(agent().checkPatroniProcessState(Empty.getDefaultInstance()).getIsRunning());
        signalPatroniProcess("STOP");
        try {
            assertFalse(agent().checkPatroniProcessState(Empty.getDefaultInstance()).getIsRunning());
        } finally {
            signalPatroniProcess("CONT");
        }
        assertTrue(agent().checkPatroniProcessState(Empty.getDefaultInstance()).getIsRunning());
    }
}
