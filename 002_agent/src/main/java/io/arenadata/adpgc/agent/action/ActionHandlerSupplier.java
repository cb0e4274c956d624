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
        switch (actionKind) {
            case START_SWITCHOVER:
                return switchoverActionHandler;
            case START_FAILOVER:
                return failoverActionHandler;
            case REINIT:
                return reinitActionHandler;
            case AWAIT_CLUSTER_HEALTH:
                return awaitClusterHealthActionHandler;
            case RESUME_PATRONI:
                return resumePatroniActionHandler;
            case RESUME_CLUSTER:
                return resumeClusterActionHandler;
            case PAUSE_CLUSTER:
                return pauseClusterActionHandler;
            // These kinds are recognised but have no handler here. They give null rather than an
            // exception.
            case APPLY_BACKUP_CONFIG:
            case BACKUP:
            case RESTORE:
            case VERIFY:
            case CLEANUP:
            case DELETE_BACKUP:
            case BACKUP_JOB:
            case CLEANUP_JOB:
            case AWAIT_CLUSTER_READY:
            case RESUME:
            case SWITCHOVER:
            case FAILOVER:
                return null;
            default:
                // An ActionKind constant missing from every case lands here and throws. Any new
                // kind must be added to one of the groups above.
                throw new IncompatibleClassChangeError();
        }
    }
}
