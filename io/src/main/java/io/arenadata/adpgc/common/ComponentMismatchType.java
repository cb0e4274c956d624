/*
 * Lists the components whose versions can mismatch.
 */
package io.arenadata.adpgc.common;

public enum ComponentMismatchType {
    PATRONI("PATRONI"),
    PROMETHEUS("PROMETHEUS"),
    POSTGRESQL("POSTGRESQL");

    /**
     * Always equal to the constant's own name(), for example "PATRONI".
     */
    private final String name;

    ComponentMismatchType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
