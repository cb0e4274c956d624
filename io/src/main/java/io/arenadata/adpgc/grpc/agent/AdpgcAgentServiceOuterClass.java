/*
 * Holds the protobuf file descriptor for the agent service definition, which is built once in a
 * static initializer from serialized descriptor data and the descriptors of three dependencies.
 * Callers read it through getDescriptor. The two registerAllExtensions overloads fit protobuf's
 * usual registration call, but both do nothing in the end. The dependency descriptors must be
 * obtainable when this class initializes, because building this descriptor needs them.
 */
package io.arenadata.adpgc.grpc.agent;

/**
 * There is no instance state: the descriptor is static, and the private constructor means all
 * access goes through static methods.
 */
public final class AdpgcAgentServiceOuterClass {
  private AdpgcAgentServiceOuterClass() {}
  /**
   * The body is empty because no extensions are declared here, so registering with any registry
   * leaves it unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry extends ExtensionRegistryLite, so the cast always succeeds, and this
   * overload ends in the same empty method.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  
  /**
   * Returns the descriptor assigned during static initialization, so it is set once class loading
   * has finished without error.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * The static block below is the only place this field is written.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes kept as string literals, one byte per character, split into
    // pieces and joined with plus signs. Changing any byte breaks descriptor parsing, and the
    // class then fails to initialize.
    java.lang.String[] descriptorData = {
      "\n\031adpgc_agent_service.proto\022\035io.arenadat" +
      "a.adpgc.grpc.agent\032\033google/protobuf/empt" +
      "y.proto\032\014common.proto\032\021adbm_common.proto" +
      "2\354\023\n\021AdpgcAgentService\022\200\001\n\027processSwitch" +
      "overAction\0221.io.arenadata.adpgc.grpc.com" +
      "mon.SwitchoverRequest\0322.io.arenadata.adp" +
      "gc.grpc.common.SwitchoverResponse\022z\n\025pro" +
      "cessFailoverAction\022/.io.arenadata.adpgc." +
      "grpc.common.FailoverRequest\0320.io.arenada" +
      "ta.adpgc.grpc.common.FailoverResponse\022t\n" +
      "\023processReinitAction\022-.io.arenadata.adpg" +
      "c.grpc.common.ReinitRequest\032..io.arenada" +
      "ta.adpgc.grpc.common.ReinitResponse\022\210\001\n\032" +
      "processResumeClusterAction\0223.io.arenadat" +
      "a.adpgc.grpc.common.CommonActionRequest\032" +
      "5.io.arenadata.adpgc.grpc.common.ResumeC" +
      "lusterResponse\022\210\001\n\032processResumePatroniA" +
      "ction\0223.io.arenadata.adpgc.grpc.common.C" +
      "ommonActionRequest\0325.io.arenadata.adpgc." +
      "grpc.common.ResumePatroniResponse\022\206\001\n\031pr" +
      "ocessPauseClusterAction\0223.io.arenadata.a" +
      "dpgc.grpc.common.CommonActionRequest\0324.i" +
      "o.arenadata.adpgc.grpc.common.PauseClust" +
      "erResponse\022g\n\022setActionProcessed\0229.io.ar" +
      "enadata.adpgc.grpc.common.SetActionProce" +
      "ssedRequest\032\026.google.protobuf.Empty\022U\n\016g" +
      "etActionsList\022\026.google.protobuf.Empty\032+." +
      "io.arenadata.adpgc.grpc.common.ActionsLi" +
      "st\022O\n\013getTopology\022\026.google.protobuf.Empt" +
      "y\032(.io.arenadata.adpgc.grpc.common.Topol" +
      "ogy\022W\n\017getReplications\022\026.google.protobuf" +
      ".Empty\032,.io.arenadata.adpgc.grpc.common." +
      "Replications\022n\n\020getSystemMetrics\022+.io.ar" +
      "enadata.adpgc.grpc.common.ClusterData\032-." +
      "io.arenadata.adpgc.grpc.common.SystemMet" +
      "rics\022b\n\017getGlobalConfig\022\026.google.protobu" +
      "f.Empty\0327.io.arenadata.adpgc.grpc.common" +
      ".GetGlobalConfigResponse\022\203\001\n\023getPostgreS" +
      "qlParams\022:.io.arenadata.adpgc.grpc.commo" +
      "n.GetPostgreSqlParamsRequest\0320.io.arenad" +
      "ata.adpgc.grpc.common.PostgreSqlParams\022H" +
      "\n\026cleanupArchiveSettings\022\026.google.protob" +
      "uf.Empty\032\026.google.protobuf.Empty\022j\n\024appl" +
      "yArchiveSettings\022:.io.arenadata.adbm.grp" +
      "c.common.ApplyArchiveSettingsRequest\032\026.g" +
      "oogle.protobuf.Empty\022f\n\022restartAdpgClust" +
      "er\0228.io.arenadata.adbm.grpc.common.Resta" +
      "rtAdpgClusterRequest\032\026.google.protobuf.E" +
      "mpty\022\\\n\025updateAdpgConfigFiles\022+.io.arena" +
      "data.adbm.grpc.common.EmptyRequest\032\026.goo" +
      "gle.protobuf.Empty\022W\n\020pauseAdpgCluster\022+" +
      ".io.arenadata.adbm.grpc.common.EmptyRequ" +
      "est\032\026.google.protobuf.Empty\022X\n\021resumeAdpg" +
      "Cluster\022+.io.arenadata.adbm.grpc.common." +
      "EmptyRequest\032\026.google.protobuf.Empty\022Y\n\022" +
      "patroniHealthCheck\022+.io.arenadata.adbm.g" +
      "rpc.common.EmptyRequest\032\026.google.protobu" +
      "f.Empty\022g\n\030checkPatroniProcessState\022\026.go" +
      "ogle.protobuf.Empty\0323.io.arenadata.adpgc" +
      ".grpc.common.PatroniProcessState\022Y\n\022awai" +
      "tClusterHealth\022+.io.arenadata.adbm.grpc." +
      "common.EmptyRequest\032\026.google.protobuf.Em" +
      "pty\022W\n\020pauseAdpgPatroni\022+.io.arenadata.a" +
      "dbm.grpc.common.EmptyRequest\032\026.google.pr" +
      "otobuf.Empty\022X\n\021resumeAdpgPatroni\022+.io.a" +
      "renadata.adbm.grpc.common.EmptyRequest\032\026" +
      ".google.protobuf.EmptyB\002P\001b\006proto3"
    };
    // Parses the joined data and links it against the listed dependencies. These must correspond
    // to the imports named inside the data, or the build throws and class initialization fails.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.EmptyProto.getDescriptor(),
          io.arenadata.adpgc.grpc.common.Common.getDescriptor(),
        io.arenadata.adbm.grpc.common.AdbmCommon.getDescriptor(),
        });
    // These calls run each dependency's getDescriptor again and discard the results. Their only
    // effect is to make sure each dependency class has been initialized.
    com.google.protobuf.EmptyProto.getDescriptor();
    io.arenadata.adpgc.grpc.common.Common.getDescriptor();
    io.arenadata.adbm.grpc.common.AdbmCommon.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
