package io.arenadata.adpgc.agent.service.actions;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;

import io.arenadata.adpgc.agent.mappers.ActionDataJsonMapper;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.common.utils.ProtobufUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.PostConstruct;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import lombok.val;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.text.StringSubstitutor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

/**
 * Service for operating the operationally stored action data elements.
 */
@Slf4j
@Repository
public class ActionDataRepository {
    /**
     * There is one file per action. For example, with the default path it is /tmp/actions/<action
     * uuid>.json.
     */
    private static final String ACTION_FILE_NAME_TEMPLATE = "${path}/${action_id}.json";
    /**
     * This is used only to label the configured path in startup error messages.
     */
    private static final String PATH_VAR_NAME = "ADPGC_AGENT_STORAGE_PATH";
    private static final int PROBE_DIR_NAME_LENGTH = 8;

    private final String actionStoragePath;
    private final Clock clock;
    private final ActionDataJsonMapper mapper = ActionDataJsonMapper.INSTANCE;

    /**
     * Without the property, actions are stored in /tmp/actions. The clock supplies update
     * timestamps, so tests can fix it.
     */
    public ActionDataRepository(
      @Value("${adpgc.agent.actions.storage-path:/tmp/actions}") String actionStoragePath, Clock clock) {
        this.actionStoragePath = actionStoragePath;
        this.clock = clock;
    }

    /**
     * Loads the action denoted by the file name corresponding to the action id from the action data object. If there is no
     * action file yet then the action data is written into it and returned as such. It means that the call is idempotent.
     *
     * @param actionData the action data object used for providing the id of the action. If data exists it is only used for
     *                   detecting the action id.
     * @param <Q>        the gRPC request object type related to the action.
     * @param <A>        the gRPC response object type related to the action.
     * @return the existing or the passed action data object.
     */
    @SneakyThrows public <Q extends MessageOrBuilder, A extends MessageOrBuilder> ActionData<Q, A> loadOrCreateActionData(
      ActionData<Q, A> actionData) {
        // Serialization happens before the existence check, so it runs even when an already stored
        // action is returned.
        val newEntry = mapper.actionToJson(actionData);
        val actionId = actionData.getActionId();
        val path = getActionDataFilePath(actionId);
        // Recreates the folder if it disappeared after startup, so the create below does not fail
        // for that reason.
        Files.createDirectories(path.getParent());
        try {
            // CREATE_NEW fails when the file exists instead of overwriting it. The first stored
            // version of an action therefore wins.
            Files.writeString(path, newEntry, StandardOpenOption.CREATE_NEW);
            return actionData;
        } catch (FileAlreadyExistsException e) {
            // The stored data is returned and the passed object is ignored apart from its id. The
            // cast is unchecked, so a stored action of a different kind surfaces only where its
            // types are used.
            val storedJson = Files.readString(path);
            //noinspection unchecked
            return (ActionData<Q, A>) mapper.actionFromJson(storedJson);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the list of the actions stored in the action folder. If the folder does not exist, the empty list is returned.
     *
     * @return the list of the actions stored in the action folder.
     */
    @SneakyThrows public List<ActionData<?, ?>> loadActionsList() {
        val storagePath = Paths.get(actionStoragePath);
        val result = new ArrayList<ActionData<?, ?>>();
        // The listing is not recursive and directories are skipped. Every other entry is parsed as
        // action JSON, whatever its extension.
        try (Stream<Path> files = Files.list(storagePath)) {
            for (val path : files.toList()) {
                if (Files.isDirectory(path)) {
                    continue;
                }
                val json = Files.readString(path);
                ActionData<?, ?> actionData = mapper.actionFromJson(json);
                result.add(actionData);
            }
        } catch (NoSuchFileException ignored) {
            log.debug("Action storage path '{}' does not exist.", actionStoragePath);
        }
        return result;
    }

    /**
     * Loads all the active actions.
     *
     * @return the list containing all the active actions.
     */
    public List<ActionData<?, ?>> loadActiveActions() {
        return loadActionsList().stream().filter(actionData -> actionData.getStatus().isNotFinal()).toList();
    }

    /**
     * Updates the action status within the action data stored in filesystem that matches the action id. Throws an exception
     * if there is no such file.
     *
     * @param actionId the action id.
     * @param state    the action state to be set.
     * @param message  the action state message if present.
     */
    public void updateStatus(UUID actionId, ActionStatus state, String message) {
        updateStatus(actionId, state, ProtobufUtils.convert(clock.instant()), message);
    }

    /**
     * Same as {@link #updateStatus(UUID, ActionStatus, String)} but with null message.
     */
    public void updateStatus(UUID actionId, ActionStatus actionStatus) {
        // The message stays null, so the stored message is kept.
        updateStatus(actionId, actionStatus, ProtobufUtils.convert(clock.instant()));
    }

    public void updateStatus(UUID actionId, ActionStatus actionStatus, Timestamp timestamp) {
        updateStatus(actionId, actionStatus, timestamp, null);
    }

    /**
     * Throws NoSuchFileException when no file exists for the id. The whole JSON is then rewritten
     * with the new status.
     */
    @SneakyThrows public void updateStatus(UUID actionId, ActionStatus actionStatus, Timestamp timestamp,
                                           String message) {
        val path = getActionDataFilePath(actionId);
        val storedJson = Files.readString(path);
        ActionData<?, ?> actionData = mapper.actionFromJson(storedJson);
        actionData.setStatus(actionStatus, timestamp, message);
        String json = mapper.actionToJson(actionData);
        Files.writeString(path, json, StandardOpenOption.TRUNCATE_EXISTING);
    }

    private Path getActionDataFilePath(UUID actionId) {
        // For example, path /tmp/actions and an id give /tmp/actions/<id>.json.
        return Paths.get(new StringSubstitutor(Map.of("path", actionStoragePath, "action_id", actionId.toString()))
          .replace(ACTION_FILE_NAME_TEMPLATE));
    }

    /**
     * Removes the action data file matching the actionId passed.
     */
    @SneakyThrows public void cleanupActionData(UUID actionId) {
        val actionDataFilePath = getActionDataFilePath(actionId);
        // Throws NoSuchFileException if the file is already gone, so a second cleanup of the same
        // id fails.
        Files.delete(actionDataFilePath);
    }

    /**
     * Runs once after construction and fails startup when the folder cannot be used.
     */
    @PostConstruct public void ensureDirExistsAndAccessible() {
        // prepare suffix for exceptions
        val errorData = " (%s=[%s])".formatted(PATH_VAR_NAME, actionStoragePath);
        // ensure dir exists
        val dir = new File(actionStoragePath);
        // The result is ignored because mkdirs also returns false for an existing folder. The
        // existence check below decides instead.
        dir.mkdirs();
        if (!dir.exists()) {
            throw new IllegalStateException("Action storage path does not exist and can't be created" + errorData);
        }
        if (!dir.isDirectory()) {
            throw new IllegalStateException("Action storage path is not a directory" + errorData);
        }
        // check access
        val probeDir = new File(dir, RandomStringUtils.randomAlphabetic(PROBE_DIR_NAME_LENGTH));
        val made = probeDir.mkdir();
        val deleted = probeDir.exists() && probeDir.delete();
        if (!made || !deleted) {
            throw new IllegalStateException("Action storage path is not writable" + errorData);
        }
    }
}
