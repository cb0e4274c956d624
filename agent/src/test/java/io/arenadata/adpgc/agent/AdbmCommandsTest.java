package io.arenadata.adpgc.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.protobuf.Empty;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse;
import io.arenadata.adpgc.agent.job.ActiveActionRetryJob;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AdbmCommandsTest extends AgentTestBase {
    private final ObjectMapper json = new ObjectMapper();

    @Autowired
    private ActiveActionRetryJob retryJob;

    @Test
    void applyArchiveSettingsPatchesTheConfigWithTheAdbmRecordAndRepliesTheOutcome() throws Exception {
        PATRONI.answer("PATCH", "/config", 200, "{\"ttl\": 30}");
        AdbmCommon.ApplyArchiveSettingsRequest request = AdbmCommon.ApplyArchiveSettingsRequest.newBuilder()
                .setHeaders(headers())
                .setArchiveMode(true)
                .setArchiveCommand("cp %p /archive/%f")
                .setRestoreCommand("cp /archive/%f %p")
                .build();

        agent().applyArchiveSettings(request);

        AdbmGrpcResponse reply = ADBM.next();
        assertTrue(reply.getSuccess());
        assertEquals(request.getHeaders(), reply.getHeaders());
        String postgresql = """
                {"parameters": {"archive_mode": true, "archive_command": "cp %p /archive/%f"},
                 "recovery_conf": {"restore_command": "cp /archive/%f %p"}}""";
        assertEquals(json.readTree("{\"postgresql\": %s, \"adbm\": {\"postgresql\": %s}}".formatted(postgresql, postgresql)),
                json.readTree(lastPatch()));

        PATRONI.answer("PATCH", "/config", 503, "config is being changed");
        agent().applyArchiveSettings(request);
        AdbmGrpcResponse failed = ADBM.next();
        assertFalse(failed.getSuccess());
        assertTrue(failed.getError(0).getMessage().contains("config is being changed"), failed.toString());
    }

    @Test
    void cleanupArchiveSettingsResetsTheRecordedKeysAndSendsNothingWithoutARecord() throws Exception {
        PATRONI.answer("PATCH", "/config", 200, "{\"ttl\": 30}");
        PATRONI.answer("GET", "/config", 200, """
                {"ttl": 30, "maximum_lag_on_failover": 1048576,
                 "postgresql": {"parameters": {"archive_mode": true, "archive_command": "cp", "wal_level": "replica"},
                  "recovery_conf": {"restore_command": "cp back"}},
                 "adbm": {"postgresql": {"parameters": {"archive_mode": true, "archive_command": "cp"},
                  "recovery_conf": {"restore_command": "cp back"}}}}""");

        agent().cleanupArchiveSettings(Empty.getDefaultInstance());

        assertEquals(json.readTree("""
                {"postgresql": {"parameters": {"archive_mode": "off", "archive_command": null},
                  "recovery_conf": {"restore_command": null}},
                 "adbm": null}"""), json.readTree(lastPatch()));

        PATRONI.answer("GET", "/config", 200, """
                {"ttl": 30, "maximum_lag_on_failover": 1048576, "postgresql": {"parameters": {"wal_level": "replica"}}}""");
        int patches = PATRONI.requests("PATCH", "/config").size();
        agent().cleanupArchiveSettings(Empty.getDefaultInstance());
        assertEquals(patches, PATRONI.requests("PATCH", "/config").size());
    }

    @Test
    void restartRunsPatronictlForTheScopeAndRepliesItsOutputOrItsFailure() throws Exception {
        String command = DIR + "/patronictl restart " + SCOPE + " --force ";
        AdbmCommon.RestartAdpgClusterRequest request = AdbmCommon.RestartAdpgClusterRequest.newBuilder()
                .setHeaders(headers()).build();

        agent().restartAdpgCluster(request);

        AdbmGrpcResponse reply = ADBM.next();
        assertTrue(reply.getSuccess());
        assertEquals(command, reply.getCommands(0).getCommand());
        assertEquals(-1, reply.getCommands(0).getSegmentId());
        assertEquals(json.readTree("{\"out\": \"patronictl did restart adpg --force\"}"), json.readTree(reply.getJsonBody()));

        patronictlExitCode(1);
        try {
            agent().restartAdpgCluster(request);
            AdbmGrpcResponse failed = ADBM.next();
            assertFalse(failed.getSuccess());
            assertEquals(command, failed.getCommands(0).getCommand());
            assertTrue(failed.getError(0).getMessage().contains("Exit code: 1"), failed.toString());
        } finally {
            patronictlExitCode(0);
        }
    }

    @Test
    void updateConfigFilesDropsArchiveAndRecoverySettingsUnderAHeader() throws Exception {
        Path conf = DIR.resolve("postgresql.conf");
        Files.write(conf, List.of(
                "# Do not edit this file manually!",
                "listen_addresses = '127.0.0.1'",
                "archive_mode = 'on'",
                "archive_command = 'cp %p /archive/%f'",
                "#archive_timeout = 60",
                "recovery_target_timeline = 'latest'",
                "restore_command = 'cp /archive/%f %p'",
                "primary_conn_info = 'host=node1'",
                "primary_replication_slot = 'node2'",
                "port = 5433"));
        AdbmCommon.EmptyRequest request = emptyRequest();

        agent().updateAdpgConfigFiles(request);

        AdbmGrpcResponse reply = ADBM.next();
        assertTrue(reply.getSuccess());
        assertEquals(json.createObjectNode().put("out", conf.toString()), json.readTree(reply.getJsonBody()));
        List<String> lines = Files.readAllLines(conf);
        assertEquals("# Updated PostgreSQL configuration - removed archive/recovery settings", lines.get(0));
        assertEquals(List.of("# Do not edit this file manually!", "listen_addresses = '127.0.0.1'",
                "#archive_timeout = 60", "port = 5433"), lines.subList(2, lines.size()));
        assertEquals(lines, Files.readAllLines(DIR.resolve("postgresql.conf.debug")));
    }

    @Test
    void pauseAndResumeClusterRunPatronictlAndReplyItsOutput() throws Exception {
        agent().pauseAdpgCluster(emptyRequest());
        AdbmGrpcResponse paused = ADBM.next();
        assertEquals(DIR + "/patronictl pause --wait; echo $?", paused.getCommands(0).getCommand());
        assertEquals(json.readTree("{\"out\": \"patronictl did pause --wait\\n0\"}"), json.readTree(paused.getJsonBody()));

        agent().resumeAdpgCluster(emptyRequest());
        AdbmGrpcResponse resumed = ADBM.next();
        assertTrue(resumed.getSuccess());
        assertEquals(DIR + "/patronictl resume", resumed.getCommands(0).getCommand());
        assertEquals("resume", patronictlCalls().get(patronictlCalls().size() - 1));
    }

    @Test
    void healthCheckRepliesSuccessWhilePatroniAnswersAndFailureWhenItIsUnreachable() throws Exception {
        try {
            agent().patroniHealthCheck(emptyRequest());
            assertTrue(ADBM.next().getSuccess());
            PATRONI.answer("GET", "/health", 503, patroniBody("stopped", false));
            agent().patroniHealthCheck(emptyRequest());
            assertTrue(ADBM.next().getSuccess());
            PATRONI.answer("GET", "/health", FakeHttpServer.DROP, "");
            agent().patroniHealthCheck(emptyRequest());
            AdbmGrpcResponse failed = ADBM.next();
            assertFalse(failed.getSuccess());
            assertEquals(1, failed.getErrorCount());
        } finally {
            PATRONI.answer("GET", "/health", 200, patroniBody("running", false));
        }
    }

    @Test
    void awaitClusterHealthRepliesOnceAllMembersAreHealthyOrFailsAfterTheTimeout() throws Exception {
        PATRONI.answer("GET", "/cluster", 200, """
                {"members": [{"name": "node1", "role": "leader", "state": "running"},
                 {"name": "node2", "role": "replica", "state": "streaming"},
                 {"name": "node3", "role": "sync_standby", "state": "running"}]}""");
        AdbmCommon.EmptyRequest healthy = emptyRequest();
        awaitClusterHealth(healthy);
        retryJob.execute();
        retryJob.execute();

        AdbmGrpcResponse reply = ADBM.next();
        assertTrue(reply.getSuccess());
        assertEquals(healthy.getHeaders(), reply.getHeaders());
        assertFalse(Files.exists(actionFile(healthy)));

        PATRONI.answer("GET", "/cluster", 200, """
                {"members": [{"name": "node1", "role": "leader", "state": "running"},
                 {"name": "node2", "role": "replica", "state": "stopped"}]}""");
        AdbmCommon.EmptyRequest unhealthy = emptyRequest();
        awaitClusterHealth(unhealthy);
        retryJob.execute();
        retryJob.execute();
        assertTrue(ADBM.nothingReceived());
        Thread.sleep(3000);
        retryJob.execute();
        AdbmGrpcResponse failed = ADBM.next();
        assertFalse(failed.getSuccess());
        assertEquals("Await cluster health timeout exceeded", failed.getError(0).getMessage());
        assertFalse(Files.exists(actionFile(unhealthy)));
    }

    @Test
    void pauseAndResumePatroniStopAndContinueTheProcess() throws Exception {
        try {
            agent().pauseAdpgPatroni(emptyRequest());
            AdbmGrpcResponse paused = ADBM.next();
            assertEquals("kill -s SIGSTOP $(pgrep -x patroni)", paused.getCommands(0).getCommand());
            assertEquals('T', patroniProcessState());
        } finally {
            agent().resumeAdpgPatroni(emptyRequest());
        }
        AdbmGrpcResponse resumed = ADBM.next();
        assertTrue(resumed.getSuccess());
        assertEquals("kill -s SIGCONT $(pgrep -x patroni)", resumed.getCommands(0).getCommand());
        assertEquals('S', patroniProcessState());
    }

    private void awaitClusterHealth(AdbmCommon.EmptyRequest request) throws InterruptedException {
        agent().awaitClusterHealth(request);
        for (int i = 0; i < 100 && !Files.exists(actionFile(request)); i++) {
            Thread.sleep(20);
        }
    }

    private static Path actionFile(AdbmCommon.EmptyRequest request) {
        return DIR.resolve("actions").resolve(request.getHeaders().getOperationId() + ".json");
    }

    private static String lastPatch() {
        List<FakeHttpServer.Request> patches = PATRONI.requests("PATCH", "/config");
        return patches.get(patches.size() - 1).body();
    }
}
