/*
 * Runs an ADBM manager gRPC server in the test JVM and queues every reply the agent sends, for
 * tests to take in order. The server binds a free port when it is constructed, and tests read that
 * port through port() or target(). Each sendAgentResponse call queues the reply and acknowledges
 * it with Empty. next() and nothingReceived() take from the same queue, so each reply is consumed
 * at most once.
 */
package io.arenadata.adpgc.agent;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import ADBM.AdbmManagerServiceGrpc;

import com.google.protobuf.Empty;

import io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The ADBM manager as a gRPC server inside the test JVM, keeping what the agent sends it.
 */
class FakeAdbmManager extends AdbmManagerServiceGrpc.AdbmManagerServiceImplBase {
    /**
     * Unbounded; a reply no test reads is the one the next next() call returns.
     */
    private final BlockingQueue<AdbmGrpcResponse> received = new LinkedBlockingQueue<>();
    private final Server server;

    FakeAdbmManager() {
        try {
            server = ServerBuilder.forPort(0).addService(this).build().start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    int port() {
        return server.getPort();
    }

    String target() {
        return "localhost:" + port();
    }

    void stop() {
        server.shutdownNow();
    }

    AdbmGrpcResponse next() throws InterruptedException {
        // Waits up to 20 s and fails the test if nothing arrives.
        AdbmGrpcResponse response = received.poll(20, TimeUnit.SECONDS);
        assertNotNull(response, "no response reached the ADBM manager");
        return response;
    }

    boolean nothingReceived() throws InterruptedException {
        // Takes a reply if one arrives within 1 s; true means none did.
        return received.poll(1, TimeUnit.SECONDS) == null;
    }

    @Override
    public void sendAgentResponse(AdbmGrpcResponse request, StreamObserver<Empty> responseObserver) {
        received.add(request);
        responseObserver.onNext(Empty.getDefaultInstance());
        responseObserver.onCompleted();
    }
}
