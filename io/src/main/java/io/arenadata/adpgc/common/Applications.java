/*
 * Maps each application to its fixed display name.
 */
package io.arenadata.adpgc.common;

public enum Applications {
    AGENT("adpgc-agent"),
    CORE("adpgc-core"),
    /**
     * Unlike the other two, this name has a space and uppercase letters.
     */
    ADBM("ADBM MANAGER");

    private final String applicationName;

    Applications(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationName() {
        return applicationName;
    }
}
