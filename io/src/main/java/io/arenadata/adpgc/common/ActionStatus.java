/*
 * Maps action states to and from the protobuf Common.ActionStatus. Each state carries a finality,
 * a log level, an activity and a locking strategy. INITIATED and RUNNING are the only non-final
 * states, and FAILED is the only one at ERROR level. Every constant uses Activity.WORK and
 * LockingStrategy.ALL_ACTIONS.
 */
package io.arenadata.adpgc.common;

import io.arenadata.adpgc.grpc.common.Common;

public enum ActionStatus {

    /**
     * The status is unknown or was not recognized.
     */
    STATUS_UNKNOWN(Finality.FINAL),

    /**
     * Agents have not yet received the action and have not started processing.
     */
    INITIATED,

    /**
     * Agents have received the action and started processing.
     */
    RUNNING,

    /**
     * The action has failed.
     */
    FAILED(Finality.FINAL, Level.ERROR),

    /**
     * The action succeded and is now complete.
     */
    DONE(Finality.FINAL);

    /**
     * Both ACTION_STATUS_UNKNOWN and UNRECOGNIZED (a wire value that has no constant here) map to
     * STATUS_UNKNOWN. A null argument makes the switch throw NullPointerException.
     */
    public static ActionStatus from(Common.ActionStatus actionStatus) {
        switch (actionStatus) {
            case ACTION_STATUS_UNKNOWN:
            case UNRECOGNIZED:
                return STATUS_UNKNOWN;
            case ACTION_INITIATED:
                return INITIATED;
            case ACTION_RUNNING:
                return RUNNING;
            case ACTION_FAILED:
                return FAILED;
            case ACTION_DONE:
                return DONE;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * The inverse of from. A round trip keeps every known value, but UNRECOGNIZED comes back as
     * ACTION_STATUS_UNKNOWN.
     */
    public static Common.ActionStatus to(ActionStatus status) {
        switch (status) {
            case STATUS_UNKNOWN:
                return Common.ActionStatus.ACTION_STATUS_UNKNOWN;
            case INITIATED:
                return Common.ActionStatus.ACTION_INITIATED;
            case RUNNING:
                return Common.ActionStatus.ACTION_RUNNING;
            case FAILED:
                return Common.ActionStatus.ACTION_FAILED;
            case DONE:
                return Common.ActionStatus.ACTION_DONE;
            default:
                throw new IllegalStateException();
        }
    }

    private final Finality finality;
    private final Level level;
    private final Activity activity;
    private final LockingStrategy lockingStrategy;

    ActionStatus(Finality finality,
                 Level level,
                 Activity activity,
                 LockingStrategy lockingStrategy) {
        this.finality = finality;
        this.level = level;
        this.activity = activity;
        this.lockingStrategy = lockingStrategy;
    }

    /**
     * Used for final states: INFO level, WORK activity, ALL_ACTIONS locking.
     */
    ActionStatus(Finality finality) {
        this(finality, Level.INFO, Activity.WORK, LockingStrategy.ALL_ACTIONS);
    }

    /**
     * Same defaults, but with a chosen level; FAILED uses it to get ERROR.
     */
    ActionStatus(Finality finality, Level level) {
        this(finality, level, Activity.WORK, LockingStrategy.ALL_ACTIONS);
    }

    /**
     * The no-arg form makes a non-final state; INITIATED and RUNNING use it.
     */
    ActionStatus() {
        this(Finality.NOT_FINAL, Level.INFO, Activity.WORK, LockingStrategy.ALL_ACTIONS);
    }

    /**
     * Every constant sets a non-null finality, so isFinal and isNotFinal always return opposite
     * values.
     */
    public boolean isFinal() {
        return finality == Finality.FINAL;
    }

    public boolean isNotFinal() {
        return finality == Finality.NOT_FINAL;
    }

    public Level getLevel() {
        return level;
    }

    public Activity getActivity() {
        return activity;
    }

    public LockingStrategy getLockingStrategy() {
        return lockingStrategy;
    }

    public enum Finality {FINAL, NOT_FINAL}

    public enum Level {INFO, WARNING, ERROR}

    public enum Activity {WORK, WAITING}

    public enum LockingStrategy {ALL_ACTIONS, ONLY_SAME}
}
