/*
 * Packs one of many small database or preference actions into an object that holds a byte code and
 * a string argument, run later through b. The code picks the action and the type that the argument
 * to b must have: a yr4 preference editor, a string segment, a caller's SQLiteStatement, or a
 * SQLiteConnection. The SQL cases bind the stored string as parameter 1, step the statement, map
 * the rows they read into lists, records, Booleans or counts, and close the statement in a finally
 * block. Cases that only cause a side effect return the shared qr5.a value.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SqlOperation implements lv1 {
    /**
     * Selects the branch in b; codes 0 to 27 each have a case, and every other value, negative
     * bytes included, runs the default delete.
     */
    public final byte opCode;
    /**
     * The key, id, tag, name or address the chosen branch works on; in case 12 it is the starting
     * text that a segment is merged into.
     */
    public final String argument;

    /**
     * Note the parameter order: the argument comes first and the code second.
     */
    public SqlOperation(String argument, byte opCode) {
        this.opCode = opCode;
        this.argument = argument;
    }

    /**
     * The runtime type of arg has to match the code, because every branch casts it without a check
     * and a mismatch throws ClassCastException.
     */
    @Override
    public final Object b(Object arg) {
        byte opCode = this.opCode;
        // Shared return value for the branches that only write.
        qr5 unit = qr5.a;
        String argument = this.argument;
        switch (opCode) {
            case 0:
                yr4 preferences = (yr4) arg;
                ti2[] properties = StoreOps.properties;
                xr4 key = PreferenceKeys.entriesKey;
                ti2 property = StoreOps.properties[3];
                rt2 value = new rt2();
                // A fresh rt2 is stored under the entries key before the argument is stored, so
                // the entries value is reset each time this code runs.
                preferences.b(key, value);
                StoreOps.storeKey(preferences, argument);
                return unit;
            case 1:
                StoreOps.resetKey((yr4) arg, argument);
                return unit;
            case 2:
                StoreOps.storeKey((yr4) arg, argument);
                return unit;
            case 3:
                SQLiteConnection connection = (SQLiteConnection) arg;
                // COUNT(*)>0 yields a single row holding 1 or 0, so the result is true exactly
                // when at least one dependency row names the argument as its prerequisite.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.bindText(1, argument);
                    boolean is = false;
                    // An aggregate query normally returns one row; if step still finds none, the
                    // result stays false.
                    if (statement.step()) {
                        if (((int) statement.getLong(0)) != 0) {
                            is = true;
                        }
                    }
                    return Boolean.valueOf(is);
                } finally {
                    statement.close();
                }
            case 4:
                connection = (SQLiteConnection) arg;
                // Collects every work_spec_id that depends on the argument, in the order SQLite
                // returns them; the list is empty when there are none.
                statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    String text;
                    statement.bindText(1, argument);
                    // Raw ArrayList of String values.
                    ArrayList workSpecIds = new ArrayList();
                    while (statement.step()) {
                        text = statement.getText(0);
                        workSpecIds.add(text);
                    }
                    return workSpecIds;
                } finally {
                    statement.close();
                }
            case 5:
                connection = (SQLiteConnection) arg;
                // True when no prerequisite of the argument work has a workspec state other than
                // 2. Example: prerequisites in states {2, 2} give a count of 0, so the result is
                // true, while {2, 1} gives 1 and false. A work spec with no dependency rows also
                // gives true.
                statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    statement.bindText(1, argument);
                    boolean is = false;
                    if (statement.step()) {
                        if (((int) statement.getLong(0)) != 0) {
                            is = true;
                        }
                    }
                    return Boolean.valueOf(is);
                } finally {
                    statement.close();
                }
            case 6:
                connection = (SQLiteConnection) arg;
                // Loads at most one GatewayServer row by id and returns null when none matches.
                statement = connection.prepare("SELECT * FROM GatewayServer WHERE id=?");
                try {
                    SmtpConfig smtpConfig;
                    GatewayServer gatewayServer;
                    // This is the only SQL branch that accepts a null argument; it binds SQL NULL,
                    // and since id=NULL never matches in SQL, the query then returns no row and
                    // the result is null.
                    if (argument == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, argument);
                    }
                    // The column positions are resolved by name once, before stepping, so the row
                    // reads below do not depend on the table's column order.
                    int idIndex = s42.u(statement, "id");
                    int urlIndex = s42.u(statement, "URL");
                    int protocolIndex = s42.u(statement, "protocol");
                    int tagIndex = s42.u(statement, "tag");
                    int formatIndex = s42.u(statement, "format");
                    int dateIndex = s42.u(statement, "date");
                    int smtpHostIndex = s42.u(statement, "smtp_host");
                    int smtpUsernameIndex = s42.u(statement, "smtp_username");
                    int smtpPasswordIndex = s42.u(statement, "smtp_password");
                    int smtpRecipientIndex = s42.u(statement, "smtp_recipient");
                    int smtpFromIndex = s42.u(statement, "smtp_from");
                    int smtpSubjectIndex = s42.u(statement, "smtp_subject");
                    int smtpPortIndex = s42.u(statement, "smtp_port");
                    int ftpHostIndex = s42.u(statement, "ftp_host");
                    int ftpUsernameIndex = s42.u(statement, "ftp_username");
                    int ftpPasswordIndex = s42.u(statement, "ftp_password");
                    int ftpRemotePathIndex = s42.u(statement, "ftp_remote_path");
                    int ftpWorkingDirectoryIndex = s42.u(statement, "ftp_working_directory");
                    if (statement.step()) {
                        FtpConfig ftpConfig;
                        long id = statement.getLong(idIndex);
                        String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                        String protocol = statement.isNull(protocolIndex) ? null : statement.getText(protocolIndex);
                        // Unlike its neighbours, tag is read without a NULL check.
                        String tag = statement.getText(tagIndex);
                        String format = statement.isNull(formatIndex) ? null : statement.getText(formatIndex);
                        Long date = statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex));
                        // The SMTP block is treated as absent only when all seven smtp columns are
                        // NULL; if any one of them holds a value, all seven are read into a
                        // SmtpConfig.
                        if (statement.isNull(smtpHostIndex) && statement.isNull(smtpUsernameIndex) && statement.isNull(smtpPasswordIndex) && statement.isNull(smtpRecipientIndex) && statement.isNull(smtpFromIndex) && statement.isNull(smtpSubjectIndex) && statement.isNull(smtpPortIndex)) {
                            smtpConfig = null;
                        } else {
                            String smtpHost = statement.getText(smtpHostIndex);
                            String smtpUsername = statement.getText(smtpUsernameIndex);
                            String smtpPassword = statement.getText(smtpPasswordIndex);
                            String smtpRecipient = statement.getText(smtpRecipientIndex);
                            String smtpFrom = statement.getText(smtpFromIndex);
                            String smtpSubject = statement.getText(smtpSubjectIndex);
                            // The port is stored as a 64-bit integer and narrowed to int.
                            int smtpPort = (int) statement.getLong(smtpPortIndex);
                            smtpConfig = new SmtpConfig(smtpHost, smtpUsername, smtpPassword, smtpRecipient, smtpFrom, smtpSubject, smtpPort);
                        }
                        // An FtpConfig is created for every row found, even when all of the ftp
                        // columns are NULL, in which case each of its fields stays null.
                        ftpConfig = new FtpConfig((byte) 5);
                        ftpConfig.host = statement.isNull(ftpHostIndex) ? null : statement.getText(ftpHostIndex);
                        ftpConfig.username = statement.isNull(ftpUsernameIndex) ? null : statement.getText(ftpUsernameIndex);
                        ftpConfig.password = statement.isNull(ftpPasswordIndex) ? null : statement.getText(ftpPasswordIndex);
                        ftpConfig.remotePath = statement.isNull(ftpRemotePathIndex) ? null : statement.getText(ftpRemotePathIndex);
                        if (statement.isNull(ftpWorkingDirectoryIndex)) {
                            ftpConfig.workingDirectory = null;
                        } else {
                            ftpConfig.workingDirectory = statement.getText(ftpWorkingDirectoryIndex);
                        }
                        // The id is the primitive long read from the row; the nullable fields pass
                        // through as null.
                        gatewayServer = new GatewayServer(id, smtpConfig, ftpConfig, url, protocol, tag, format, date);
                    } else {
                        gatewayServer = null;
                    }
                    return gatewayServer;
                } finally {
                    statement.close();
                }
            case 7:
                // Codes 7 and 8 do the same thing: they reset the key for the argument and then
                // set state 5, in that order.
                preferences = (yr4) arg;
                StoreOps.resetKey(preferences, argument);
                StoreOps.setState(preferences, 5);
                return unit;
            case 8:
                preferences = (yr4) arg;
                StoreOps.resetKey(preferences, argument);
                StoreOps.setState(preferences, 5);
                return unit;
            case 9:
                preferences = (yr4) arg;
                // Stores the argument's key first, then writes 0.0f under the float value key.
                StoreOps.storeKey(preferences, argument);
                key = PreferenceKeys.floatValueKey;
                property = StoreOps.properties[11];
                Float zero = 0.0f;
                preferences.b(key, zero);
                return unit;
            case 10:
                connection = (SQLiteConnection) arg;
                // Reads the long_value stored for a preference key. The key column is quoted with
                // backticks because KEY is an SQL keyword.
                statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.bindText(1, argument);
                    // Returns null both when no row matches and when the row's long_value is NULL,
                    // so a caller cannot tell these two cases apart.
                    return (!statement.step() || statement.isNull(0)) ? null : Long.valueOf(statement.getLong(0));
                } finally {
                    statement.close();
                }
            case 11:
                StoreOps.resetKey((yr4) arg, argument);
                return unit;
            case 12:
                // Here arg is a text segment and the stored argument is the text built so far; the
                // local copy is reassigned, so the field itself is never changed.
                String segment = (String) arg;
                // When the check on the segment passes, the segment replaces the text only if it
                // is at least as long. Otherwise it is appended. Example: with text "ab", a
                // passing "xyz" gives "xyz", a passing "x" gives "ab", and a failing "xyz" gives
                // "abxyz".
                if (z55.i0(segment)) {
                    if (segment.length() >= argument.length()) {
                        argument = segment;
                    }
                } else {
                    argument = argument.concat(segment);
                }
                return argument;
            case 13:
                connection = (SQLiteConnection) arg;
                // Removes the SystemIdInfo rows of one work spec; for a statement with no result
                // set, step simply runs it.
                statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            case 14:
                // Binds the argument into a statement owned by the caller; the statement is
                // neither stepped nor closed here, so the caller must do both.
                statement = (SQLiteStatement) arg;
                statement.bindText(1, argument);
                return unit;
            case 15:
                connection = (SQLiteConnection) arg;
                // Because rows are sorted by date descending and only the first is read, this
                // returns the newest thread for the address, or null when there is none.
                statement = connection.prepare("SELECT * FROM Threads WHERE address = ? ORDER BY date DESC");
                try {
                    ThreadRecord threadRecord;
                    statement.bindText(1, argument);
                    int threadIdIndex = s42.u(statement, "threadId");
                    int addressIndex = s42.u(statement, "address");
                    int snippetIndex = s42.u(statement, "snippet");
                    int dateIndex = s42.u(statement, "date");
                    int typeIndex = s42.u(statement, "type");
                    int conversationIdIndex = s42.u(statement, "conversationId");
                    int isMmsIndex = s42.u(statement, "isMms");
                    int isMuteIndex = s42.u(statement, "isMute");
                    int isArchiveIndex = s42.u(statement, "isArchive");
                    int isBlockedIndex = s42.u(statement, "isBlocked");
                    int unreadIndex = s42.u(statement, "unread");
                    int isPinnedIndex = s42.u(statement, "isPinned");
                    if (statement.step()) {
                        int threadId = (int) statement.getLong(threadIdIndex);
                        String address = statement.getText(addressIndex);
                        String snippet = statement.getText(snippetIndex);
                        long date = statement.getLong(dateIndex);
                        int type = (int) statement.getLong(typeIndex);
                        long conversationId = statement.getLong(conversationIdIndex);
                        // The integer flag columns map to true for any nonzero value.
                        boolean isMms = ((int) statement.getLong(isMmsIndex)) != 0;
                        boolean isMute = ((int) statement.getLong(isMuteIndex)) != 0;
                        boolean isArchive = ((int) statement.getLong(isArchiveIndex)) != 0;
                        boolean isBlocked = ((int) statement.getLong(isBlockedIndex)) != 0;
                        boolean unread = ((int) statement.getLong(unreadIndex)) != 0;
                        boolean isPinned = ((int) statement.getLong(isPinnedIndex)) != 0;
                        threadRecord = new ThreadRecord(threadId, address, snippet, date, type, conversationId, isMms, isMute, isArchive, isBlocked, unread, isPinned);
                    } else {
                        threadRecord = null;
                    }
                    return threadRecord;
                } finally {
                    statement.close();
                }
            case 16:
                connection = (SQLiteConnection) arg;
                // Every name attached to the work spec, or an empty list.
                statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                try {
                    statement.bindText(1, argument);
                    ArrayList names = new ArrayList();
                    while (statement.step()) {
                        String text = statement.getText(0);
                        names.add(text);
                    }
                    return names;
                } finally {
                    statement.close();
                }
            case 17:
                connection = (SQLiteConnection) arg;
                // Clears the stored progress of one work spec.
                statement = connection.prepare("DELETE from WorkProgress where work_spec_id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            case 18:
                connection = (SQLiteConnection) arg;
                // Returns one i46 per work spec that carries the given name, holding its id in a
                // and its converted state in b.
                statement = connection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.bindText(1, argument);
                    ArrayList idsAndStates = new ArrayList();
                    while (statement.step()) {
                        i46 idAndState = new i46();
                        idAndState.a = statement.getText(0);
                        idAndState.b = Converters.toState((int) statement.getLong(1));
                        idsAndStates.add(idAndState);
                    }
                    return idsAndStates;
                } finally {
                    statement.close();
                }
            case 19:
                connection = (SQLiteConnection) arg;
                statement = connection.prepare("SELECT state FROM workspec WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    // Stays null both when the work spec does not exist and when its state column
                    // is NULL.
                    t36 symState = null;
                    if (statement.step()) {
                        Integer index;
                        if (statement.isNull(0)) {
                            index = null;
                        } else {
                            index = Integer.valueOf((int) statement.getLong(0));
                        }
                        if (index != null) {
                            symState = Converters.toState(index.intValue());
                        }
                    }
                    return symState;
                } finally {
                    statement.close();
                }
            case 20:
                connection = (SQLiteConnection) arg;
                // Ids of the work specs with the given name whose state is not 2, 3 or 5.
                statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.bindText(1, argument);
                    ArrayList ids = new ArrayList();
                    while (statement.step()) {
                        String text = statement.getText(0);
                        ids.add(text);
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            case 21:
                connection = (SQLiteConnection) arg;
                // Moves one work spec to state 5. The CASE sees the row's state from before the
                // update, so a spec that was in state 1 gets stop_reason 1 and any other gets
                // -256.
                statement = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    // The change count is read right after step and before the statement is
                    // closed, so it reflects this UPDATE.
                    return Integer.valueOf(ChangeCounter.getChangeCount(connection));
                } finally {
                    statement.close();
                }
            case 22:
                connection = (SQLiteConnection) arg;
                // Same filter as code 20, but the work specs are matched by tag through worktag
                // rather than by name.
                statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                try {
                    statement.bindText(1, argument);
                    ArrayList ids = new ArrayList();
                    while (statement.step()) {
                        String text = statement.getText(0);
                        ids.add(text);
                    }
                    return ids;
                } finally {
                    statement.close();
                }
            case 23:
                connection = (SQLiteConnection) arg;
                // Sets the attempt counter back to zero and returns the change count, as code 27
                // does.
                statement = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return Integer.valueOf(ChangeCounter.getChangeCount(connection));
                } finally {
                    statement.close();
                }
            case 24:
                connection = (SQLiteConnection) arg;
                // Loads one full workspec row together with its constraint columns and returns
                // null when the id is unknown.
                statement = connection.prepare("SELECT * FROM workspec WHERE id=?");
                try {
                    k46 workSpec;
                    statement.bindText(1, argument);
                    int idIndex = s42.u(statement, "id");
                    int stateIndex = s42.u(statement, "state");
                    int workerClassNameIndex = s42.u(statement, "worker_class_name");
                    int inputMergerClassNameIndex = s42.u(statement, "input_merger_class_name");
                    int inputIndex = s42.u(statement, "input");
                    int outputIndex = s42.u(statement, "output");
                    int initialDelayIndex = s42.u(statement, "initial_delay");
                    int intervalDurationIndex = s42.u(statement, "interval_duration");
                    int flexDurationIndex = s42.u(statement, "flex_duration");
                    int runAttemptCountIndex = s42.u(statement, "run_attempt_count");
                    int backoffPolicyIndex = s42.u(statement, "backoff_policy");
                    int backoffDelayDurationIndex = s42.u(statement, "backoff_delay_duration");
                    int lastEnqueueTimeIndex = s42.u(statement, "last_enqueue_time");
                    int minimumRetentionDurationIndex = s42.u(statement, "minimum_retention_duration");
                    int scheduleRequestedAtIndex = s42.u(statement, "schedule_requested_at");
                    int runInForegroundIndex = s42.u(statement, "run_in_foreground");
                    int outOfQuotaPolicyIndex = s42.u(statement, "out_of_quota_policy");
                    int periodCountIndex = s42.u(statement, "period_count");
                    int generationIndex = s42.u(statement, "generation");
                    int nextScheduleTimeOverrideIndex = s42.u(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationIndex = s42.u(statement, "next_schedule_time_override_generation");
                    int stopReasonIndex = s42.u(statement, "stop_reason");
                    int traceTagIndex = s42.u(statement, "trace_tag");
                    int backoffOnSystemInterruptionsIndex = s42.u(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeIndex = s42.u(statement, "required_network_type");
                    int requiredNetworkRequestIndex = s42.u(statement, "required_network_request");
                    int requiresChargingIndex = s42.u(statement, "requires_charging");
                    int requiresDeviceIdleIndex = s42.u(statement, "requires_device_idle");
                    int requiresBatteryNotLowIndex = s42.u(statement, "requires_battery_not_low");
                    int requiresStorageNotLowIndex = s42.u(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayIndex = s42.u(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayIndex = s42.u(statement, "trigger_max_content_delay");
                    int contentUriTriggersIndex = s42.u(statement, "content_uri_triggers");
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        t36 state = Converters.toState((int) statement.getLong(stateIndex));
                        String workerClassName = statement.getText(workerClassNameIndex);
                        String inputMergerClassName = statement.getText(inputMergerClassNameIndex);
                        byte[] inputBlob = statement.getBlob(inputIndex);
                        sw0 defaultData = sw0.b;
                        // The input and output blobs are both decoded through DataCodec.toData.
                        sw0 input = DataCodec.toData(inputBlob);
                        sw0 output = DataCodec.toData(statement.getBlob(outputIndex));
                        long initialDelay = statement.getLong(initialDelayIndex);
                        long intervalDuration = statement.getLong(intervalDurationIndex);
                        long flexDuration = statement.getLong(flexDurationIndex);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                        mx backoffPolicy = Converters.toBackoffPolicy((int) statement.getLong(backoffPolicyIndex));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                        boolean runInForeground = ((int) statement.getLong(runInForegroundIndex)) != 0;
                        fo3 outOfQuotaPolicy = Converters.toOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyIndex));
                        int periodCount = (int) statement.getLong(periodCountIndex);
                        int generation = (int) statement.getLong(generationIndex);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                        int stopReason = (int) statement.getLong(stopReasonIndex);
                        String traceTag = statement.isNull(traceTagIndex) ? null : statement.getText(traceTagIndex);
                        Integer backoffOnSystemInterruptionsValue;
                        if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                            backoffOnSystemInterruptionsValue = null;
                        } else {
                            backoffOnSystemInterruptionsValue = Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsIndex));
                        }
                        // This value has three states: a NULL column gives null, 0 gives false and
                        // any other value gives true.
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                        xg3 requiredNetworkType = Converters.toNetworkType((int) statement.getLong(requiredNetworkTypeIndex));
                        NetworkRequest2 requiredNetworkRequest = Converters.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingIndex)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleIndex)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowIndex)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowIndex)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                        LinkedHashSet contentUriTriggers = Converters.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex));
                        // The constraint columns are collected into their own pm0 first, which is
                        // then passed whole to the k46 constructor.
                        pm0 constraints = new pm0(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        workSpec = new k46(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                    } else {
                        workSpec = null;
                    }
                    return workSpec;
                } finally {
                    statement.close();
                }
            case 25:
                connection = (SQLiteConnection) arg;
                // Increments period_count in SQL, so the read and the write happen in a single
                // statement; the change count is not returned.
                statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            case 26:
                connection = (SQLiteConnection) arg;
                // Collects the decoded output of every prerequisite of the argument work spec. The
                // list has one entry per matching row and comes back empty when the spec has no
                // dependencies.
                statement = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                try {
                    statement.bindText(1, argument);
                    ArrayList outputs = new ArrayList();
                    while (statement.step()) {
                        byte[] blob = statement.getBlob(0);
                        sw0 defaultData = sw0.b;
                        outputs.add(DataCodec.toData(blob));
                    }
                    return outputs;
                } finally {
                    statement.close();
                }
            case 27:
                connection = (SQLiteConnection) arg;
                // Increments the attempt counter in place and returns the change count read before
                // the statement is closed.
                statement = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return Integer.valueOf(ChangeCounter.getChangeCount(connection));
                } finally {
                    statement.close();
                }
            // Any code without its own case lands here and deletes the workspec row with the
            // argument as its id.
            default:
                connection = (SQLiteConnection) arg;
                statement = connection.prepare("DELETE FROM workspec WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
        }
    }
}
