package io.arenadata.adpgc.stubs;

import ADBM.AdbmManagerServiceGrpc;

import com.google.protobuf.Empty;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.grpc.stub.StreamObserver;

import net.devh.boot.grpc.server.service.GrpcService;

/**
 * Stand-in for the ADBM manager, which can't be had here: it takes the agent's responses and
 * prints each one.
 */
@GrpcService
public class AdbmManagerStandIn extends AdbmManagerServiceGrpc.AdbmManagerServiceImplBase {

    @Override
    public void sendAgentResponse(AdbmCommon.AdbmGrpcResponse request, StreamObserver<Empty> responseObserver) {
        System.out.println("ADBM manager stand-in received an agent response:\n" + request);
        responseObserver.onNext(Empty.getDefaultInstance());
        responseObserver.onCompleted();
    }
}
