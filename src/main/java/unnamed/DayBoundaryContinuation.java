/*
 * A single suspend block with three behaviours, chosen by kind. Kind 0 works out how a message in
 * a conversation list joins its neighbours and returns a GroupPosition. Kind 1 stores index into
 * an IntValueHolder. Any other kind runs a ThreadUpdateTask for index against the thread database
 * found through a Context. payload carries the ItemsState, the holder or the Context, and invoke
 * builds a fresh copy through create and runs invokeSuspend on it at once, so kind, payload and
 * index pass unchanged into each run.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DayBoundaryContinuation extends SuspendLambda implements SuspendFunction {
    /**
     * Holds 0, 1 or any other value and selects the branch in create, invoke and invokeSuspend.
     * create turns every value above 1 into 2.
     */
    public final byte kind;

    public final Object payload;

    public final int index;

    /**
     * Builds kind 0 over an ItemsState whose value holds the ListItems.
     */
    public DayBoundaryContinuation(int index, ItemsState items, CompletionContinuation completion) {
        super(2, completion);
        this.kind = 0;
        this.index = index;
        this.payload = items;
    }

    public DayBoundaryContinuation(Object payload, int index, CompletionContinuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    /**
     * Copies this block for a new completion. value is not stored, so the receiver given to invoke
     * never reaches invokeSuspend.
     */
    @Override
    public final CompletionContinuation create(CompletionContinuation completion, Object value) {
        byte kind = this.kind;
        int index = this.index;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return new DayBoundaryContinuation(index, (ItemsState) payload, completion);
            case 1:
                return new DayBoundaryContinuation((IntValueHolder) payload, index, completion, (byte) 1);
            default:
                return new DayBoundaryContinuation((Context) payload, index, completion, (byte) 2);
        }
    }

    /**
     * Only kind 0 returns what invokeSuspend returns, which is the GroupPosition; the other kinds
     * discard it and return Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) receiver;
                return ((DayBoundaryContinuation) this.create((CompletionContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 1: {
                EmitterScope scope = (EmitterScope) receiver;
                ((DayBoundaryContinuation) this.create((CompletionContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) receiver;
                ((DayBoundaryContinuation) this.create((CompletionContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // Rethrows a failure carried in result before doing any work.
                CoroutineUtils.throwOnFailure(result);
                Iterable items = (Iterable) ((ItemsState) payload).value;
                // Keeps list order, so an index into records matches the same index into items.
                ArrayList records = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                for (ListItem item : (Iterable<ListItem>) items) {
                    records.add(item.record);
                }

                // Throws IndexOutOfBoundsException when index lies outside the list.
                ConversationsRecord current = (ConversationsRecord) records.get(index);
                int size = records.size();
                // Returned as is when there are fewer than 2 records. The rules below also return
                // it when a neighbour breaks the group, while a case that no rule matches falls
                // through to NORMAL.
                GroupPosition position = GroupPosition.NORMAL_TIMESTAMP;
                if (size >= 2) {
                    Message message = current.message;
                    GroupPosition normal = GroupPosition.NORMAL;
                    if (message != null) {
                        MessageKind messageKind = MessageSupport.typeOf(message.type);
                        long date = message.date;
                        // getOrNull gives null at index -1 or past the end, so the first item has
                        // no previous item and the last has no next one. A neighbour record with
                        // no message also counts as absent.
                        ConversationsRecord previousRecord = (ConversationsRecord) CollectionsKt.getOrNull(index - 1, records);
                        Message next = null;
                        Message previous;
                        if (previousRecord != null) {
                            previous = previousRecord.message;
                        } else {
                            previous = null;
                        }

                        ConversationsRecord nextRecord = (ConversationsRecord) CollectionsKt.getOrNull(index + 1, records);
                        if (nextRecord != null) {
                            next = nextRecord.message;
                        }

                        GroupPosition end = GroupPosition.END;
                        // For the first item, sharing the next item's kind, hour, minute and day
                        // of month makes it END. Example: 10:05 and 10:05 on the 3rd give END,
                        // while 10:05 and 11:05 give NORMAL_TIMESTAMP.
                        if (index == 0 && next != null) {
                            MessageKind nextKind = MessageSupport.typeOf(next.type);
                            long nextDate = next.date;
                            if (messageKind == nextKind) {
                                Long boxedDate = nextDate;
                                Date ownTime = new Date(date);
                                Calendar ownCalendar = Calendar.getInstance();
                                ownCalendar.setTime(ownTime);
                                String text = String.valueOf(boxedDate);
                                // Rebuilds the instant of nextDate. Calendar.getInstance uses the
                                // default time zone, so hours and days are in local time.
                                Date otherTime = new Date(Long.parseLong(text));
                                Calendar otherCalendar = Calendar.getInstance();
                                otherCalendar.setTime(otherTime);
                                if (otherCalendar.get(Calendar.HOUR_OF_DAY) == ownCalendar.get(Calendar.HOUR_OF_DAY) && otherCalendar.get(Calendar.MINUTE) == ownCalendar.get(Calendar.MINUTE)
                                        && otherCalendar.get(Calendar.DAY_OF_MONTH) == ownCalendar.get(Calendar.DAY_OF_MONTH)) {
                                    return end;
                                }
                            }

                            // Reached when the kinds differ or only the minute differs. A
                            // different hour or day of month returns NORMAL_TIMESTAMP; otherwise
                            // control falls through, and with no previous item the result is
                            // NORMAL.
                            Long boxedDate = nextDate;
                            Date ownTime = new Date(date);
                            Calendar ownCalendar = Calendar.getInstance();
                            ownCalendar.setTime(ownTime);
                            String text = String.valueOf(boxedDate);
                            Date otherTime = new Date(Long.parseLong(text));
                            Calendar otherCalendar = Calendar.getInstance();
                            otherCalendar.setTime(otherTime);
                            if (otherCalendar.get(Calendar.HOUR_OF_DAY) != ownCalendar.get(Calendar.HOUR_OF_DAY) || otherCalendar.get(Calendar.DAY_OF_MONTH) != ownCalendar.get(Calendar.DAY_OF_MONTH)) {
                                return position;
                            }
                        }

                        int lastIndex = records.size() - 1;
                        GroupPosition startTimestamp = GroupPosition.START_TIMESTAMP;
                        // For the last item, START_TIMESTAMP is returned only when the previous
                        // item has the same kind, hour, minute and day of month; anything else
                        // returns NORMAL_TIMESTAMP.
                        if (index == lastIndex && previous != null) {
                            MessageKind previousKind = MessageSupport.typeOf(previous.type);
                            long previousDate = previous.date;
                            if (messageKind != previousKind) {
                                return position;
                            }

                            Long boxedDate = previousDate;
                            Date ownTime = new Date(date);
                            Calendar ownCalendar = Calendar.getInstance();
                            ownCalendar.setTime(ownTime);
                            String text = String.valueOf(boxedDate);
                            Date otherTime = new Date(Long.parseLong(text));
                            Calendar otherCalendar = Calendar.getInstance();
                            otherCalendar.setTime(otherTime);
                            if (otherCalendar.get(Calendar.HOUR_OF_DAY) != ownCalendar.get(Calendar.HOUR_OF_DAY) || otherCalendar.get(Calendar.MINUTE) != ownCalendar.get(Calendar.MINUTE)
                                    || otherCalendar.get(Calendar.DAY_OF_MONTH) != ownCalendar.get(Calendar.DAY_OF_MONTH)) {
                                return position;
                            }
                            return startTimestamp;
                        }

                        // Middle items are tested in order. Same kind on both sides and same day
                        // as previous gives MIDDLE when close to both, or START when close only to
                        // previous. Failing that, same kind as next gives END when on the same day
                        // and close, else NORMAL_TIMESTAMP. Failing that, same kind as previous
                        // and close gives START_TIMESTAMP or START, depending on whether next
                        // falls on the same day.
                        if (previous != null && next != null) {
                            MessageKind previousKind = MessageSupport.typeOf(previous.type);
                            long previousDate = previous.date;
                            MessageKind nextKind = MessageSupport.typeOf(next.type);
                            long nextDate = next.date;
                            GroupPosition start = GroupPosition.START;
                            if (messageKind == previousKind && messageKind == nextKind && TimeUtils.isSameDay(date, previousDate)) {
                                if (TimeUtils.isClose(date, previousDate) && TimeUtils.isClose(date, nextDate)) {
                                    return GroupPosition.MIDDLE;
                                }

                                if (TimeUtils.isClose(date, previousDate)) {
                                    return start;
                                }
                            }

                            // Also reached when all three kinds match but the item is not close to
                            // previous, or is on another day from it.
                            if (messageKind == nextKind) {
                                if (TimeUtils.isSameDay(date, nextDate) && TimeUtils.isClose(date, nextDate)) {
                                    return end;
                                }

                                return position;
                            }

                            if (messageKind == previousKind && TimeUtils.isClose(date, previousDate)) {
                                if (TimeUtils.isSameDay(date, nextDate)) {
                                    return startTimestamp;
                                }

                                return start;
                            }
                        }
                    }

                    // Reached when the message is null or no rule above returned, for example a
                    // middle item whose two neighbours both have another kind.
                    position = normal;
                }

                return position;
            }
            case 1:
                CoroutineUtils.throwOnFailure(result);
                ((IntValueHolder) payload).set(index);
                return unit;
            default:
                CoroutineUtils.throwOnFailure(result);

                // An exception from getting the database or running the task is printed and
                // swallowed, so a failure still returns Unit.
                try {
                    ThreadDatabase database = DatabaseHolder.getInstance((Context) payload).threadDatabase();
                    // A null database skips the update without any report.
                    if (database != null) {
                        MessageSupport.runQuery(database.db, false, true, new ThreadUpdateTask(index, (byte) 14));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return unit;
        }
    }

}
