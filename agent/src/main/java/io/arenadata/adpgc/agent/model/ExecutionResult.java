package io.arenadata.adpgc.agent.model;

/**
 * What a bash command gave: the command as it was run and its trimmed output.
 */
public record ExecutionResult(String command, String output) {
}
