/*
 * Runs one of five operations on the argument passed to invoke, picked by flag, using target and
 * payload. Flags 0 and 1 update a MessageStore's conversations through a SQLiteConnection. Flag 2
 * registers a ValueListener on a SliderValue. Flag 3 labels a Dispatcher. Any other flag runs one
 * SQL statement. The boolean option is turned into 1 or 0 once, then used as a bind value, a
 * listener setting or a switch.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseTask implements lv1 {
    public final byte flag;
    public final Object target;
    public final boolean option;
    public final Object payload;

    public DatabaseTask(byte flag, Object target, Object payload, boolean option) {
        this.flag = flag;
        this.target = target;
        this.option = option;
        this.payload = payload;
    }

    /**
     * Same fields as the other constructor, with the parameters in a different order and typed as
     * a MessageStore and a List.
     */
    public DatabaseTask(MessageStore store, List list, boolean option, byte flag) {
        this.flag = flag;
        this.target = store;
        this.payload = list;
        this.option = option;
    }

    @Override
    public final Object invoke(Object arg) {
        byte flag = this.flag;
        int optionValue = option ? 1 : 0;
        NoResult result = NoResult.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (flag) {
            case 0: {
                MessageStore conversationStorage = (MessageStore) target;
                ArrayList conversationList = (ArrayList) payload;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) arg;
                // getClass() serves as a null check, throwing a NullPointerException when no
                // connection is passed; later getClass() calls do the same.
                sQLiteConnection.getClass();

                ConversationsRecord conversationsRecord;
                Sms sms;
                MmsRecord mmsRecord;
                long l;
                // An empty list does nothing. Otherwise action 14 runs over the whole list, but
                // only the first record's thread is refreshed.
                if ((conversationsRecord = (ConversationsRecord) ListUtils.firstOrNull(conversationList)) != null) {
                    DbRunner.run(conversationStorage.database, false, true, new MessageStoreAction(conversationStorage, conversationList, (byte) 14));
                    if ((sms = conversationsRecord.sms) != null) {
                        mmsRecord = conversationsRecord.mms;
                        l = conversationsRecord.id;
                        // The first boolean is fixed to false, and option goes in the third
                        // position; in case 1 option goes second.
                        conversationStorage.updateThread(sms, false, option, mmsRecord, l);
                        return result;
                    }
                }
                return result;
            }
            case 1: {
                MessageStore messageStore = (MessageStore) target;
                List<ConversationsRecord> list = (List) payload;
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) arg;
                sQLiteConnection2.getClass();
                AppDatabase database = messageStore.database;
                DbRunner.run(database, false, true, new MessageStoreAction(messageStore, list, (byte) 13));

                // One id per record, in list order, so the placeholder count built from
                // arrayList.size() matches the number of bound values.
                List arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                for (ConversationsRecord next : list) {
                    arrayList.add(Long.valueOf(next.id));
                }
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM Threads WHERE conversationId IN (");
                SqlStrings.appendPlaceholders(arrayList.size(), sb);
                sb.append(")");
                String stringBuilder = sb.toString();
                // The delete runs before the lookups below, so each lookup sees the table after
                // these rows are gone.
                DbRunner.run(database, false, true, new SqlStatementAction(stringBuilder, arrayList, (byte) 0));
                // Refresh every thread that is left after the delete.
                for (ConversationsRecord conversationsRecord : list) {
                    // Each original record must have a non-null sms, or this throws; the loop
                    // variable is then replaced by the looked-up record.
                    int threadId = conversationsRecord.sms.threadId;
                    conversationsRecord = (ConversationsRecord) DbRunner.run(database, true, false, new ThreadLookup(threadId, (byte) 7));
                    if (conversationsRecord != null) {
                        Sms sms = conversationsRecord.sms;
                        sms.getClass();
                        boolean hasMmsContent = false;
                        // A null or zero-length mmsContentUri counts as no MMS content; any other
                        // string sets the flag.
                        if (!(conversationsRecord.mmsContentUri == null || conversationsRecord.mmsContentUri.length() == 0)) {
                            hasMmsContent = true;
                        }
                        MmsRecord mmsRecord = conversationsRecord.mms;
                        long l2 = conversationsRecord.id;
                        messageStore.updateThread(sms, option, hasMmsContent, mmsRecord, l2);
                    }
                }
                return result;
            }
            case 2: {
                SliderValue valueObserver = (SliderValue) target;
                List l3 = (List) payload;
                EffectScope scope = (EffectScope) arg;
                // optionValue is turned back into a boolean. The listener is added before the
                // disposal object that holds both is returned.
                ValueListener listener = new ValueListener(optionValue != 0, l3, valueObserver);
                valueObserver.listeners.add(listener);
                return new ListenerDisposal(valueObserver, listener, (byte) 2);
            }
            case 3: {
                String str = (String) target;
                String str2 = (String) payload;
                Dispatcher dispatcher = (Dispatcher) arg;
                DispatcherKeys.setDescription(dispatcher, str);
                // With option false, only the description is set and the payload string is
                // ignored.
                if (optionValue == 0) {
                    return result;
                }
                EventKind eventKind = EventKinds.detail;
                PreferenceKey preferenceKey = DispatcherKeys.keyProperties[0];
                eventKind.getClass();
                dispatcher.set(eventKind, str2);
                return result;
            }
            default: {
                String expression = (String) target;
                List<String> list2 = (List) payload;
                SQLiteConnection sQLiteConnection3 = (SQLiteConnection) arg;
                sQLiteConnection3.getClass();
                SQLiteStatement statement = sQLiteConnection3.prepare(expression);
                try {
                    // Parameter 1 always takes option as 1 or 0, and payload strings fill
                    // parameters 2 onward; for example, ["a","b"] binds 2 to "a" and 3 to "b".
                    statement.bindLong(1, (long) optionValue);
                    int index = 2;
                    for (String bindText : list2) {
                        statement.bindText(index, bindText);
                        index++;
                    }
                    statement.step();
                } finally {
                    // Runs even when a bind or step throws, so the prepared statement is always
                    // released.
                    statement.close();
                }
                return result;
            }
        }
    }
}
