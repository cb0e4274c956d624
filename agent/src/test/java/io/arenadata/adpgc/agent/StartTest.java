/*
 * Checks that startup creates the action storage directory and that a second application start
 * fails when that path cannot be created.
 */
package io.arenadata.adpgc.agent;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;

class StartTest extends AgentTestBase {

    @Test
    void startCreatesTheActionStorageAndFailsWhenItCannotBeWritten() throws Exception {
        // The context already started by the base class put its storage under DIR.
        assertTrue(Files.isDirectory(DIR.resolve("actions")));

        // The storage path is placed under a regular file, so "not-a-directory/actions" cannot be
        // created.
        Path file = Files.writeString(DIR.resolve("not-a-directory"), "");
        Map<String, Object> properties = new HashMap<>(PROPERTIES);
        properties.put("adpgc.agent.actions.storage-path", file.resolve("actions").toString());
        // Gives the second context its own in-process gRPC server name, different from the one
        // already running.
        properties.put("grpc.server.in-process-name", "agent-start-test");
        // The properties are passed as "--key=value" command-line arguments.
        String[] args = properties.entrySet().stream().map(e -> "--" + e.getKey() + "=" + e.getValue())
                .toArray(String[]::new);
        SpringApplicationBuilder agent = new SpringApplicationBuilder(AdpgcAgentApplication.class)
                .web(WebApplicationType.NONE);

        // Startup wraps the failure, so the root cause is unwrapped before its type and message
        // are checked.
        Throwable failure = ExceptionUtils.getRootCause(assertThrows(Exception.class, () -> agent.run(args)));
        assertTrue(failure instanceof IllegalStateException, failure.toString());
        assertTrue(failure.getMessage().startsWith("Action storage path does not exist and can't be created"),
                failure.getMessage());
    }
}
