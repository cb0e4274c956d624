/*
 * Runs a command through a bash login shell and returns its combined stdout and stderr, trimmed. A
 * non-zero exit throws ExecutionException, and an I/O failure is rethrown as RuntimeException.
 */
package io.arenadata.adpgc.agent.service;

import io.arenadata.adpgc.agent.model.ExecutionException;
import io.arenadata.adpgc.agent.model.ExecutionResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class BashExecutorService {

    public ExecutionResult execute(String command) {
        try {
            log.debug("Start running bash command: {}", command);
            // With -l, bash runs as a login shell and reads its login profile files before the
            // command. redirectErrorStream merges stderr into the stream read below.
            Process process = new ProcessBuilder()
                    .redirectErrorStream(true)
                    .command("/bin/bash", "-l", "-c", command)
                    .start();

            // Output is read to the end before waiting for exit, so the child cannot stall on a
            // full pipe. InputStreamReader uses the platform default charset.
            try (final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                StringBuilder output = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append("\n");
                }
                int exitCode = getProcessExitCode(process);
                if (exitCode != 0) {
                    // The failure message carries the exit code and all merged output, e.g. "Exit
                    // code: 1. <output>".
                    throw new ExecutionException(command, "Bash command failed. Exit code: %s. %s".formatted(exitCode, output.toString()));
                }
                log.debug("Bash command finished with success. Exit code: {}", exitCode);
                // Trimming drops the newline appended after the last line, as well as any leading
                // blank space.
                return new ExecutionResult(command, output.toString().trim());
            }
        } catch (IOException e) {
            throw new RuntimeException("Bash command failed: " + e.getMessage(), e);
        }
    }

    @SneakyThrows
    private int getProcessExitCode(Process process) {
        // @SneakyThrows lets InterruptedException from waitFor escape without being declared.
        return process.waitFor();
    }
}
