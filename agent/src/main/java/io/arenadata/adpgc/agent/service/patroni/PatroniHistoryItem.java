/*
 * Holds one Patroni history entry built from its list of string values, read by fixed position.
 * Only timeline and LSN are required; message, timestamp and new leader stay null when the list is
 * too short to hold them.
 */
package io.arenadata.adpgc.agent.service.patroni;

import java.time.Instant;
import java.util.List;

import lombok.Data;

@Data
public class PatroniHistoryItem {

    private static final int TIMELINE_POS = 0;
    private static final int LSN_POS = 1;
    private static final int MESSAGE_POS = 2;
    private static final int TIMESTAMP_POS = 3;
    private static final int NEW_LEADER_POS = 4;

    private final int timeline;
    private final long lsn;
    private final String message;
    private final Instant timestamp;
    private final String newLeader;

    /**
     * Example: ["3", "50331648"] gives timeline 3 and lsn 50331648 with the three optional fields
     * null; fewer than two values throws IllegalStateException.
     */
    public PatroniHistoryItem(List<String> strings) {
        if (strings.size() < 2) {
            throw new IllegalStateException("Patroni history item must contain at least %d values".formatted(2));
        }

        this.timeline = Integer.parseInt(strings.get(TIMELINE_POS));
        this.lsn = Long.parseLong(strings.get(LSN_POS));
        this.message = strings.size() > MESSAGE_POS ? strings.get(MESSAGE_POS) : null;
        // Instant.parse needs ISO-8601 instant text, otherwise DateTimeParseException.
        this.timestamp = strings.size() > TIMESTAMP_POS ? Instant.parse(strings.get(TIMESTAMP_POS)) : null;
        this.newLeader = strings.size() > NEW_LEADER_POS ? strings.get(NEW_LEADER_POS) : null;
    }
}
