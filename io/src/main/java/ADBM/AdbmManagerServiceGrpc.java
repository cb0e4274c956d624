/*
 * Defines the gRPC binding for the service ADBM.AdbmManagerService, which has one unary call,
 * sendAgentResponse, taking an AdbmGrpcResponse and returning Empty. A lazily built method
 * descriptor is shared by all three client stubs (async, blocking and future) and by the server
 * base class. On the server side, a subclass of AdbmManagerServiceImplBase overrides
 * sendAgentResponse, and bindService wraps it in MethodHandlers, which dispatch by numeric method
 * id. The lazily built service descriptor links back to the proto schema through supplier classes
 * that look up the service and method by name in AdbmManagerServiceOuterClass.
 */
package ADBM;

import io.arenadata.adbm.grpc.common.AdbmCommon;

public final class AdbmManagerServiceGrpc {

  private AdbmManagerServiceGrpc() {}

  /**
   * Prefix of the full method name "ADBM.AdbmManagerService/sendAgentResponse". It must match the
   * proto package and service name exactly, or peers cannot route the call.
   */
  public static final String SERVICE_NAME = "ADBM.AdbmManagerService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<AdbmCommon.AdbmGrpcResponse,
      com.google.protobuf.Empty> getSendAgentResponseMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sendAgentResponse",
      requestType = AdbmCommon.AdbmGrpcResponse.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<AdbmCommon.AdbmGrpcResponse,
      com.google.protobuf.Empty> getSendAgentResponseMethod() {
    // Local copy, so the volatile field is read only once on the fast path when the descriptor
    // already exists.
    io.grpc.MethodDescriptor<AdbmCommon.AdbmGrpcResponse, com.google.protobuf.Empty> getSendAgentResponseMethod;
    // Double-checked locking: the first check skips the lock once the descriptor is built. The
    // second check inside the lock stops two racing threads from each building one. The volatile
    // field makes the finished descriptor visible to other threads.
    if ((getSendAgentResponseMethod = AdbmManagerServiceGrpc.getSendAgentResponseMethod) == null) {
      synchronized (AdbmManagerServiceGrpc.class) {
        if ((getSendAgentResponseMethod = AdbmManagerServiceGrpc.getSendAgentResponseMethod) == null) {
          AdbmManagerServiceGrpc.getSendAgentResponseMethod = getSendAgentResponseMethod =
              io.grpc.MethodDescriptor.<AdbmCommon.AdbmGrpcResponse, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "sendAgentResponse"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AdbmCommon.AdbmGrpcResponse.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdbmManagerServiceMethodDescriptorSupplier("sendAgentResponse"))
              .build();
        }
      }
    }
    return getSendAgentResponseMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AdbmManagerServiceStub newStub(io.grpc.Channel channel) {
    // A fresh factory is made on each call; AbstractStub.newStub uses it to build the stub with
    // default call options, and later with… per-call options are added through with… methods,
    // which go through build.
    io.grpc.stub.AbstractStub.StubFactory<AdbmManagerServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AdbmManagerServiceStub>() {
        @java.lang.Override
        public AdbmManagerServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AdbmManagerServiceStub(channel, callOptions);
        }
      };
    return AdbmManagerServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AdbmManagerServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AdbmManagerServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AdbmManagerServiceBlockingStub>() {
        @java.lang.Override
        public AdbmManagerServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AdbmManagerServiceBlockingStub(channel, callOptions);
        }
      };
    return AdbmManagerServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AdbmManagerServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AdbmManagerServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AdbmManagerServiceFutureStub>() {
        @java.lang.Override
        public AdbmManagerServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AdbmManagerServiceFutureStub(channel, callOptions);
        }
      };
    return AdbmManagerServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Default sendAgentResponse is not overridden here, so a server binding this class unchanged
   * answers every call with UNIMPLEMENTED.
   */
  public static abstract class AdbmManagerServiceImplBase implements io.grpc.BindableService {

    public void sendAgentResponse(io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse request,
                                  io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Completes the call with status UNIMPLEMENTED instead of leaving the client waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendAgentResponseMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the registration; the single method is mapped to a
     * MethodHandlers instance keyed by METHODID_SEND_AGENT_RESPONSE.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSendAgentResponseMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse,
                com.google.protobuf.Empty>(
                  this, METHODID_SEND_AGENT_RESPONSE)))
          .build();
    }
  }

  public static final class AdbmManagerServiceStub extends io.grpc.stub.AbstractAsyncStub<AdbmManagerServiceStub> {
    private AdbmManagerServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AdbmManagerServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AdbmManagerServiceStub(channel, callOptions);
    }

    public void sendAgentResponse(io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse request,
                                  io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Each invocation opens a new ClientCall on the channel; the reply or error is delivered to
      // responseObserver asynchronously.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendAgentResponseMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class AdbmManagerServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<AdbmManagerServiceBlockingStub> {
    private AdbmManagerServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AdbmManagerServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AdbmManagerServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the reply arrives; a failed call surfaces as a
     * StatusRuntimeException rather than a return value.
     */
    public com.google.protobuf.Empty sendAgentResponse(io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendAgentResponseMethod(), getCallOptions(), request);
    }
  }

  public static final class AdbmManagerServiceFutureStub extends io.grpc.stub.AbstractFutureStub<AdbmManagerServiceFutureStub> {
    private AdbmManagerServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AdbmManagerServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AdbmManagerServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendAgentResponse(
        io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse request) {
      // Returns at once; the future completes with the reply or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendAgentResponseMethod(), getCallOptions()), request);
    }
  }

  /**
   * Index that MethodHandlers switches on; any further method would need its own distinct id.
   */
  private static final int METHODID_SEND_AGENT_RESPONSE = 0;

  /**
   * Implements all four gRPC handler shapes so one class can serve any call type, though only the
   * unary path has a case.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AdbmManagerServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(AdbmManagerServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Casts are unchecked, but they hold because bindService pairs this id only with the
      // sendAgentResponse descriptor.
      switch (methodId) {
        case METHODID_SEND_AGENT_RESPONSE:
          serviceImpl.sendAgentResponse((io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // An unknown id can only come from a mismatched registration, so it fails hard.
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There are no streaming calls, so every id reaching the streaming entry point throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared base for both suppliers: both resolve the file descriptor from
   * AdbmManagerServiceOuterClass and find the service in it by name.
   */
  private static abstract class AdbmManagerServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    AdbmManagerServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ADBM.AdbmManagerServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The name must match the service declared in the proto; findServiceByName returns null
      // otherwise.
      return getFileDescriptor().findServiceByName("AdbmManagerService");
    }
  }

  private static final class AdbmManagerServiceFileDescriptorSupplier
      extends AdbmManagerServiceBaseDescriptorSupplier {
    AdbmManagerServiceFileDescriptorSupplier() {}
  }

  private static final class AdbmManagerServiceMethodDescriptorSupplier
      extends AdbmManagerServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    AdbmManagerServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up by the name passed in; with "sendAgentResponse" it resolves to the
      // proto's single method.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked lazy build as the method descriptor.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AdbmManagerServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // getSendAgentResponseMethod may take the same class monitor while this thread already
          // holds it; Java monitors are reentrant, so this cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new AdbmManagerServiceFileDescriptorSupplier())
              .addMethod(getSendAgentResponseMethod())
              .build();
        }
      }
    }
    return result;
  }
}
