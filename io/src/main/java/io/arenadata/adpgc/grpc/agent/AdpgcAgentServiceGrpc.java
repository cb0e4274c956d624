/*
 * Defines the client and server bindings for the gRPC service named by SERVICE_NAME, which has 24
 * unary methods that each exchange one protobuf request for one protobuf response. Each method has
 * a MethodDescriptor that is built on first use and cached in a volatile static field, behind a
 * double-checked lock on the class object. Every other part of the file reads descriptors only
 * through those getters. Clients get an async, blocking or future stub from the three factory
 * methods, and each stub call opens a new call on the stub's channel. Servers extend
 * AdpgcAgentServiceImplBase, whose bindService links each descriptor to a MethodHandlers instance;
 * that instance switches on an integer id to reach the matching override.
 */
package io.arenadata.adpgc.grpc.agent;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/** AdpgcAgentService */
public final class AdpgcAgentServiceGrpc {

  /**
   * The constructor is private, so the outer class is never instantiated and only holds static
   * descriptors, stub factories and nested types.
   */
  private AdpgcAgentServiceGrpc() {}

  /**
   * Fully qualified service name. It is the prefix of every full method name and the name given to
   * the ServiceDescriptor, so clients and servers must use the same string or calls fail to route.
   * For example, joined with processSwitchoverAction it gives
   * io.arenadata.adpgc.grpc.agent.AdpgcAgentService/processSwitchoverAction, which is the path the
   * client sends and the server matches.
   */
  public static final java.lang.String SERVICE_NAME =
      "io.arenadata.adpgc.grpc.agent.AdpgcAgentService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest,
      io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse> getProcessSwitchoverActionMethod;

  /**
   * The annotation repeats the full name, the request and response classes and the UNARY kind as
   * compile-time constants, so tools can read the shape of the method without calling the getter.
   * These values must stay in step with the builder below, because the two are written separately
   * and nothing compares them.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processSwitchoverAction",
      requestType = io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest,
      io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse> getProcessSwitchoverActionMethod() {
    // Reads the volatile field once into a local of the same name. The fast path then costs a
    // single volatile read, and the reference returned is exactly the one that was tested. The
    // qualified AdpgcAgentServiceGrpc.getProcessSwitchoverActionMethod always means the static
    // field, not this local.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest, io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse> getProcessSwitchoverActionMethod;
    // First check, without the lock. After the descriptor exists, every later call passes straight
    // to the return and never synchronizes.
    if ((getProcessSwitchoverActionMethod = AdpgcAgentServiceGrpc.getProcessSwitchoverActionMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock this same class monitor, so at most
      // one descriptor of this service is being built at any moment.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Second check, under the lock. A thread that waited while another built the descriptor
        // sees the stored value here and does not build a second instance. Without this check, two
        // racing callers could end up holding different descriptor objects for the same method.
        if ((getProcessSwitchoverActionMethod = AdpgcAgentServiceGrpc.getProcessSwitchoverActionMethod) == null) {
          // Builds the descriptor once and assigns it to both the static field and the local. The
          // request and response marshallers parse bytes against the default instances of
          // SwitchoverRequest and SwitchoverResponse. generateFullMethodName joins SERVICE_NAME
          // and the method name with a slash. The schema supplier later resolves the method by
          // that same short name. The field is assigned only after build() returns, so readers on
          // the fast path see a complete object through the volatile write.
          AdpgcAgentServiceGrpc.getProcessSwitchoverActionMethod = getProcessSwitchoverActionMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest, io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "processSwitchoverAction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("processSwitchoverAction"))
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor. If build() throws, the exception reaches the
    // caller, the field stays null, and the next call tries the build again.
    return getProcessSwitchoverActionMethod;
  }

  /**
   * Cache for the processFailoverAction descriptor. It is null until the getter first runs and is
   * written only while the class monitor is held.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.FailoverRequest,
      io.arenadata.adpgc.grpc.common.Common.FailoverResponse> getProcessFailoverActionMethod;

  /**
   * Exposes the FailoverRequest to FailoverResponse descriptor. The server binding, all three
   * stubs and getServiceDescriptor use it, so each of them handles the same instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processFailoverAction",
      requestType = io.arenadata.adpgc.grpc.common.Common.FailoverRequest.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.FailoverResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.FailoverRequest,
      io.arenadata.adpgc.grpc.common.Common.FailoverResponse> getProcessFailoverActionMethod() {
    // The local shadows the static field of the same name, so the null checks below must name the
    // field through the class to read the shared value.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.FailoverRequest, io.arenadata.adpgc.grpc.common.Common.FailoverResponse> getProcessFailoverActionMethod;
    // Unlocked check: on every call after the first, this test fails and the method returns
    // straight away.
    if ((getProcessFailoverActionMethod = AdpgcAgentServiceGrpc.getProcessFailoverActionMethod) == null) {
      // Waits for the class monitor, which is shared with every other descriptor getter and with
      // getServiceDescriptor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rereads the field under the lock, because another thread may have built the descriptor
        // while this one waited.
        if ((getProcessFailoverActionMethod = AdpgcAgentServiceGrpc.getProcessFailoverActionMethod) == null) {
          // Creates the unary descriptor for processFailoverAction with marshallers built from the
          // default instances of FailoverRequest and FailoverResponse. The name string passed to
          // generateFullMethodName and the one passed to the schema supplier must both equal the
          // proto method name. Otherwise calls fail to route, or reflection lookups return
          // nothing.
          AdpgcAgentServiceGrpc.getProcessFailoverActionMethod = getProcessFailoverActionMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.FailoverRequest, io.arenadata.adpgc.grpc.common.Common.FailoverResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "processFailoverAction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.FailoverRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.FailoverResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("processFailoverAction"))
              .build();
        }
      }
    }
    // Hands back the single processFailoverAction descriptor that all callers share from now on.
    return getProcessFailoverActionMethod;
  }

  /**
   * Cache for the processReinitAction descriptor, written once inside the class-level lock.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.ReinitRequest,
      io.arenadata.adpgc.grpc.common.Common.ReinitResponse> getProcessReinitActionMethod;

  /**
   * Getter for the ReinitRequest to ReinitResponse descriptor. It is also reached indirectly
   * through getServiceDescriptor, which calls every getter while it already holds the class
   * monitor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processReinitAction",
      requestType = io.arenadata.adpgc.grpc.common.Common.ReinitRequest.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.ReinitResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.ReinitRequest,
      io.arenadata.adpgc.grpc.common.Common.ReinitResponse> getProcessReinitActionMethod() {
    // Snapshot of the volatile field. Testing and returning this local, rather than the field,
    // keeps a single consistent reference.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.ReinitRequest, io.arenadata.adpgc.grpc.common.Common.ReinitResponse> getProcessReinitActionMethod;
    // Fast path: a non-null snapshot means the descriptor was fully built and published earlier.
    if ((getProcessReinitActionMethod = AdpgcAgentServiceGrpc.getProcessReinitActionMethod) == null) {
      // Enters the class monitor. If getServiceDescriptor already holds it on this thread, this
      // call re-enters at once, because Java monitors are reentrant.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Confirms under the lock that no other thread built the descriptor meanwhile.
        if ((getProcessReinitActionMethod = AdpgcAgentServiceGrpc.getProcessReinitActionMethod) == null) {
          // The chained assignment evaluates the whole builder chain before writing the field. A
          // concurrent reader therefore sees either null or a finished
          // ReinitRequest/ReinitResponse descriptor, never a half-configured one. setType must
          // stay UNARY to match the asyncUnaryCall wiring in bindService and the unary ClientCalls
          // helpers used by the stubs.
          AdpgcAgentServiceGrpc.getProcessReinitActionMethod = getProcessReinitActionMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.ReinitRequest, io.arenadata.adpgc.grpc.common.Common.ReinitResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "processReinitAction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.ReinitRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.ReinitResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("processReinitAction"))
              .build();
        }
      }
    }
    // Returns the processReinitAction descriptor.
    return getProcessReinitActionMethod;
  }

  /**
   * Cache for the processResumeClusterAction descriptor, whose request type CommonActionRequest is
   * shared with two other methods.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
      io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse> getProcessResumeClusterActionMethod;

  /**
   * processResumeClusterAction, processResumePatroniAction and processPauseClusterAction all take
   * CommonActionRequest. Each still has its own descriptor, and only the full method name tells
   * the server which one a call is for.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processResumeClusterAction",
      requestType = io.arenadata.adpgc.grpc.common.Common.CommonActionRequest.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
      io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse> getProcessResumeClusterActionMethod() {
    // Local copy of the cached descriptor, read once from the volatile field.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest, io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse> getProcessResumeClusterActionMethod;
    // Returns at once when the descriptor has already been published.
    if ((getProcessResumeClusterActionMethod = AdpgcAgentServiceGrpc.getProcessResumeClusterActionMethod) == null) {
      // Serializes the first build with every other descriptor getter.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Repeats the null test now that the lock is held, so the descriptor is built exactly
        // once.
        if ((getProcessResumeClusterActionMethod = AdpgcAgentServiceGrpc.getProcessResumeClusterActionMethod) == null) {
          // Builds the descriptor from CommonActionRequest to ResumeClusterResponse. The request
          // marshaller comes from the same CommonActionRequest default instance that the two
          // sibling descriptors use. Only the name string processResumeClusterAction and the
          // response type set it apart, so copying a sibling block without changing that string
          // would route calls to the wrong server method.
          AdpgcAgentServiceGrpc.getProcessResumeClusterActionMethod = getProcessResumeClusterActionMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest, io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "processResumeClusterAction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.CommonActionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("processResumeClusterAction"))
              .build();
        }
      }
    }
    // Returns the shared processResumeClusterAction descriptor.
    return getProcessResumeClusterActionMethod;
  }

  /**
   * Cache for the processResumePatroniAction descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
      io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse> getProcessResumePatroniActionMethod;

  /**
   * Takes the same CommonActionRequest as processResumeClusterAction but answers with
   * ResumePatroniResponse, so its response marshaller differs while its request marshaller parses
   * the same message type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processResumePatroniAction",
      requestType = io.arenadata.adpgc.grpc.common.Common.CommonActionRequest.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
      io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse> getProcessResumePatroniActionMethod() {
    // Reads the field once, so the check and the return refer to the same object.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest, io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse> getProcessResumePatroniActionMethod;
    // An already built descriptor skips the lock entirely.
    if ((getProcessResumePatroniActionMethod = AdpgcAgentServiceGrpc.getProcessResumePatroniActionMethod) == null) {
      // All descriptor construction in this class is guarded by this one monitor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Second test under the lock; it skips the build if a racing thread finished it first.
        if ((getProcessResumePatroniActionMethod = AdpgcAgentServiceGrpc.getProcessResumePatroniActionMethod) == null) {
          // Creates the processResumePatroniAction descriptor. The response marshaller parses
          // replies into ResumePatroniResponse, and the schema supplier resolves the method as
          // processResumePatroniAction inside the AdpgcAgentService service of the outer class's
          // file descriptor.
          AdpgcAgentServiceGrpc.getProcessResumePatroniActionMethod = getProcessResumePatroniActionMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest, io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "processResumePatroniAction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.CommonActionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("processResumePatroniAction"))
              .build();
        }
      }
    }
    // Returns the processResumePatroniAction descriptor.
    return getProcessResumePatroniActionMethod;
  }

  /**
   * Cache for the processPauseClusterAction descriptor, the third method that takes
   * CommonActionRequest.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
      io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse> getProcessPauseClusterActionMethod;

  /**
   * Maps CommonActionRequest to PauseClusterResponse under the name processPauseClusterAction.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processPauseClusterAction",
      requestType = io.arenadata.adpgc.grpc.common.Common.CommonActionRequest.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
      io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse> getProcessPauseClusterActionMethod() {
    // Snapshot of the volatile cache.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest, io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse> getProcessPauseClusterActionMethod;
    // The lock is needed only while the cache is still empty.
    if ((getProcessPauseClusterActionMethod = AdpgcAgentServiceGrpc.getProcessPauseClusterActionMethod) == null) {
      // Acquires the shared class monitor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks the field, because another thread may have published the descriptor before this
        // one got the lock.
        if ((getProcessPauseClusterActionMethod = AdpgcAgentServiceGrpc.getProcessPauseClusterActionMethod) == null) {
          // Builds the processPauseClusterAction descriptor. Its request side is identical to the
          // two sibling methods that also take CommonActionRequest. Its response side uses the
          // PauseClusterResponse default instance, so a reply encoded as any other message type
          // would be decoded against the wrong schema.
          AdpgcAgentServiceGrpc.getProcessPauseClusterActionMethod = getProcessPauseClusterActionMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.CommonActionRequest, io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "processPauseClusterAction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.CommonActionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("processPauseClusterAction"))
              .build();
        }
      }
    }
    // Returns the processPauseClusterAction descriptor.
    return getProcessPauseClusterActionMethod;
  }

  /**
   * Cache for the setActionProcessed descriptor, which replies with com.google.protobuf.Empty.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest,
      com.google.protobuf.Empty> getSetActionProcessedMethod;

  /**
   * The response type is Empty, so a successful call carries no data. Callers learn the outcome
   * only from the call's status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "setActionProcessed",
      requestType = io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest,
      com.google.protobuf.Empty> getSetActionProcessedMethod() {
    // Reads the cached descriptor into a local.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest, com.google.protobuf.Empty> getSetActionProcessedMethod;
    // Returns early once the descriptor exists.
    if ((getSetActionProcessedMethod = AdpgcAgentServiceGrpc.getSetActionProcessedMethod) == null) {
      // Takes the class-wide lock for the one-time build.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Makes sure the build happens only once under contention.
        if ((getSetActionProcessedMethod = AdpgcAgentServiceGrpc.getSetActionProcessedMethod) == null) {
          // Builds the setActionProcessed descriptor from SetActionProcessedRequest to Empty. The
          // response marshaller uses Empty.getDefaultInstance(), so the server implementation must
          // send an Empty message through onNext before onCompleted.
          AdpgcAgentServiceGrpc.getSetActionProcessedMethod = getSetActionProcessedMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "setActionProcessed"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("setActionProcessed"))
              .build();
        }
      }
    }
    // Returns the setActionProcessed descriptor.
    return getSetActionProcessedMethod;
  }

  /**
   * Cache for the getActionsList descriptor, which takes Empty and returns ActionsList.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.ActionsList> getGetActionsListMethod;

  /**
   * A request with no fields. Callers usually pass Empty.getDefaultInstance(), and every such
   * request encodes to the same bytes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getActionsList",
      requestType = com.google.protobuf.Empty.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.ActionsList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.ActionsList> getGetActionsListMethod() {
    // Volatile read into a local of the same name.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.ActionsList> getGetActionsListMethod;
    // Skips synchronization once the descriptor is cached.
    if ((getGetActionsListMethod = AdpgcAgentServiceGrpc.getGetActionsListMethod) == null) {
      // Locks the class, as the other getters do.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Second null test, done inside the lock.
        if ((getGetActionsListMethod = AdpgcAgentServiceGrpc.getGetActionsListMethod) == null) {
          // Creates the getActionsList descriptor. setSampledToLocalTracing(true), set on every
          // descriptor in this class, marks the method as eligible for sampling by gRPC's local
          // tracing. The request marshaller reads Empty, and the response marshaller reads
          // ActionsList.
          AdpgcAgentServiceGrpc.getGetActionsListMethod = getGetActionsListMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.ActionsList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getActionsList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.ActionsList.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("getActionsList"))
              .build();
        }
      }
    }
    // Returns the getActionsList descriptor.
    return getGetActionsListMethod;
  }

  /**
   * Cache for the getTopology descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.Topology> getGetTopologyMethod;

  /**
   * Takes Empty and returns Topology.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getTopology",
      requestType = com.google.protobuf.Empty.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.Topology.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.Topology> getGetTopologyMethod() {
    // Local snapshot, so the method reads the volatile field at most twice.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.Topology> getGetTopologyMethod;
    // Common case: the descriptor already exists.
    if ((getGetTopologyMethod = AdpgcAgentServiceGrpc.getGetTopologyMethod) == null) {
      // Blocks only during the first concurrent calls, while the descriptor is still null.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks the field now that the lock is held.
        if ((getGetTopologyMethod = AdpgcAgentServiceGrpc.getGetTopologyMethod) == null) {
          // Builds the getTopology descriptor. generateFullMethodName produces SERVICE_NAME +
          // "/getTopology", which is the same string the annotation above spells out as
          // SERVICE_NAME + '/' + "getTopology".
          AdpgcAgentServiceGrpc.getGetTopologyMethod = getGetTopologyMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.Topology>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getTopology"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.Topology.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("getTopology"))
              .build();
        }
      }
    }
    // Returns the getTopology descriptor.
    return getGetTopologyMethod;
  }

  /**
   * Cache for the getReplications descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.Replications> getGetReplicationsMethod;

  /**
   * Takes Empty and returns Replications.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getReplications",
      requestType = com.google.protobuf.Empty.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.Replications.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.Replications> getGetReplicationsMethod() {
    // Reads the shared field once.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.Replications> getGetReplicationsMethod;
    // Avoids the lock when the descriptor is cached.
    if ((getGetReplicationsMethod = AdpgcAgentServiceGrpc.getGetReplicationsMethod) == null) {
      // Synchronizes on the class object.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Tests the field again under the lock.
        if ((getGetReplicationsMethod = AdpgcAgentServiceGrpc.getGetReplicationsMethod) == null) {
          // Builds the getReplications descriptor. If any builder step throws, nothing is
          // assigned, so the field stays null and a later call repeats the build instead of
          // caching a broken value.
          AdpgcAgentServiceGrpc.getGetReplicationsMethod = getGetReplicationsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.Replications>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getReplications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.Replications.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("getReplications"))
              .build();
        }
      }
    }
    // Returns the getReplications descriptor.
    return getGetReplicationsMethod;
  }

  /**
   * Cache for the getSystemMetrics descriptor. It is the only method in this service that takes
   * ClusterData.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.ClusterData,
      io.arenadata.adpgc.grpc.common.Common.SystemMetrics> getGetSystemMetricsMethod;

  /**
   * Maps a ClusterData request to a SystemMetrics response.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getSystemMetrics",
      requestType = io.arenadata.adpgc.grpc.common.Common.ClusterData.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.SystemMetrics.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.ClusterData,
      io.arenadata.adpgc.grpc.common.Common.SystemMetrics> getGetSystemMetricsMethod() {
    // Snapshot of the cache field.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.ClusterData, io.arenadata.adpgc.grpc.common.Common.SystemMetrics> getGetSystemMetricsMethod;
    // Returns at once when the field is set.
    if ((getGetSystemMetricsMethod = AdpgcAgentServiceGrpc.getGetSystemMetricsMethod) == null) {
      // One-time build under the class monitor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Guards against a second build by a thread that lost the race.
        if ((getGetSystemMetricsMethod = AdpgcAgentServiceGrpc.getGetSystemMetricsMethod) == null) {
          // Creates the getSystemMetrics descriptor with ClusterData and SystemMetrics
          // marshallers. Method id 10 in MethodHandlers casts incoming requests to ClusterData,
          // which holds only because this descriptor's request marshaller produces that type.
          AdpgcAgentServiceGrpc.getGetSystemMetricsMethod = getGetSystemMetricsMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.ClusterData, io.arenadata.adpgc.grpc.common.Common.SystemMetrics>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getSystemMetrics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.ClusterData.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.SystemMetrics.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("getSystemMetrics"))
              .build();
        }
      }
    }
    // Returns the getSystemMetrics descriptor.
    return getGetSystemMetricsMethod;
  }

  /**
   * Cache for the getGlobalConfig descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse> getGetGlobalConfigMethod;

  /**
   * Takes Empty and returns GetGlobalConfigResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getGlobalConfig",
      requestType = com.google.protobuf.Empty.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse> getGetGlobalConfigMethod() {
    // Volatile read into the local.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse> getGetGlobalConfigMethod;
    // A set field means the descriptor was completely built and published.
    if ((getGetGlobalConfigMethod = AdpgcAgentServiceGrpc.getGetGlobalConfigMethod) == null) {
      // Enters the shared lock.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Checks the field again, now under the lock.
        if ((getGetGlobalConfigMethod = AdpgcAgentServiceGrpc.getGetGlobalConfigMethod) == null) {
          // Builds the getGlobalConfig descriptor. Its response marshaller uses the
          // GetGlobalConfigResponse default instance, and its request side reads Empty.
          AdpgcAgentServiceGrpc.getGetGlobalConfigMethod = getGetGlobalConfigMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getGlobalConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("getGlobalConfig"))
              .build();
        }
      }
    }
    // Returns the getGlobalConfig descriptor.
    return getGetGlobalConfigMethod;
  }

  /**
   * Cache for the getPostgreSqlParams descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest,
      io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams> getGetPostgreSqlParamsMethod;

  /**
   * Maps GetPostgreSqlParamsRequest to PostgreSqlParams. The wire name is getPostgreSqlParams,
   * while the matching id constant is spelled METHODID_GET_POSTGRE_SQL_PARAMS.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getPostgreSqlParams",
      requestType = io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest,
      io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams> getGetPostgreSqlParamsMethod() {
    // Local snapshot of the cache.
    io.grpc.MethodDescriptor<io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest, io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams> getGetPostgreSqlParamsMethod;
    // Returns early when the descriptor is already built.
    if ((getGetPostgreSqlParamsMethod = AdpgcAgentServiceGrpc.getGetPostgreSqlParamsMethod) == null) {
      // Serializes the first construction.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks inside the lock.
        if ((getGetPostgreSqlParamsMethod = AdpgcAgentServiceGrpc.getGetPostgreSqlParamsMethod) == null) {
          // Builds the getPostgreSqlParams descriptor. Both marshallers come from default
          // instances, so parsing produces new GetPostgreSqlParamsRequest and PostgreSqlParams
          // messages and leaves the default instances unchanged.
          AdpgcAgentServiceGrpc.getGetPostgreSqlParamsMethod = getGetPostgreSqlParamsMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest, io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "getPostgreSqlParams"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("getPostgreSqlParams"))
              .build();
        }
      }
    }
    // Returns the getPostgreSqlParams descriptor.
    return getGetPostgreSqlParamsMethod;
  }

  /**
   * Cache for the cleanupArchiveSettings descriptor. It is the only method here whose request and
   * response are both com.google.protobuf.Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCleanupArchiveSettingsMethod;

  /**
   * Empty in both directions: the call sends no data and gets none back, so its outcome is the
   * final status alone.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "cleanupArchiveSettings",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCleanupArchiveSettingsMethod() {
    // Reads the field once.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getCleanupArchiveSettingsMethod;
    // Skips the lock when cached.
    if ((getCleanupArchiveSettingsMethod = AdpgcAgentServiceGrpc.getCleanupArchiveSettingsMethod) == null) {
      // Class-level lock, shared with the other getters.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Second check under the lock.
        if ((getCleanupArchiveSettingsMethod = AdpgcAgentServiceGrpc.getCleanupArchiveSettingsMethod) == null) {
          // Builds the cleanupArchiveSettings descriptor with two Empty marshallers. It differs
          // from the other methods only by its name, so that string is what keeps its calls apart
          // from theirs on the wire.
          AdpgcAgentServiceGrpc.getCleanupArchiveSettingsMethod = getCleanupArchiveSettingsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "cleanupArchiveSettings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("cleanupArchiveSettings"))
              .build();
        }
      }
    }
    // Returns the cleanupArchiveSettings descriptor.
    return getCleanupArchiveSettingsMethod;
  }

  /**
   * Cache for the applyArchiveSettings descriptor, whose request type comes from
   * io.arenadata.adbm.grpc.common.AdbmCommon instead of the Common message set used above.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest,
      com.google.protobuf.Empty> getApplyArchiveSettingsMethod;

  /**
   * Maps ApplyArchiveSettingsRequest to Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "applyArchiveSettings",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest,
      com.google.protobuf.Empty> getApplyArchiveSettingsMethod() {
    // Snapshot of the volatile cache.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest, com.google.protobuf.Empty> getApplyArchiveSettingsMethod;
    // Returns at once when already built.
    if ((getApplyArchiveSettingsMethod = AdpgcAgentServiceGrpc.getApplyArchiveSettingsMethod) == null) {
      // Acquires the class monitor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks the field after acquiring the lock.
        if ((getApplyArchiveSettingsMethod = AdpgcAgentServiceGrpc.getApplyArchiveSettingsMethod) == null) {
          // Builds the applyArchiveSettings descriptor. The request marshaller parses into
          // AdbmCommon.ApplyArchiveSettingsRequest, so clients must build that exact Java type;
          // the stub signatures enforce this at compile time.
          AdpgcAgentServiceGrpc.getApplyArchiveSettingsMethod = getApplyArchiveSettingsMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "applyArchiveSettings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("applyArchiveSettings"))
              .build();
        }
      }
    }
    // Returns the applyArchiveSettings descriptor.
    return getApplyArchiveSettingsMethod;
  }

  /**
   * Cache for the restartAdpgCluster descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest,
      com.google.protobuf.Empty> getRestartAdpgClusterMethod;

  /**
   * Maps AdbmCommon.RestartAdpgClusterRequest to Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "restartAdpgCluster",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest,
      com.google.protobuf.Empty> getRestartAdpgClusterMethod() {
    // Local copy of the field.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest, com.google.protobuf.Empty> getRestartAdpgClusterMethod;
    // Fast exit for an existing descriptor.
    if ((getRestartAdpgClusterMethod = AdpgcAgentServiceGrpc.getRestartAdpgClusterMethod) == null) {
      // Enters the shared lock.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Checks again while holding the lock.
        if ((getRestartAdpgClusterMethod = AdpgcAgentServiceGrpc.getRestartAdpgClusterMethod) == null) {
          // Builds the restartAdpgCluster descriptor. Success returns Empty, so any detail about
          // the result has to travel in the call's status.
          AdpgcAgentServiceGrpc.getRestartAdpgClusterMethod = getRestartAdpgClusterMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "restartAdpgCluster"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("restartAdpgCluster"))
              .build();
        }
      }
    }
    // Returns the restartAdpgCluster descriptor.
    return getRestartAdpgClusterMethod;
  }

  /**
   * Cache for the updateAdpgConfigFiles descriptor, the first of seven methods that map
   * AdbmCommon.EmptyRequest to com.google.protobuf.Empty.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getUpdateAdpgConfigFilesMethod;

  /**
   * The request type is AdbmCommon.EmptyRequest, a different Java class from
   * com.google.protobuf.Empty, so the two cannot be passed in place of each other in stub calls.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "updateAdpgConfigFiles",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getUpdateAdpgConfigFilesMethod() {
    // Reads the cache once.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty> getUpdateAdpgConfigFilesMethod;
    // Returns without locking when set.
    if ((getUpdateAdpgConfigFilesMethod = AdpgcAgentServiceGrpc.getUpdateAdpgConfigFilesMethod) == null) {
      // Locks the class for the build.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Second null check inside the lock.
        if ((getUpdateAdpgConfigFilesMethod = AdpgcAgentServiceGrpc.getUpdateAdpgConfigFilesMethod) == null) {
          // Builds the updateAdpgConfigFiles descriptor. It has the same request and response
          // types as pauseAdpgCluster, resumeAdpgCluster, patroniHealthCheck, awaitClusterHealth,
          // pauseAdpgPatroni and resumeAdpgPatroni. Only the method name separates these seven, so
          // the string here must stay unique.
          AdpgcAgentServiceGrpc.getUpdateAdpgConfigFilesMethod = getUpdateAdpgConfigFilesMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "updateAdpgConfigFiles"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("updateAdpgConfigFiles"))
              .build();
        }
      }
    }
    // Returns the updateAdpgConfigFiles descriptor.
    return getUpdateAdpgConfigFilesMethod;
  }

  /**
   * Cache for the pauseAdpgCluster descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getPauseAdpgClusterMethod;

  /**
   * Maps EmptyRequest to Empty under the name pauseAdpgCluster.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "pauseAdpgCluster",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getPauseAdpgClusterMethod() {
    // Volatile read into the local.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty> getPauseAdpgClusterMethod;
    // Skips the lock once cached.
    if ((getPauseAdpgClusterMethod = AdpgcAgentServiceGrpc.getPauseAdpgClusterMethod) == null) {
      // Class-level synchronization.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks after acquiring the lock.
        if ((getPauseAdpgClusterMethod = AdpgcAgentServiceGrpc.getPauseAdpgClusterMethod) == null) {
          // Builds the pauseAdpgCluster descriptor. Its marshallers match those of the other
          // EmptyRequest methods, and its full name is SERVICE_NAME + "/pauseAdpgCluster".
          AdpgcAgentServiceGrpc.getPauseAdpgClusterMethod = getPauseAdpgClusterMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "pauseAdpgCluster"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("pauseAdpgCluster"))
              .build();
        }
      }
    }
    // Returns the pauseAdpgCluster descriptor.
    return getPauseAdpgClusterMethod;
  }

  /**
   * Cache for the resumeAdpgCluster descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getResumeAdpgClusterMethod;

  /**
   * Maps EmptyRequest to Empty under the name resumeAdpgCluster.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "resumeAdpgCluster",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getResumeAdpgClusterMethod() {
    // Snapshot of the field.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty> getResumeAdpgClusterMethod;
    // Cached path.
    if ((getResumeAdpgClusterMethod = AdpgcAgentServiceGrpc.getResumeAdpgClusterMethod) == null) {
      // Takes the shared monitor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Checks again under the lock.
        if ((getResumeAdpgClusterMethod = AdpgcAgentServiceGrpc.getResumeAdpgClusterMethod) == null) {
          // Builds the resumeAdpgCluster descriptor. The schema supplier resolves it as
          // resumeAdpgCluster within the AdpgcAgentService service.
          AdpgcAgentServiceGrpc.getResumeAdpgClusterMethod = getResumeAdpgClusterMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "resumeAdpgCluster"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("resumeAdpgCluster"))
              .build();
        }
      }
    }
    // Returns the resumeAdpgCluster descriptor.
    return getResumeAdpgClusterMethod;
  }

  /**
   * Cache for the patroniHealthCheck descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getPatroniHealthCheckMethod;

  /**
   * Maps EmptyRequest to Empty. The call returns no payload, so a caller reads the outcome from
   * the status alone.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "patroniHealthCheck",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getPatroniHealthCheckMethod() {
    // Reads the cache into a local.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty> getPatroniHealthCheckMethod;
    // Returns directly when cached.
    if ((getPatroniHealthCheckMethod = AdpgcAgentServiceGrpc.getPatroniHealthCheckMethod) == null) {
      // Enters the class monitor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Second check, made while the lock is held.
        if ((getPatroniHealthCheckMethod = AdpgcAgentServiceGrpc.getPatroniHealthCheckMethod) == null) {
          // Builds the patroniHealthCheck descriptor with EmptyRequest and Empty marshallers.
          AdpgcAgentServiceGrpc.getPatroniHealthCheckMethod = getPatroniHealthCheckMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "patroniHealthCheck"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("patroniHealthCheck"))
              .build();
        }
      }
    }
    // Returns the patroniHealthCheck descriptor.
    return getPatroniHealthCheckMethod;
  }

  /**
   * Cache for the checkPatroniProcessState descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.PatroniProcessState> getCheckPatroniProcessStateMethod;

  /**
   * Takes com.google.protobuf.Empty, not AdbmCommon.EmptyRequest, and returns PatroniProcessState.
   * Its request type therefore differs from that of patroniHealthCheck even though both send no
   * data.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "checkPatroniProcessState",
      requestType = com.google.protobuf.Empty.class,
      responseType = io.arenadata.adpgc.grpc.common.Common.PatroniProcessState.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      io.arenadata.adpgc.grpc.common.Common.PatroniProcessState> getCheckPatroniProcessStateMethod() {
    // Local snapshot.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.PatroniProcessState> getCheckPatroniProcessStateMethod;
    // Returns without locking when set.
    if ((getCheckPatroniProcessStateMethod = AdpgcAgentServiceGrpc.getCheckPatroniProcessStateMethod) == null) {
      // Locks the class.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks under the lock.
        if ((getCheckPatroniProcessStateMethod = AdpgcAgentServiceGrpc.getCheckPatroniProcessStateMethod) == null) {
          // Builds the checkPatroniProcessState descriptor with an Empty request marshaller and a
          // PatroniProcessState response marshaller.
          AdpgcAgentServiceGrpc.getCheckPatroniProcessStateMethod = getCheckPatroniProcessStateMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, io.arenadata.adpgc.grpc.common.Common.PatroniProcessState>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "checkPatroniProcessState"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adpgc.grpc.common.Common.PatroniProcessState.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("checkPatroniProcessState"))
              .build();
        }
      }
    }
    // Returns the checkPatroniProcessState descriptor.
    return getCheckPatroniProcessStateMethod;
  }

  /**
   * Cache for the awaitClusterHealth descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getAwaitClusterHealthMethod;

  /**
   * Maps EmptyRequest to Empty. Any deadline on the call comes from the stub's CallOptions,
   * because this descriptor sets none.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "awaitClusterHealth",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getAwaitClusterHealthMethod() {
    // Reads the field once.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty> getAwaitClusterHealthMethod;
    // Fast path for a built descriptor.
    if ((getAwaitClusterHealthMethod = AdpgcAgentServiceGrpc.getAwaitClusterHealthMethod) == null) {
      // Enters the shared lock.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks after the lock is acquired.
        if ((getAwaitClusterHealthMethod = AdpgcAgentServiceGrpc.getAwaitClusterHealthMethod) == null) {
          // Builds the awaitClusterHealth descriptor. Like the other six EmptyRequest methods, it
          // is identified only by its name string.
          AdpgcAgentServiceGrpc.getAwaitClusterHealthMethod = getAwaitClusterHealthMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "awaitClusterHealth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("awaitClusterHealth"))
              .build();
        }
      }
    }
    // Returns the awaitClusterHealth descriptor.
    return getAwaitClusterHealthMethod;
  }

  /**
   * Cache for the pauseAdpgPatroni descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getPauseAdpgPatroniMethod;

  /**
   * Maps EmptyRequest to Empty under the name pauseAdpgPatroni.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "pauseAdpgPatroni",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getPauseAdpgPatroniMethod() {
    // Volatile read into the local.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty> getPauseAdpgPatroniMethod;
    // Skips the lock when cached.
    if ((getPauseAdpgPatroniMethod = AdpgcAgentServiceGrpc.getPauseAdpgPatroniMethod) == null) {
      // Class-level lock.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Second check under the lock.
        if ((getPauseAdpgPatroniMethod = AdpgcAgentServiceGrpc.getPauseAdpgPatroniMethod) == null) {
          // Builds the pauseAdpgPatroni descriptor.
          AdpgcAgentServiceGrpc.getPauseAdpgPatroniMethod = getPauseAdpgPatroniMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "pauseAdpgPatroni"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("pauseAdpgPatroni"))
              .build();
        }
      }
    }
    // Returns the pauseAdpgPatroni descriptor.
    return getPauseAdpgPatroniMethod;
  }

  /**
   * Cache for the resumeAdpgPatroni descriptor, the last of the 24.
   */
  private static volatile io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getResumeAdpgPatroniMethod;

  /**
   * Maps EmptyRequest to Empty under the name resumeAdpgPatroni.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "resumeAdpgPatroni",
      requestType = io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
      com.google.protobuf.Empty> getResumeAdpgPatroniMethod() {
    // Snapshot of the cache.
    io.grpc.MethodDescriptor<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty> getResumeAdpgPatroniMethod;
    // Returns at once when the field is set.
    if ((getResumeAdpgPatroniMethod = AdpgcAgentServiceGrpc.getResumeAdpgPatroniMethod) == null) {
      // Acquires the class monitor.
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rechecks inside the lock.
        if ((getResumeAdpgPatroniMethod = AdpgcAgentServiceGrpc.getResumeAdpgPatroniMethod) == null) {
          // Builds the resumeAdpgPatroni descriptor. It is also the last one added in
          // getServiceDescriptor and in bindService, and it has id 23.
          AdpgcAgentServiceGrpc.getResumeAdpgPatroniMethod = getResumeAdpgPatroniMethod =
              io.grpc.MethodDescriptor.<io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "resumeAdpgPatroni"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new AdpgcAgentServiceMethodDescriptorSupplier("resumeAdpgPatroni"))
              .build();
        }
      }
    }
    // Returns the resumeAdpgPatroni descriptor.
    return getResumeAdpgPatroniMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AdpgcAgentServiceStub newStub(io.grpc.Channel channel) {
    // An anonymous factory is needed because the stub constructor is private. AbstractStub.newStub
    // calls this factory with the channel and default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<AdpgcAgentServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AdpgcAgentServiceStub>() {
        // Called back by the base class with the channel and options it chose.
        @java.lang.Override
        public AdpgcAgentServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Wraps the channel and options in a new async stub.
          return new AdpgcAgentServiceStub(channel, callOptions);
        }
      };
    // Passes the factory to the base class, which returns a stub bound to channel with default
    // options.
    return AdpgcAgentServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AdpgcAgentServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for blocking stubs; it works the same way as the async factory above.
    io.grpc.stub.AbstractStub.StubFactory<AdpgcAgentServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AdpgcAgentServiceBlockingStub>() {
        // Called back by the base class to create the blocking stub.
        @java.lang.Override
        public AdpgcAgentServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Builds the blocking stub over the given channel and options.
          return new AdpgcAgentServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub with default CallOptions; callers can add a deadline through the
    // base stub's with methods.
    return AdpgcAgentServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AdpgcAgentServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for future stubs, which have a private constructor like the other two stub kinds.
    io.grpc.stub.AbstractStub.StubFactory<AdpgcAgentServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AdpgcAgentServiceFutureStub>() {
        // Called back by the base class to create the future stub.
        @java.lang.Override
        public AdpgcAgentServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Builds the future stub over the given channel and options.
          return new AdpgcAgentServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub bound to channel with default options.
    return AdpgcAgentServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for server implementations. Subclasses override the methods they support, and
   * bindService registers all 24 so that each incoming call reaches its override through
   * MethodHandlers. Each default body answers with an UNIMPLEMENTED status instead of throwing, so
   * a partial implementation still ends every call it does not handle.
   */
  public static abstract class AdpgcAgentServiceImplBase implements io.grpc.BindableService {

    /**
     * An override must end the call on responseObserver, either with exactly one onNext followed
     * by onCompleted, or with onError. A unary call that is never ended stays open until the
     * client's deadline or cancellation.
     */
    public void processSwitchoverAction(io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse> responseObserver) {
      // asyncUnimplementedUnaryCall sends UNIMPLEMENTED with the method's full name to the caller.
      // It needs the descriptor only to build the error message.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessSwitchoverActionMethod(), responseObserver);
    }

    /**
     * Default: processFailoverAction calls fail with UNIMPLEMENTED until this method is
     * overridden.
     */
    public void processFailoverAction(io.arenadata.adpgc.grpc.common.Common.FailoverRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.FailoverResponse> responseObserver) {
      // Reports UNIMPLEMENTED for processFailoverAction.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessFailoverActionMethod(), responseObserver);
    }

    /**
     * Default handler for processReinitAction; it ignores the ReinitRequest.
     */
    public void processReinitAction(io.arenadata.adpgc.grpc.common.Common.ReinitRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ReinitResponse> responseObserver) {
      // Reports UNIMPLEMENTED for processReinitAction.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessReinitActionMethod(), responseObserver);
    }

    /**
     * Default for processResumeClusterAction. Subclasses receive the same CommonActionRequest type
     * here as in the two other methods that take it.
     */
    public void processResumeClusterAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse> responseObserver) {
      // Reports UNIMPLEMENTED for processResumeClusterAction.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessResumeClusterActionMethod(), responseObserver);
    }

    /**
     * Default for processResumePatroniAction; any override must reply with a
     * ResumePatroniResponse.
     */
    public void processResumePatroniAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse> responseObserver) {
      // Reports UNIMPLEMENTED for processResumePatroniAction.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessResumePatroniActionMethod(), responseObserver);
    }

    /**
     * Default for processPauseClusterAction; any override must reply with a PauseClusterResponse.
     */
    public void processPauseClusterAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse> responseObserver) {
      // Reports UNIMPLEMENTED for processPauseClusterAction.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessPauseClusterActionMethod(), responseObserver);
    }

    /**
     * Default for setActionProcessed. An override signals success by sending an Empty message and
     * then completing.
     */
    public void setActionProcessed(io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for setActionProcessed.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetActionProcessedMethod(), responseObserver);
    }

    /**
     * Default for getActionsList, which receives an Empty request.
     */
    public void getActionsList(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ActionsList> responseObserver) {
      // Reports UNIMPLEMENTED for getActionsList.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetActionsListMethod(), responseObserver);
    }

    /**
     * Default for getTopology.
     */
    public void getTopology(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.Topology> responseObserver) {
      // Reports UNIMPLEMENTED for getTopology.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTopologyMethod(), responseObserver);
    }

    /**
     * Default for getReplications.
     */
    public void getReplications(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.Replications> responseObserver) {
      // Reports UNIMPLEMENTED for getReplications.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetReplicationsMethod(), responseObserver);
    }

    /**
     * Default for getSystemMetrics, which receives a ClusterData request.
     */
    public void getSystemMetrics(io.arenadata.adpgc.grpc.common.Common.ClusterData request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.SystemMetrics> responseObserver) {
      // Reports UNIMPLEMENTED for getSystemMetrics.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSystemMetricsMethod(), responseObserver);
    }

    /**
     * Default for getGlobalConfig.
     */
    public void getGlobalConfig(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse> responseObserver) {
      // Reports UNIMPLEMENTED for getGlobalConfig.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetGlobalConfigMethod(), responseObserver);
    }

    /**
     * Default for getPostgreSqlParams.
     */
    public void getPostgreSqlParams(io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams> responseObserver) {
      // Reports UNIMPLEMENTED for getPostgreSqlParams.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPostgreSqlParamsMethod(), responseObserver);
    }

    /**
     * Default for cleanupArchiveSettings; the call has Empty in both directions.
     */
    public void cleanupArchiveSettings(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for cleanupArchiveSettings.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCleanupArchiveSettingsMethod(), responseObserver);
    }

    /**
     * Default for applyArchiveSettings, whose request type comes from AdbmCommon.
     */
    public void applyArchiveSettings(io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for applyArchiveSettings.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getApplyArchiveSettingsMethod(), responseObserver);
    }

    /**
     * Default for restartAdpgCluster.
     */
    public void restartAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for restartAdpgCluster.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRestartAdpgClusterMethod(), responseObserver);
    }

    /**
     * Default for updateAdpgConfigFiles.
     */
    public void updateAdpgConfigFiles(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for updateAdpgConfigFiles.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateAdpgConfigFilesMethod(), responseObserver);
    }

    /**
     * Default for pauseAdpgCluster.
     */
    public void pauseAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for pauseAdpgCluster.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPauseAdpgClusterMethod(), responseObserver);
    }

    /**
     * Default for resumeAdpgCluster.
     */
    public void resumeAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for resumeAdpgCluster.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResumeAdpgClusterMethod(), responseObserver);
    }

    /**
     * Default for patroniHealthCheck.
     */
    public void patroniHealthCheck(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for patroniHealthCheck.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPatroniHealthCheckMethod(), responseObserver);
    }

    /**
     * Default for checkPatroniProcessState, which receives com.google.protobuf.Empty, not
     * EmptyRequest.
     */
    public void checkPatroniProcessState(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PatroniProcessState> responseObserver) {
      // Reports UNIMPLEMENTED for checkPatroniProcessState.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckPatroniProcessStateMethod(), responseObserver);
    }

    /**
     * Default for awaitClusterHealth.
     */
    public void awaitClusterHealth(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for awaitClusterHealth.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAwaitClusterHealthMethod(), responseObserver);
    }

    /**
     * Default for pauseAdpgPatroni.
     */
    public void pauseAdpgPatroni(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for pauseAdpgPatroni.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPauseAdpgPatroniMethod(), responseObserver);
    }

    /**
     * Default for resumeAdpgPatroni.
     */
    public void resumeAdpgPatroni(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Reports UNIMPLEMENTED for resumeAdpgPatroni.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResumeAdpgPatroniMethod(), responseObserver);
    }

    /**
     * Declared final, so subclasses cannot change how methods are registered. The service
     * definition starts from getServiceDescriptor, so it covers the same 24 descriptors that
     * reflection sees.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Each addMethod entry pairs a descriptor with an asyncUnaryCall handler that holds this
      // object and a METHODID constant. The constant selects the switch case that casts the
      // request and calls the matching method. The getter, the type arguments and the constant in
      // an entry must all name the same RPC; a mismatch would send calls to the wrong method or
      // fail a cast at run time.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getProcessSwitchoverActionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest,
                io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse>(
                  this, METHODID_PROCESS_SWITCHOVER_ACTION)))
          .addMethod(
            getProcessFailoverActionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.FailoverRequest,
                io.arenadata.adpgc.grpc.common.Common.FailoverResponse>(
                  this, METHODID_PROCESS_FAILOVER_ACTION)))
          .addMethod(
            getProcessReinitActionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.ReinitRequest,
                io.arenadata.adpgc.grpc.common.Common.ReinitResponse>(
                  this, METHODID_PROCESS_REINIT_ACTION)))
          .addMethod(
            getProcessResumeClusterActionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
                io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse>(
                  this, METHODID_PROCESS_RESUME_CLUSTER_ACTION)))
          .addMethod(
            getProcessResumePatroniActionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
                io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse>(
                  this, METHODID_PROCESS_RESUME_PATRONI_ACTION)))
          .addMethod(
            getProcessPauseClusterActionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.CommonActionRequest,
                io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse>(
                  this, METHODID_PROCESS_PAUSE_CLUSTER_ACTION)))
          .addMethod(
            getSetActionProcessedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_SET_ACTION_PROCESSED)))
          .addMethod(
            getGetActionsListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                io.arenadata.adpgc.grpc.common.Common.ActionsList>(
                  this, METHODID_GET_ACTIONS_LIST)))
          .addMethod(
            getGetTopologyMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                io.arenadata.adpgc.grpc.common.Common.Topology>(
                  this, METHODID_GET_TOPOLOGY)))
          .addMethod(
            getGetReplicationsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                io.arenadata.adpgc.grpc.common.Common.Replications>(
                  this, METHODID_GET_REPLICATIONS)))
          .addMethod(
            getGetSystemMetricsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.ClusterData,
                io.arenadata.adpgc.grpc.common.Common.SystemMetrics>(
                  this, METHODID_GET_SYSTEM_METRICS)))
          .addMethod(
            getGetGlobalConfigMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse>(
                  this, METHODID_GET_GLOBAL_CONFIG)))
          .addMethod(
            getGetPostgreSqlParamsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest,
                io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams>(
                  this, METHODID_GET_POSTGRE_SQL_PARAMS)))
          .addMethod(
            getCleanupArchiveSettingsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                com.google.protobuf.Empty>(
                  this, METHODID_CLEANUP_ARCHIVE_SETTINGS)))
          .addMethod(
            getApplyArchiveSettingsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_APPLY_ARCHIVE_SETTINGS)))
          .addMethod(
            getRestartAdpgClusterMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_RESTART_ADPG_CLUSTER)))
          .addMethod(
            getUpdateAdpgConfigFilesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_UPDATE_ADPG_CONFIG_FILES)))
          .addMethod(
            getPauseAdpgClusterMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_PAUSE_ADPG_CLUSTER)))
          .addMethod(
            getResumeAdpgClusterMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_RESUME_ADPG_CLUSTER)))
          .addMethod(
            getPatroniHealthCheckMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_PATRONI_HEALTH_CHECK)))
          .addMethod(
            getCheckPatroniProcessStateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                io.arenadata.adpgc.grpc.common.Common.PatroniProcessState>(
                  this, METHODID_CHECK_PATRONI_PROCESS_STATE)))
          .addMethod(
            getAwaitClusterHealthMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_AWAIT_CLUSTER_HEALTH)))
          .addMethod(
            getPauseAdpgPatroniMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_PAUSE_ADPG_PATRONI)))
          .addMethod(
            getResumeAdpgPatroniMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_RESUME_ADPG_PATRONI)))
          .build();
    }
  }

  /**
   * Asynchronous client. Each method starts a call and returns at once, and the single reply or
   * the error later arrives on the given StreamObserver on a gRPC thread.
   */
  public static final class AdpgcAgentServiceStub extends io.grpc.stub.AbstractAsyncStub<AdpgcAgentServiceStub> {
    /**
     * Private, so instances come only from newStub or from build when the options change.
     */
    private AdpgcAgentServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options in the base stub, where getChannel and getCallOptions read
      // them back.
      super(channel, callOptions);
    }

    /**
     * The base stub's with methods call build to make a copy with new CallOptions over the same
     * channel; the original stub keeps its old options.
     */
    @java.lang.Override
    protected AdpgcAgentServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Creates the copy that carries the new options.
      return new AdpgcAgentServiceStub(channel, callOptions);
    }

    /**
     * Every call creates a new ClientCall, so a stub can serve many calls at once. asyncUnaryCall
     * sends the request, half-closes the call and routes the reply to responseObserver.
     */
    public void processSwitchoverAction(io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse> responseObserver) {
      // Uses the cached processSwitchoverAction descriptor and this stub's options, including any
      // deadline.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProcessSwitchoverActionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async processFailoverAction call.
     */
    public void processFailoverAction(io.arenadata.adpgc.grpc.common.Common.FailoverRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.FailoverResponse> responseObserver) {
      // A new ClientCall for processFailoverAction; the FailoverResponse or the error goes to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProcessFailoverActionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async processReinitAction call.
     */
    public void processReinitAction(io.arenadata.adpgc.grpc.common.Common.ReinitRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ReinitResponse> responseObserver) {
      // A new ClientCall for processReinitAction.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProcessReinitActionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async processResumeClusterAction call, taking a CommonActionRequest.
     */
    public void processResumeClusterAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse> responseObserver) {
      // A new ClientCall for processResumeClusterAction.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProcessResumeClusterActionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async processResumePatroniAction call.
     */
    public void processResumePatroniAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse> responseObserver) {
      // A new ClientCall for processResumePatroniAction.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProcessResumePatroniActionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async processPauseClusterAction call.
     */
    public void processPauseClusterAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse> responseObserver) {
      // A new ClientCall for processPauseClusterAction.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProcessPauseClusterActionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async setActionProcessed call; on success the observer receives a single Empty and then
     * onCompleted.
     */
    public void setActionProcessed(io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for setActionProcessed.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetActionProcessedMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getActionsList call.
     */
    public void getActionsList(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ActionsList> responseObserver) {
      // A new ClientCall for getActionsList.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetActionsListMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getTopology call.
     */
    public void getTopology(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.Topology> responseObserver) {
      // A new ClientCall for getTopology.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTopologyMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getReplications call.
     */
    public void getReplications(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.Replications> responseObserver) {
      // A new ClientCall for getReplications.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetReplicationsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getSystemMetrics call, taking a ClusterData request.
     */
    public void getSystemMetrics(io.arenadata.adpgc.grpc.common.Common.ClusterData request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.SystemMetrics> responseObserver) {
      // A new ClientCall for getSystemMetrics.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSystemMetricsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getGlobalConfig call.
     */
    public void getGlobalConfig(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse> responseObserver) {
      // A new ClientCall for getGlobalConfig.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGlobalConfigMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async getPostgreSqlParams call.
     */
    public void getPostgreSqlParams(io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams> responseObserver) {
      // A new ClientCall for getPostgreSqlParams.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPostgreSqlParamsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async cleanupArchiveSettings call.
     */
    public void cleanupArchiveSettings(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for cleanupArchiveSettings.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCleanupArchiveSettingsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async applyArchiveSettings call.
     */
    public void applyArchiveSettings(io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for applyArchiveSettings.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getApplyArchiveSettingsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async restartAdpgCluster call.
     */
    public void restartAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for restartAdpgCluster.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRestartAdpgClusterMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async updateAdpgConfigFiles call.
     */
    public void updateAdpgConfigFiles(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for updateAdpgConfigFiles.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateAdpgConfigFilesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async pauseAdpgCluster call.
     */
    public void pauseAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for pauseAdpgCluster.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPauseAdpgClusterMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async resumeAdpgCluster call.
     */
    public void resumeAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for resumeAdpgCluster.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResumeAdpgClusterMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async patroniHealthCheck call.
     */
    public void patroniHealthCheck(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for patroniHealthCheck.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPatroniHealthCheckMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async checkPatroniProcessState call.
     */
    public void checkPatroniProcessState(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PatroniProcessState> responseObserver) {
      // A new ClientCall for checkPatroniProcessState.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckPatroniProcessStateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async awaitClusterHealth call; the observer is not called until the server ends the call or
     * the deadline in the stub's options expires.
     */
    public void awaitClusterHealth(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for awaitClusterHealth.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAwaitClusterHealthMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async pauseAdpgPatroni call.
     */
    public void pauseAdpgPatroni(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for pauseAdpgPatroni.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPauseAdpgPatroniMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async resumeAdpgPatroni call.
     */
    public void resumeAdpgPatroni(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // A new ClientCall for resumeAdpgPatroni.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResumeAdpgPatroniMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each method waits on the calling thread for the reply and returns it, or
   * throws StatusRuntimeException when the call ends with a non-OK status.
   */
  public static final class AdpgcAgentServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<AdpgcAgentServiceBlockingStub> {
    /**
     * Private, so instances come only from newBlockingStub or from build.
     */
    private AdpgcAgentServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options in the base stub.
      super(channel, callOptions);
    }

    /**
     * Used by the base stub's with methods to copy this stub with new options.
     */
    @java.lang.Override
    protected AdpgcAgentServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Creates the copy over the same channel.
      return new AdpgcAgentServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the call itself from the channel, descriptor and options, then
     * waits for the SwitchoverResponse.
     */
    public io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse processSwitchoverAction(io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProcessSwitchoverActionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking processFailoverAction: waits for the FailoverResponse.
     */
    public io.arenadata.adpgc.grpc.common.Common.FailoverResponse processFailoverAction(io.arenadata.adpgc.grpc.common.Common.FailoverRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProcessFailoverActionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking processReinitAction: waits for the ReinitResponse.
     */
    public io.arenadata.adpgc.grpc.common.Common.ReinitResponse processReinitAction(io.arenadata.adpgc.grpc.common.Common.ReinitRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProcessReinitActionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking processResumeClusterAction: waits for the ResumeClusterResponse.
     */
    public io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse processResumeClusterAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProcessResumeClusterActionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking processResumePatroniAction: waits for the ResumePatroniResponse.
     */
    public io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse processResumePatroniAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProcessResumePatroniActionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking processPauseClusterAction: waits for the PauseClusterResponse.
     */
    public io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse processPauseClusterAction(io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProcessPauseClusterActionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking setActionProcessed. A normal return, carrying an Empty, means the call ended with
     * OK.
     */
    public com.google.protobuf.Empty setActionProcessed(io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSetActionProcessedMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getActionsList: waits for the ActionsList.
     */
    public io.arenadata.adpgc.grpc.common.Common.ActionsList getActionsList(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetActionsListMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getTopology: waits for the Topology.
     */
    public io.arenadata.adpgc.grpc.common.Common.Topology getTopology(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTopologyMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getReplications: waits for the Replications message.
     */
    public io.arenadata.adpgc.grpc.common.Common.Replications getReplications(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetReplicationsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getSystemMetrics: sends a ClusterData and waits for the SystemMetrics.
     */
    public io.arenadata.adpgc.grpc.common.Common.SystemMetrics getSystemMetrics(io.arenadata.adpgc.grpc.common.Common.ClusterData request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSystemMetricsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getGlobalConfig: waits for the GetGlobalConfigResponse.
     */
    public io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse getGlobalConfig(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetGlobalConfigMethod(), getCallOptions(), request);
    }

    /**
     * Blocking getPostgreSqlParams: waits for the PostgreSqlParams.
     */
    public io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams getPostgreSqlParams(io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPostgreSqlParamsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking cleanupArchiveSettings. A normal return means OK; any other status throws.
     */
    public com.google.protobuf.Empty cleanupArchiveSettings(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCleanupArchiveSettingsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking applyArchiveSettings.
     */
    public com.google.protobuf.Empty applyArchiveSettings(io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getApplyArchiveSettingsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking restartAdpgCluster.
     */
    public com.google.protobuf.Empty restartAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRestartAdpgClusterMethod(), getCallOptions(), request);
    }

    /**
     * Blocking updateAdpgConfigFiles.
     */
    public com.google.protobuf.Empty updateAdpgConfigFiles(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateAdpgConfigFilesMethod(), getCallOptions(), request);
    }

    /**
     * Blocking pauseAdpgCluster.
     */
    public com.google.protobuf.Empty pauseAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPauseAdpgClusterMethod(), getCallOptions(), request);
    }

    /**
     * Blocking resumeAdpgCluster.
     */
    public com.google.protobuf.Empty resumeAdpgCluster(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResumeAdpgClusterMethod(), getCallOptions(), request);
    }

    /**
     * Blocking patroniHealthCheck. Because the result is Empty, the only failure signal is the
     * exception.
     */
    public com.google.protobuf.Empty patroniHealthCheck(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPatroniHealthCheckMethod(), getCallOptions(), request);
    }

    /**
     * Blocking checkPatroniProcessState: waits for the PatroniProcessState.
     */
    public io.arenadata.adpgc.grpc.common.Common.PatroniProcessState checkPatroniProcessState(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckPatroniProcessStateMethod(), getCallOptions(), request);
    }

    /**
     * Blocking awaitClusterHealth. Without a deadline in the stub's options, the calling thread
     * waits for as long as the server keeps the call open.
     */
    public com.google.protobuf.Empty awaitClusterHealth(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAwaitClusterHealthMethod(), getCallOptions(), request);
    }

    /**
     * Blocking pauseAdpgPatroni.
     */
    public com.google.protobuf.Empty pauseAdpgPatroni(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPauseAdpgPatroniMethod(), getCallOptions(), request);
    }

    /**
     * Blocking resumeAdpgPatroni.
     */
    public com.google.protobuf.Empty resumeAdpgPatroni(io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResumeAdpgPatroniMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client. Each method returns a ListenableFuture that completes with the reply or fails
   * with a StatusRuntimeException, and cancelling the future cancels the underlying call.
   */
  public static final class AdpgcAgentServiceFutureStub extends io.grpc.stub.AbstractFutureStub<AdpgcAgentServiceFutureStub> {
    /**
     * Private, so instances come only from newFutureStub or from build.
     */
    private AdpgcAgentServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options in the base stub.
      super(channel, callOptions);
    }

    /**
     * Used by the base stub's with methods to copy this stub with new options.
     */
    @java.lang.Override
    protected AdpgcAgentServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Creates the copy over the same channel.
      return new AdpgcAgentServiceFutureStub(channel, callOptions);
    }

    /**
     * Starts the processSwitchoverAction call at once and returns its future without waiting.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse> processSwitchoverAction(
        io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest request) {
      // futureUnaryCall sends the request on a new ClientCall and completes the returned future
      // when the reply or the error arrives.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getProcessSwitchoverActionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style processFailoverAction.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.FailoverResponse> processFailoverAction(
        io.arenadata.adpgc.grpc.common.Common.FailoverRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getProcessFailoverActionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style processReinitAction.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.ReinitResponse> processReinitAction(
        io.arenadata.adpgc.grpc.common.Common.ReinitRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getProcessReinitActionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style processResumeClusterAction.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse> processResumeClusterAction(
        io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getProcessResumeClusterActionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style processResumePatroniAction.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse> processResumePatroniAction(
        io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getProcessResumePatroniActionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style processPauseClusterAction.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse> processPauseClusterAction(
        io.arenadata.adpgc.grpc.common.Common.CommonActionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getProcessPauseClusterActionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style setActionProcessed; the future yields Empty on success.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> setActionProcessed(
        io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetActionProcessedMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getActionsList.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.ActionsList> getActionsList(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetActionsListMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getTopology.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.Topology> getTopology(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTopologyMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getReplications.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.Replications> getReplications(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetReplicationsMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getSystemMetrics, taking a ClusterData request.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.SystemMetrics> getSystemMetrics(
        io.arenadata.adpgc.grpc.common.Common.ClusterData request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSystemMetricsMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getGlobalConfig.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse> getGlobalConfig(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGlobalConfigMethod(), getCallOptions()), request);
    }

    /**
     * Future-style getPostgreSqlParams.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams> getPostgreSqlParams(
        io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPostgreSqlParamsMethod(), getCallOptions()), request);
    }

    /**
     * Future-style cleanupArchiveSettings.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> cleanupArchiveSettings(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCleanupArchiveSettingsMethod(), getCallOptions()), request);
    }

    /**
     * Future-style applyArchiveSettings.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> applyArchiveSettings(
        io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getApplyArchiveSettingsMethod(), getCallOptions()), request);
    }

    /**
     * Future-style restartAdpgCluster.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> restartAdpgCluster(
        io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRestartAdpgClusterMethod(), getCallOptions()), request);
    }

    /**
     * Future-style updateAdpgConfigFiles.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> updateAdpgConfigFiles(
        io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateAdpgConfigFilesMethod(), getCallOptions()), request);
    }

    /**
     * Future-style pauseAdpgCluster.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> pauseAdpgCluster(
        io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPauseAdpgClusterMethod(), getCallOptions()), request);
    }

    /**
     * Future-style resumeAdpgCluster.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> resumeAdpgCluster(
        io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResumeAdpgClusterMethod(), getCallOptions()), request);
    }

    /**
     * Future-style patroniHealthCheck.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> patroniHealthCheck(
        io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPatroniHealthCheckMethod(), getCallOptions()), request);
    }

    /**
     * Future-style checkPatroniProcessState.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.arenadata.adpgc.grpc.common.Common.PatroniProcessState> checkPatroniProcessState(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckPatroniProcessStateMethod(), getCallOptions()), request);
    }

    /**
     * Future-style awaitClusterHealth. Cancelling the future ends the wait and cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> awaitClusterHealth(
        io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAwaitClusterHealthMethod(), getCallOptions()), request);
    }

    /**
     * Future-style pauseAdpgPatroni.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> pauseAdpgPatroni(
        io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPauseAdpgPatroniMethod(), getCallOptions()), request);
    }

    /**
     * Future-style resumeAdpgPatroni.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> resumeAdpgPatroni(
        io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResumeAdpgPatroniMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids run densely from 0 to 23, one per RPC in declaration order. bindService gives each id to a
   * MethodHandlers, and the unary invoke switch maps it back to a method. Adding an RPC needs a
   * new unique id, a new addMethod entry and a new switch case; a duplicate id would make two
   * methods call the same override.
   */
  private static final int METHODID_PROCESS_SWITCHOVER_ACTION = 0;
  /**
   * Selects processFailoverAction in MethodHandlers.
   */
  private static final int METHODID_PROCESS_FAILOVER_ACTION = 1;
  /**
   * Selects processReinitAction.
   */
  private static final int METHODID_PROCESS_REINIT_ACTION = 2;
  /**
   * Selects processResumeClusterAction.
   */
  private static final int METHODID_PROCESS_RESUME_CLUSTER_ACTION = 3;
  /**
   * Selects processResumePatroniAction.
   */
  private static final int METHODID_PROCESS_RESUME_PATRONI_ACTION = 4;
  /**
   * Selects processPauseClusterAction.
   */
  private static final int METHODID_PROCESS_PAUSE_CLUSTER_ACTION = 5;
  /**
   * Selects setActionProcessed.
   */
  private static final int METHODID_SET_ACTION_PROCESSED = 6;
  /**
   * Selects getActionsList.
   */
  private static final int METHODID_GET_ACTIONS_LIST = 7;
  /**
   * Selects getTopology.
   */
  private static final int METHODID_GET_TOPOLOGY = 8;
  /**
   * Selects getReplications.
   */
  private static final int METHODID_GET_REPLICATIONS = 9;
  /**
   * Selects getSystemMetrics, the only id whose case casts the request to ClusterData.
   */
  private static final int METHODID_GET_SYSTEM_METRICS = 10;
  /**
   * Selects getGlobalConfig.
   */
  private static final int METHODID_GET_GLOBAL_CONFIG = 11;
  /**
   * Selects getPostgreSqlParams.
   */
  private static final int METHODID_GET_POSTGRE_SQL_PARAMS = 12;
  /**
   * Selects cleanupArchiveSettings.
   */
  private static final int METHODID_CLEANUP_ARCHIVE_SETTINGS = 13;
  /**
   * Selects applyArchiveSettings.
   */
  private static final int METHODID_APPLY_ARCHIVE_SETTINGS = 14;
  /**
   * Selects restartAdpgCluster.
   */
  private static final int METHODID_RESTART_ADPG_CLUSTER = 15;
  /**
   * Selects updateAdpgConfigFiles.
   */
  private static final int METHODID_UPDATE_ADPG_CONFIG_FILES = 16;
  /**
   * Selects pauseAdpgCluster.
   */
  private static final int METHODID_PAUSE_ADPG_CLUSTER = 17;
  /**
   * Selects resumeAdpgCluster.
   */
  private static final int METHODID_RESUME_ADPG_CLUSTER = 18;
  /**
   * Selects patroniHealthCheck.
   */
  private static final int METHODID_PATRONI_HEALTH_CHECK = 19;
  /**
   * Selects checkPatroniProcessState.
   */
  private static final int METHODID_CHECK_PATRONI_PROCESS_STATE = 20;
  /**
   * Selects awaitClusterHealth.
   */
  private static final int METHODID_AWAIT_CLUSTER_HEALTH = 21;
  /**
   * Selects pauseAdpgPatroni.
   */
  private static final int METHODID_PAUSE_ADPG_PATRONI = 22;
  /**
   * Highest id, 23, selecting resumeAdpgPatroni; the 24 ids fill the range 0 to 23 with no gaps.
   */
  private static final int METHODID_RESUME_ADPG_PATRONI = 23;

  /**
   * A single class serves every RPC. It implements all four ServerCalls handler interfaces, so any
   * ServerCalls factory accepts it, and the stored methodId picks the target at call time.
   * bindService passes it only to asyncUnaryCall, so only the unary invoke is ever reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object whose override receives the call; bindService passes this, so all
     * handlers share one implementation instance.
     */
    private final AdpgcAgentServiceImplBase serviceImpl;
    /**
     * One of the METHODID constants, fixed at construction.
     */
    private final int methodId;

    /**
     * Package-private, so only code in this package builds handlers, which in this file means only
     * bindService.
     */
    MethodHandlers(AdpgcAgentServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Dispatches one unary call. The unchecked casts hold because each id is paired in bindService
     * with the descriptor whose marshaller produces that request type. For example, id 10 casts
     * the request to ClusterData and calls getSystemMetrics.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case casts the request and observer to the types of one RPC, then breaks, so exactly
      // one service method runs per call.
      switch (methodId) {
        case METHODID_PROCESS_SWITCHOVER_ACTION:
          serviceImpl.processSwitchoverAction((io.arenadata.adpgc.grpc.common.Common.SwitchoverRequest) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.SwitchoverResponse>) responseObserver);
          break;
        case METHODID_PROCESS_FAILOVER_ACTION:
          serviceImpl.processFailoverAction((io.arenadata.adpgc.grpc.common.Common.FailoverRequest) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.FailoverResponse>) responseObserver);
          break;
        case METHODID_PROCESS_REINIT_ACTION:
          serviceImpl.processReinitAction((io.arenadata.adpgc.grpc.common.Common.ReinitRequest) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ReinitResponse>) responseObserver);
          break;
        case METHODID_PROCESS_RESUME_CLUSTER_ACTION:
          serviceImpl.processResumeClusterAction((io.arenadata.adpgc.grpc.common.Common.CommonActionRequest) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ResumeClusterResponse>) responseObserver);
          break;
        case METHODID_PROCESS_RESUME_PATRONI_ACTION:
          serviceImpl.processResumePatroniAction((io.arenadata.adpgc.grpc.common.Common.CommonActionRequest) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ResumePatroniResponse>) responseObserver);
          break;
        case METHODID_PROCESS_PAUSE_CLUSTER_ACTION:
          serviceImpl.processPauseClusterAction((io.arenadata.adpgc.grpc.common.Common.CommonActionRequest) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PauseClusterResponse>) responseObserver);
          break;
        case METHODID_SET_ACTION_PROCESSED:
          serviceImpl.setActionProcessed((io.arenadata.adpgc.grpc.common.Common.SetActionProcessedRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_ACTIONS_LIST:
          serviceImpl.getActionsList((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.ActionsList>) responseObserver);
          break;
        case METHODID_GET_TOPOLOGY:
          serviceImpl.getTopology((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.Topology>) responseObserver);
          break;
        case METHODID_GET_REPLICATIONS:
          serviceImpl.getReplications((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.Replications>) responseObserver);
          break;
        case METHODID_GET_SYSTEM_METRICS:
          serviceImpl.getSystemMetrics((io.arenadata.adpgc.grpc.common.Common.ClusterData) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.SystemMetrics>) responseObserver);
          break;
        case METHODID_GET_GLOBAL_CONFIG:
          serviceImpl.getGlobalConfig((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.GetGlobalConfigResponse>) responseObserver);
          break;
        case METHODID_GET_POSTGRE_SQL_PARAMS:
          serviceImpl.getPostgreSqlParams((io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams>) responseObserver);
          break;
        case METHODID_CLEANUP_ARCHIVE_SETTINGS:
          serviceImpl.cleanupArchiveSettings((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_APPLY_ARCHIVE_SETTINGS:
          serviceImpl.applyArchiveSettings((io.arenadata.adbm.grpc.common.AdbmCommon.ApplyArchiveSettingsRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_RESTART_ADPG_CLUSTER:
          serviceImpl.restartAdpgCluster((io.arenadata.adbm.grpc.common.AdbmCommon.RestartAdpgClusterRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_UPDATE_ADPG_CONFIG_FILES:
          serviceImpl.updateAdpgConfigFiles((io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_PAUSE_ADPG_CLUSTER:
          serviceImpl.pauseAdpgCluster((io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_RESUME_ADPG_CLUSTER:
          serviceImpl.resumeAdpgCluster((io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_PATRONI_HEALTH_CHECK:
          serviceImpl.patroniHealthCheck((io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CHECK_PATRONI_PROCESS_STATE:
          serviceImpl.checkPatroniProcessState((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<io.arenadata.adpgc.grpc.common.Common.PatroniProcessState>) responseObserver);
          break;
        case METHODID_AWAIT_CLUSTER_HEALTH:
          serviceImpl.awaitClusterHealth((io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_PAUSE_ADPG_PATRONI:
          serviceImpl.pauseAdpgPatroni((io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_RESUME_ADPG_PATRONI:
          serviceImpl.resumeAdpgPatroni((io.arenadata.adbm.grpc.common.AdbmCommon.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Reached only for an id with no case; none of the ids passed by bindService lead here.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Used by the client-streaming and bidirectional factories. This service declares no such
     * methods, so the switch has only its default case and any call throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC reflection and tools access to the protobuf schema. The file descriptor comes from
   * AdpgcAgentServiceOuterClass, and the service is looked up in it by the short name
   * AdpgcAgentService.
   */
  private static abstract class AdpgcAgentServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    AdpgcAgentServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the descriptor of the proto file that declares this service and its methods.
      return io.arenadata.adpgc.grpc.agent.AdpgcAgentServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Resolves the service by its short name, without the package prefix that SERVICE_NAME
      // carries. findServiceByName returns null if no service in the file has that name.
      return getFileDescriptor().findServiceByName("AdpgcAgentService");
    }
  }

  /**
   * Attached to the ServiceDescriptor as a whole; it adds nothing to the base lookups.
   */
  private static final class AdpgcAgentServiceFileDescriptorSupplier
      extends AdpgcAgentServiceBaseDescriptorSupplier {
    AdpgcAgentServiceFileDescriptorSupplier() {}
  }

  /**
   * One instance is attached to each MethodDescriptor. The stored name is resolved against the
   * service descriptor only when getMethodDescriptor is called.
   */
  private static final class AdpgcAgentServiceMethodDescriptorSupplier
      extends AdpgcAgentServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Must equal the proto method name exactly, for example processSwitchoverAction, because
     * findMethodByName returns null for an unknown name.
     */
    private final String methodName;

    AdpgcAgentServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Goes from the file to the service and then to the method by name, on every call; nothing
      // is cached here.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the ServiceDescriptor, set on the first call to getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked pattern and monitor as the method getters. While holding the lock
   * it calls all 24 getters, which re-enter the lock without blocking because Java monitors are
   * reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single volatile read for the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AdpgcAgentServiceGrpc.class) {
        // Rereads under the lock, because a racing thread may have built the descriptor meanwhile.
        result = serviceDescriptor;
        if (result == null) {
          // Builds the descriptor with the file-level schema supplier and every method descriptor,
          // all obtained through the getters so they are the same cached instances the stubs use.
          // A method left out here would be missing from reflection and would fail the service
          // definition check in bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new AdpgcAgentServiceFileDescriptorSupplier())
              .addMethod(getProcessSwitchoverActionMethod())
              .addMethod(getProcessFailoverActionMethod())
              .addMethod(getProcessReinitActionMethod())
              .addMethod(getProcessResumeClusterActionMethod())
              .addMethod(getProcessResumePatroniActionMethod())
              .addMethod(getProcessPauseClusterActionMethod())
              .addMethod(getSetActionProcessedMethod())
              .addMethod(getGetActionsListMethod())
              .addMethod(getGetTopologyMethod())
              .addMethod(getGetReplicationsMethod())
              .addMethod(getGetSystemMetricsMethod())
              .addMethod(getGetGlobalConfigMethod())
              .addMethod(getGetPostgreSqlParamsMethod())
              .addMethod(getCleanupArchiveSettingsMethod())
              .addMethod(getApplyArchiveSettingsMethod())
              .addMethod(getRestartAdpgClusterMethod())
              .addMethod(getUpdateAdpgConfigFilesMethod())
              .addMethod(getPauseAdpgClusterMethod())
              .addMethod(getResumeAdpgClusterMethod())
              .addMethod(getPatroniHealthCheckMethod())
              .addMethod(getCheckPatroniProcessStateMethod())
              .addMethod(getAwaitClusterHealthMethod())
              .addMethod(getPauseAdpgPatroniMethod())
              .addMethod(getResumeAdpgPatroniMethod())
              .build();
        }
      }
    }
    // Returns the cached service descriptor, which bindService uses as the basis of the server
    // definition.
    return result;
  }
}
