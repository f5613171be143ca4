/*
 * A continuation step bound to one Context and one Message, whose byte variant chooses one of four
 * jobs run in w. The jobs are: writing through the message store, building a timestamp label,
 * posting a notification, or updating the conversation and notifying when its thread is not muted.
 * o first builds a fresh copy through t with the given sp0, then runs w on that copy. Only variant
 * 1 passes w's result, the label string, back from o; the other variants return qr5.a.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.beltaria.deku.R;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

public final class ThreadActionContinuation extends d95 implements zv1 {
    public final byte variant;
    public final Context context;
    public final Message conversation;

    public ThreadActionContinuation(Context context, Message conversation, sp0 continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.context = context;
        this.conversation = conversation;
    }

    @Override
    public Object o(Object obj, Object obj2) {
        byte variant = this.variant;
        qr5 unit = qr5.a;

        sp0 continuation = (sp0) obj2;
        switch (variant) {
            case 0:
                ((ThreadActionContinuation) t(continuation, (xu0) obj)).w(unit);
                return unit;
            case 1:
                return ((ThreadActionContinuation) t(continuation, (xu0) obj)).w(unit);
            case 2:
                ((ThreadActionContinuation) t(continuation, (xu0) obj)).w(unit);
                return unit;
            default:
                ((ThreadActionContinuation) t(continuation, (xu0) obj)).w(unit);
                return unit;
        }
    }

    @Override
    public sp0 t(sp0 continuation, Object obj) {
        // obj is ignored, and context, conversation and variant are copied into a new instance
        // bound to the given continuation.
        byte variant = this.variant;
        Message conversation = this.conversation;
        Context context = this.context;
        switch (variant) {
            case 0:
                return new ThreadActionContinuation(context, conversation, continuation, (byte) 0);
            case 1:
                return new ThreadActionContinuation(context, conversation, continuation, (byte) 1);
            case 2:
                return new ThreadActionContinuation(context, conversation, continuation, (byte) 2);
            default:
                return new ThreadActionContinuation(context, conversation, continuation, (byte) 3);
        }
    }

    @Override
    public Object w(Object obj) {
        byte variant = this.variant;
        qr5 unit = qr5.a;

        Message conversation = this.conversation;
        Context context = this.context;
        switch (variant) {
            case 0:
                // Every variant passes its input to d72.I before doing any work.
                d72.I(obj);
                MessageStore messageStore = DatabaseProvider.getInstance(context).messageStore();
                if (messageStore != null) {
                    // The store lambda receives the inverse of EmptyArrays.isEnabled, so true
                    // means the setting is off.
                    final boolean settingDisabled =
                            !EmptyArrays.isEnabled(context);
                    mw4.J(messageStore.database, false, true, new MessageStoreLambda(messageStore,
                            conversation, settingDisabled, (byte) 1));
                }
                return unit;
            case 1:
                d72.I(obj);
                final MessageStatus sms = conversation.sms;
                Long timeStamp = null;
                if (sms != null) {
                    timeStamp = sms.date;
                }
                // getClass throws NullPointerException when sms is null, which stops the label
                // build before any formatting.
                timeStamp.getClass();
                final long timeStampLong = timeStamp;
                final long currentTimeInMillis = System.currentTimeMillis();
                final long timeDifference = currentTimeInMillis - timeStampLong;

                final Date currentTime = new Date(currentTimeInMillis);
                final Date messageTime = new Date(timeStampLong);

                DateFormat timeFormat = null;
                // Get 24-hour format setting
                ti2[] properties = EmptyArrays.properties;
                // The 24-hour preference is read from the app's private settings file and defaults
                // to false, which means a 12-hour clock with an AM/PM marker.
                boolean useTwentyFourHourFormat =
                        context.getSharedPreferences(
                                "com.beltaria.deku.settings",
                                Context.MODE_PRIVATE).getBoolean(
                                "SETTINGS_ENABLE_24_HOUR_FORMAT"
                                , false);

                // Set time format based on user preference
                if (useTwentyFourHourFormat)
                    timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                else if (!useTwentyFourHourFormat)
                    timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                else {
                    je0.a();
                    return null;
                }

                DateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
                DateFormat shortDayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                DateFormat monthDayFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
                // yyyyDDD joins the four-digit year with the three-digit day of the year, so
                // substring(4) yields the day and substring(0, 4) yields the year.
                DateFormat yearDayFormat = new SimpleDateFormat("yyyyDDD", Locale.getDefault());

                String currentTimeStr = yearDayFormat.format(currentTime);
                String messageTimeStr = yearDayFormat.format(messageTime);

                int currentDayOfYear = Integer.parseInt(currentTimeStr.substring(4));
                int messageDayOfYear = Integer.parseInt(messageTimeStr.substring(4));
                int currentYear = Integer.parseInt(currentTimeStr.substring(0, 4));
                int messageYear = Integer.parseInt(messageTimeStr.substring(0, 4));
                // The length of the message's year lets a change from the last day to the first
                // day count as yesterday. For example, a message on day 365 of a non-leap year,
                // read on day 1 of the next year, counts as yesterday.
                int messageYearLastDay = new GregorianCalendar().isLeapYear(messageYear) ? 366 : 365;

                // The checks run in order: yesterday by calendar day, then under 24 hours, then
                // the same week, then the full short date. Yesterday takes priority over elapsed
                // time, so a message sent at 23:00 and read at 08:00, nine hours later, still
                // shows the yesterday label. The same-week check compares the week-based year and
                // the week number, whose first weekday follows the default locale.
                return ((currentYear == messageYear && currentDayOfYear - messageDayOfYear == 1) ||
                        // Check if it's yesterday across year boundary
                        (currentYear - messageYear == 1 && currentDayOfYear == 1 &&
                                messageDayOfYear == messageYearLastDay))
                        ? context.getString(R.string.single_message_thread_yesterday) +
                        " \u2022 " + timeFormat.format(messageTime)
                        : timeDifference < DateUtils.DAY_IN_MILLIS
                                // Less than a day ago
                                ? timeFormat.format(messageTime)
                                : Objects.equals(new SimpleDateFormat("YYYYww", Locale.getDefault()).format(currentTime),
                                new SimpleDateFormat("YYYYww", Locale.getDefault()).format(messageTime))
                                // Within the same week
                                ? dayOfWeekFormat.format(messageTime) +
                                " \u2022 " + timeFormat.format(messageTime)
                                // Default format
                                : shortDayFormat.format(messageTime) + ", " +
                                monthDayFormat.format(messageTime) + " \u2022 " +
                                timeFormat.format(messageTime);
            case 2:
                d72.I(obj);
                // Posts a notification for this conversation that targets TargetComponent.
                MessageNotifier.notifyConversation(this.context, this.conversation, TargetComponent.class, false, null, 60);
                return unit;
            default:
                d72.I(obj);
                MenuIcon.updateConversation(context, conversation);
                ThreadDatabase threadDatabase =
                        DatabaseProvider.getInstance(context).threadDatabase();
                if (threadDatabase != null) {
                    final MessageStatus status = conversation.sms;
                    Integer threadId = null;
                    if (status != null) {
                        threadId = status.threadId;
                    }
                    // Throws NullPointerException when the message has no sms, before the thread
                    // lookup.
                    threadId.getClass();

                    ThreadRecord record = threadDatabase.getThread(threadId);
                    // A thread that is missing or muted gets no notification; otherwise an
                    // MMS-typed notification is posted.
                    if (record != null && !record.muted)
                        MessageNotifier.notifyConversationOfType(this.context, this.conversation,
                                MessageType.MMS, false);
                }
                return unit;
        }
    }
}
