package io.arenadata.adpgc.agent.model;

import lombok.Getter;

/**
 * A bash command that failed; the message carries its exit code and output.
 */
@Getter
public class ExecutionException extends RuntimeException {
    private final String command;

    public ExecutionException(String command, String message) {
        super(message);
        this.command = command;
    }
}
