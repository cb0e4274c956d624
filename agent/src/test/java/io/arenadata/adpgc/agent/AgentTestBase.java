/*
 * Builds the shared environment every agent test runs in. It starts HTTP servers and gRPC servers
 * once per JVM, and creates a temporary directory holding a patronictl script and a copy of sleep
 * named patroni. Spring properties point the agent at all of them. Static fields initialise in
 * order, so DIR exists before the patroni copy goes into it, and every server has its port before
 * PROPERTIES reads it. Tests reach the agent through agent(); answers set here are defaults that
 * tests may overwrite but must restore.
 */
package io.arenadata.adpgc.agent;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.grpc.agent.AdpgcAgentServiceGrpc;
import io.grpc.ManagedChannel;
import io.grpc.inprocess.InProcessChannelBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.SneakyThrows;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The agent's own Spring context, served in-process, with what stands outside it: Patroni,
 * Prometheus and the registry as local HTTP servers, the ADBM manager as a gRPC server, the
 * machine's PostgreSQL, a fake patronictl that records its arguments and a process named patroni.
 * No other process named patroni may run on the machine meanwhile.
 */
@SpringBootTest
abstract class AgentTestBase {
    /**
     * Must match the scope in patroniBody; tests also expect it in the restart command line.
     */
    static final String SCOPE = "adpg";
    static final String CLUSTER_ID = "test-cluster";
    /**
     * Each server is created once, so its port, canned answers and request log persist across
     * every test class in the JVM.
     */
    static final FakeHttpServer PATRONI = new FakeHttpServer();
    static final FakeHttpServer PROMETHEUS = new FakeHttpServer();
    static final FakeHttpServer REGISTRY = new FakeHttpServer();
    /**
     * Receives the replies whose headers() replyTo points at it.
     */
    static final FakeAdbmManager ADBM = new FakeAdbmManager();
    /**
     * The manager the registry names.
     */
    static final FakeAdbmManager REGISTERED_ADBM = new FakeAdbmManager();
    /**
     * Declared before PATRONI_PROCESS, which copies sleep into this directory.
     */
    static final Path DIR = createDir();
    static final Process PATRONI_PROCESS = startPatroniProcess();
    /**
     * A mutable copy, because Map.of takes at most ten pairs and this call already uses all ten;
     * the rest are added in the static block. Port -1 with an in-process name makes the agent
     * reachable only through the in-process name agent() uses. The 3000 ms health timeout matches
     * the 3-second wait in the cluster-health test.
     */
    static final Map<String, Object> PROPERTIES = new HashMap<>(Map.of(
            "grpc.server.port", "-1",
            "grpc.server.in-process-name", "agent-test",
            "spring.datasource.url", "jdbc:postgresql://127.0.0.1:5432/postgres",
            "patroni.api.port", PATRONI.port(),
            "patroni.bin-path", DIR.toString(),
            "adpg.data-dir", DIR.toString(),
            "prometheus.query-api.base-url", PROMETHEUS.url(),
            "prometheus.cluster-id", CLUSTER_ID,
            "adpgc.agent.actions.storage-path", DIR.resolve("actions").toString(),
            "adpgc.agent.actions.timeouts.await-cluster-health-timeout-ms", "3000"));

    static {
        // Hour-long intervals for the retry job and for Eureka replication. Registration is turned
        // off, while the registry URL is still set for lookups.
        PROPERTIES.putAll(Map.of(
                "adpgc.agent.actions.retry-interval-seconds", "3600",
                "eureka.client.instance-info-replication-interval-seconds", "3600",
                "eureka.client.register-with-eureka", "false",
                "eureka.client.service-url.defaultZone", REGISTRY.url() + "/eureka/"));
        // Eureka's apps listing with one UP instance of ADBM MANAGER. Its grpc.port metadata is
        // REGISTERED_ADBM's port, so a client reading this listing finds that manager.
        REGISTRY.answer("GET", "/eureka/apps/", 200, """
                {"applications": {"versions__delta": "1", "apps__hashcode": "UP_1_", "application": [{
                  "name": "ADBM MANAGER", "instance": [{"instanceId": "adbm", "hostName": "localhost",
                  "app": "ADBM MANAGER", "ipAddr": "127.0.0.1", "status": "UP", "overriddenStatus": "UNKNOWN",
                  "port": {"$": 8761, "@enabled": "true"}, "securePort": {"$": 443, "@enabled": "false"},
                  "dataCenterInfo": {"@class": "com.netflix.appinfo.InstanceInfo$DefaultDataCenterInfo",
                  "name": "MyOwn"}, "leaseInfo": {"serviceUpTimestamp": 1}, "metadata": {"grpc.port": "%d"},
                  "vipAddress": "ADBM MANAGER", "actionType": "ADDED"}]}]}}""".formatted(REGISTERED_ADBM.port()));
        // Default answers: Patroni reports a running, unpaused leader, and Prometheus returns a
        // build version.
        PATRONI.answer("GET", "/health", 200, patroniBody("running", false));
        PATRONI.answer("GET", "/patroni", 200, patroniBody("running", false));
        PROMETHEUS.answer("GET", "/api/v1/status/buildinfo", 200, """
                {"status": "success", "data": {"version": "2.42.0", "branch": "HEAD"}}""");
    }

    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) {
        // Each value is handed over as a supplier, so the map must be complete before the context
        // starts, which the static block ensures.
        PROPERTIES.forEach((name, value) -> registry.add(name, () -> value));
    }

    /**
     * Patroni's GET /patroni and /health body for the leader node1, as Patroni 3.1 and later send
     * it (with the member name).
     */
    static String patroniBody(String state, boolean pause) {
        // Tests vary only state and pause; the role and the single async replica node2 stay fixed.
        return """
                {"state": "%s", "role": "master", "server_version": 150020, "xlog": {"location": 50331744},
                 "timeline": 1, "replication": [{"usename": "replicator", "application_name": "node2",
                 "client_addr": "127.0.0.1", "state": "streaming", "sync_state": "async", "sync_priority": 0}],
                 "pause": %s, "patroni": {"version": "3.0.2", "scope": "adpg", "name": "node1"}}"""
                .formatted(state, pause);
    }

    AdpgcAgentServiceGrpc.AdpgcAgentServiceBlockingStub agent() {
        // A new channel on each call, bound to the name set in grpc.server.in-process-name;
        // directExecutor runs callbacks on the calling thread.
        ManagedChannel channel = InProcessChannelBuilder.forName("agent-test").directExecutor().build();
        return AdpgcAgentServiceGrpc.newBlockingStub(channel);
    }

    static AdbmCommon.Headers headers() {
        // A fresh operation id per request keeps action files and replies apart; replyTo sends the
        // agent's reply to ADBM.
        return AdbmCommon.Headers.newBuilder()
                .setOperationId(UUID.randomUUID().toString())
                .setReplyTo(ADBM.target())
                .build();
    }

    static AdbmCommon.EmptyRequest emptyRequest() {
        return AdbmCommon.EmptyRequest.newBuilder().setHeaders(headers()).build();
    }

    /**
     * The argument lines patronictl was called with, oldest first.
     */
    @SneakyThrows
    static List<String> patronictlCalls() {
        Path calls = DIR.resolve("patronictl.calls");
        // The script appends one line of arguments per call; before the first call the file is
        // absent and the list is empty.
        return Files.exists(calls) ? Files.readAllLines(calls) : List.of();
    }

    @SneakyThrows
    static void patronictlExitCode(int code) {
        // The script exits with this file's content, or 0 when the file is absent.
        Files.writeString(DIR.resolve("patronictl.exit"), String.valueOf(code));
    }

    /**
     * The process state letter: S sleeping, T stopped.
     */
    @SneakyThrows
    static char patroniProcessState() {
        // /proc/<pid>/stat reads like "1234 (patroni) S 1 ...". The state letter is two characters
        // after the last ')', which still holds if the name itself contains a parenthesis.
        String stat = Files.readString(Path.of("/proc", String.valueOf(PATRONI_PROCESS.pid()), "stat"));
        return stat.charAt(stat.lastIndexOf(')') + 2);
    }

    @SneakyThrows
    static void signalPatroniProcess(String signal) {
        new ProcessBuilder("kill", "-" + signal, String.valueOf(PATRONI_PROCESS.pid())).start().waitFor();
        // STOP is expected to give T; any other signal is expected to give S.
        char expected = "STOP".equals(signal) ? 'T' : 'S';
        // Waits up to 50 × 20 ms = 1 s, because kill can return before the new state shows in
        // /proc.
        for (int i = 0; i < 50 && patroniProcessState() != expected; i++) {
            Thread.sleep(20);
        }
    }

    @SneakyThrows
    private static Path createDir() {
        Path dir = Files.createTempDirectory("adpgc-agent-test");
        Path patronictl = dir.resolve("patronictl");
        // Logs the arguments and echoes them, so the agent's command output reads like "patronictl
        // did restart adpg --force".
        Files.writeString(patronictl, """
                #!/bin/bash
                dir=$(dirname "$0")
                echo "$*" >> "$dir/patronictl.calls"
                echo "patronictl did $*"
                exit "$(cat "$dir/patronictl.exit" 2>/dev/null || echo 0)"
                """);
        // The script runs through its shebang, so it needs execute rights.
        Files.setPosixFilePermissions(patronictl, PosixFilePermissions.fromString("rwxr-xr-x"));
        return dir;
    }

    private static Process startPatroniProcess() {
        try {
            Path patroni = DIR.resolve("patroni");
            // Copying sleep under the name patroni lets pgrep -x patroni find it; it then sleeps
            // for an hour.
            Files.copy(Path.of("/bin/sleep"), patroni, StandardCopyOption.COPY_ATTRIBUTES);
            Process process = new ProcessBuilder(patroni.toString(), "3600").start();
            // Killed on JVM exit so the process does not outlive the tests.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroyForcibly));
            return process;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
