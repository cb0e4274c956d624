package io.arenadata.adpgc.agent.action;

import io.arenadata.adpgc.common.ActionKind;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class ActionHandlerSupplier {
    private final SwitchoverActionHandler switchoverActionHandler;
    private final FailoverActionHandler failoverActionHandler;
    private final ReinitActionHandler reinitActionHandler;
    private final AwaitClusterHealthActionHandler awaitClusterHealthActionHandler;
    private final ResumePatroniActionHandler resumePatroniActionHandler;
    private final ResumeClusterActionHandler resumeClusterActionHandler;
    private final PauseClusterActionHandler pauseClusterActionHandler;

    /**
     * Returns null for kinds that are known but handled elsewhere, so callers must check for null
     * before using the result.
     */
    public ActionHandler chooseActionHandler(ActionKind actionKind) {
        return switch (actionKind) {
            case START_SWITCHOVER -> switchoverActionHandler;
            case START_FAILOVER -> failoverActionHandler;
            case REINIT -> reinitActionHandler;
            case AWAIT_CLUSTER_HEALTH -> awaitClusterHealthActionHandler;
            case RESUME_PATRONI -> resumePatroniActionHandler;
            case RESUME_CLUSTER -> resumeClusterActionHandler;
            case PAUSE_CLUSTER -> pauseClusterActionHandler;
            // These kinds are recognised but have no handler here. They give null rather than an
            // exception. The switch covers every ActionKind constant, so a new kind must be added
            // to one of the groups above.
            case APPLY_BACKUP_CONFIG,
                    BACKUP,
                    RESTORE,
                    VERIFY,
                    CLEANUP,
                    DELETE_BACKUP,
                    BACKUP_JOB,
                    CLEANUP_JOB,
                    AWAIT_CLUSTER_READY,
                    RESUME,
                    SWITCHOVER,
                    FAILOVER -> null;
        };
    }
}
