package io.arenadata.adpgc.agent.model;

import java.util.Arrays;

/**
 * State of a cluster member as Patroni reports it in text.
 */
public enum TopologyMemberState {
    UNKNOWN(null),
    STOPPING("stopping"),
    STOPPED("stopped"),
    STOP_FAILED("stop failed"),
    CRASHED("crashed"),
    RUNNING("running"),
    STARTING("starting"),
    START_FAILED("start failed"),
    STREAMING("streaming"),
    RESTARTING("restarting"),
    RESTART_FAILED("restart failed"),
    INITIALIZING_NEW_CLUSTER("initializing new cluster"),
    INITDB_FAILED("initdb failed"),
    RUNNING_CUSTOM_BOOTSTRAP_SCRIPT("running custom bootstrap script"),
    CUSTOM_BOOTSTRAP_FAILED("custom bootstrap failed"),
    CREATING_REPLICA("creating replica"),
    IN_ARCHIVE_RECOVERY("in archive recovery");

    private final String text;

    TopologyMemberState(String text) {
        this.text = text;
    }

    /**
     * Any text Patroni does not send for a state, null included, gives UNKNOWN.
     */
    public static TopologyMemberState fromText(String text) {
        return Arrays.stream(values())
                .filter(state -> state.text != null && state.text.equals(text))
                .findFirst()
                .orElse(UNKNOWN);
    }
}
