/*
 * Holds the protobuf file descriptor for the service's proto schema. It is built once, when the
 * class is initialized, from serialized descriptor data plus the already-built descriptors of the
 * two files it imports (Empty and AdbmCommon). getDescriptor exposes it to the gRPC descriptor
 * suppliers.
 */
package ADBM;

import io.arenadata.adbm.grpc.common.AdbmCommon;

public final class AdbmManagerServiceOuterClass {
    private AdbmManagerServiceOuterClass() {}

    /**
     * The schema declares no extensions, so there is nothing to register.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // ExtensionRegistry extends ExtensionRegistryLite, so this simply delegates to the lite
        // overload.
        registerAllExtensions
                ((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\032adbm_manager_service.proto\022\004ADBM\032\033google/protobuf/emp" +
                        "ty.proto\032\021adbm_common.proto2r\n\022AdbmManagerService\022\\" +
                        "\n\021sendAgentResponse\022/.io.arenadata.adbm.grpc.common.AdbmGrpcResponse\032\026.google.protobuf.Empty" +
                        "b\006proto3"
        };
        // The dependency array supplies the built descriptors of the imported files; the
        // descriptor cannot be assembled if an import cannot be resolved from them.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                                com.google.protobuf.EmptyProto.getDescriptor(),
                                AdbmCommon.getDescriptor(),
                        });
        com.google.protobuf.EmptyProto.getDescriptor();
        AdbmCommon.getDescriptor();
    }

}
