package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BlockedNumberContract;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.beltaria.deku.Datastore;
import com.beltaria.deku.RemoteListeners.RemoteListenerConnectionService;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * One suspend block per {@link #caseId}; the captured values live in
 * {@link #subject}, {@link #target} and {@link #extra}.
 */
public final class SuspendTask extends d95 implements zv1 {
    /**
     * The block to run; t() copies it unchanged, so each copy runs the same block.
     */
    public final byte caseId;
    /**
     * Assigned after construction in block 6, where t() stores its value argument here.
     */
    public Object subject;
    public final Object target;
    /**
     * Assigned after construction in block 9, where t() stores its value argument here.
     */
    public Object extra;

    public SuspendTask(rb3 state, Object subject, Object extra, sp0 completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.target = state;
        this.subject = subject;
        this.extra = extra;
    }

    /**
     * Entry point: builds a fresh copy through t() and runs its body once. Blocks 4, 6 and 11
     * return the body's value; all others return the unit value.
     */
    @Override
    public final Object o(Object scope, Object completion) {
        byte caseId = this.caseId;
        qr5 unit = qr5.a;
        xu0 coroutineScope = (xu0) scope;
        sp0 continuation = (sp0) completion;
        switch (caseId) {
            case 0:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 1:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 2:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 3:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 4:
                return ((SuspendTask) t(continuation, coroutineScope)).w(unit);
            case 5:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 6:
                return ((SuspendTask) t(continuation, coroutineScope)).w(unit);
            case 7:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 8:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 9:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 10:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
            case 11:
                return ((SuspendTask) t(continuation, coroutineScope)).w(unit);
            default:
                ((SuspendTask) t(continuation, coroutineScope)).w(unit);
                return unit;
        }
    }

    /**
     * Rebuilds this task with the same captured values in the same fields, whichever constructor
     * each block uses. Only blocks 6 and 9 keep the value argument, in subject and extra.
     */
    @Override
    public final sp0 t(sp0 completion, Object value) {
        byte caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                return new SuspendTask((Context) this.subject, this.extra, (rb3) target, completion, (byte) 0);
            case 1:
                return new SuspendTask(this.subject, (rb3) target, (l45) this.extra, completion, (byte) 1);
            case 2:
                return new SuspendTask((Context) this.subject, (String) this.extra, (BooleanCallback) target, completion, (byte) 2);
            case 3:
                return new SuspendTask((Context) this.subject, (List) this.extra, (jv1) target, completion, (byte) 3);
            case 4:
                return new SuspendTask((ConversationsRecord) this.extra, (Context) this.subject, (Context) target, completion, (byte) 4);
            case 5:
                return new SuspendTask((rb3) target, (q61) this.subject, (h15) this.extra, completion, (byte) 5);
            case 6:
                SuspendTask collectTask = new SuspendTask((ItemSource) this.extra, (ItemCollector) target, completion);
                collectTask.subject = value;
                return collectTask;
            case 7:
                return new SuspendTask((Context) this.subject, (Uri) this.extra, (Uri) target, completion, (byte) 7);
            case 8:
                return new SuspendTask((rb3) target, this.subject, this.extra, completion, (byte) 8);
            case 9:
                SuspendTask selectTask = new SuspendTask((Context) this.subject, (ConversationData) target, completion);
                selectTask.extra = value;
                return selectTask;
            case 10:
                return new SuspendTask((ReplySender) this.subject, (rb3) target, (l45) this.extra, completion, (byte) 10);
            case 11:
                return new SuspendTask(this.extra, (Context) this.subject, (ThreadRecord) target, completion, (byte) 11);
            default:
                return new SuspendTask((Context) this.subject, (List) this.extra, (lv1) target, completion, (byte) 12);
        }
    }

    /**
     * The body, selected by caseId. Checked exceptions, such as the I/O in block 7, reach the
     * caller unchanged through rethrow().
     */
    @Override
    public final Object w(Object result) {
        Integer count = null;
        FileDescriptor fileDescriptor = null;
        Long date = null;
        boolean blocked = false;
        try {
            byte caseId = this.caseId;
            Object target = this.target;
            qr5 unit = qr5.a;
            switch (caseId) {
                case 0: {
                    d72.I(result);
                    rb3 state = (rb3) target;
                    Context context = (Context) this.subject;
                    int subscriptionId = ((ts3) this.extra).j();
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    // The state holds the subscription only when the permission check returns 0;
                    // otherwise it is set to null rather than left as before.
                    state.setValue(gm3.p(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                            ? subscriptionManager.getActiveSubscriptionInfo(subscriptionId) : null);
                    return unit;
                }
                case 1:
                    d72.I(result);
                    // Acts only while this app is the default SMS app and the state holds a
                    // non-null number.
                    if (Invalidator.isDefaultSmsApp((Context) this.subject)) {
                        Number number = (Long) ((rb3) target).getValue();
                        if (number != null) {
                            ((us3) this.extra).k(number.longValue());
                        }
                    }
                    return unit;
                case 2: {
                    String address = (String) this.extra;
                    Context context = (Context) this.subject;
                    d72.I(result);
                    // The system lookup can throw. The stored thread record for the address is
                    // then used instead, and without one the result stays false.
                    try {
                        blocked = BlockedNumberContract.isBlocked(context, address);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadDatabase threads = DatabaseHolder.getInstance(context).threadDao();
                        if (threads != null) {
                            ThreadRecord record = (ThreadRecord) mw4.J(threads.database, true, false, new SqlOperation(address, (byte) 15));
                            if (record != null) {
                                blocked = record.isBlocked;
                            }
                        }
                    }
                    ((BooleanCallback) target).onResult(blocked);
                    return unit;
                }
                case 3: {
                    d72.I(result);
                    Context context = (Context) this.subject;
                    MessageStore messageStore = DatabaseHolder.getInstance(context).messageStore();
                    if (messageStore != null) {
                        List list = (List) this.extra;
                        boolean withoutPermission = !EmptyArrays.hasSmsPermission(context);
                        mw4.J(messageStore.database, false, true, new DatabaseTask(messageStore, list, withoutPermission, (byte) 1));
                    }
                    ((jv1) target).a();
                    return unit;
                }
                case 4: {
                    d72.I(result);
                    ConversationsRecord conversationsRecord = (ConversationsRecord) this.extra;
                    // 12-hour time with marker, for example "3:05 PM".
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Sms sms = conversationsRecord.sms;
                    if (sms != null) {
                        date = sms.date;
                    }
                    long time = date;
                    String format = dateFormat.format(new Date(time));
                    String str = "";
                    // The subscription suffix is added only while this app is the default SMS app.
                    if (Invalidator.isDefaultSmsApp((Context) this.subject)) {
                        Context context = (Context) target;
                        Sms current = conversationsRecord.sms;
                        int subId = (int) (current != null ? current.subscriptionId : -1L);
                        List subscriptions = Invalidator.getActiveSubscriptions(context);
                        for (SubscriptionInfo info : (List<SubscriptionInfo>) subscriptions) {
                            // Requires a carrier name, yet uses the display name. Without a
                            // matching subscription the name stays empty.
                            if (info.getSubscriptionId() == subId && info.getCarrierName() != null) {
                                str = info.getDisplayName().toString();
                                break;
                            }
                        }
                        str = Hashing.concat(" \u2022 ", str);
                    }
                    return format.concat(str);
                }
                case 5: {
                    d72.I(result);
                    Iterable entries = (Set) ((rb3) target).getValue();
                    kf3 navigator = (q61) this.subject;
                    h15 excluded = (h15) this.extra;
                    for (bd3 entry : (Iterable<bd3>) entries) {
                        // Adds each entry that is neither already in the list nor excluded, so
                        // repeats are not added twice.
                        if (!((List) navigator.b().e.j.getValue()).contains(entry) && !excluded.contains(entry)) {
                            navigator.b().c(entry);
                        }
                    }
                    return unit;
                }
                case 6: {
                    d72.I(result);
                    xu0 coroutineScope = (xu0) this.subject;
                    ItemSource itemSource = (ItemSource) this.extra;
                    ItemCollector itemCollector = (ItemCollector) target;
                    // Both collectors start UNDISPATCHED, running on the caller's thread until
                    // they first suspend. Only the second launch's job is returned.
                    CollectTask collectTask = new CollectTask(itemSource, itemCollector, null, (byte) 1);
                    av0 coroutineStart = av0.UNDISPATCHED;
                    pe2.w(coroutineScope, null, coroutineStart, collectTask, 1);
                    return pe2.w(coroutineScope, null, coroutineStart, new CollectTask(itemSource, itemCollector, null, (byte) 2), 1);
                }
                case 7: {
                    d72.I(result);
                    Context context = (Context) this.subject;
                    // Opened for writing; the whole source content is read into memory and written
                    // in one call.
                    ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor((Uri) this.extra, "w");
                    Uri uri = (Uri) target;
                    if (openFileDescriptor != null) {
                        fileDescriptor = openFileDescriptor.getFileDescriptor();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
                    fileOutputStream.write(Utils.readBytes(context, uri));
                    // The stream is closed before the descriptor it wraps.
                    fileOutputStream.close();
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                    return unit;
                }
                case 8: {
                    d72.I(result);
                    rb3 first = (rb3) this.subject;
                    l45 source = (rb3) target;
                    String value = (String) source.getValue();
                    // The dot is escaped because an unescaped "." matches any character. For
                    // example "a.b.c" becomes "a_b_c".
                    Pattern pattern = Pattern.compile("\\.");
                    first.setValue(pattern.matcher(value).replaceAll("_"));
                    rb3 second = (rb3) this.extra;
                    String value2 = (String) source.getValue();
                    Pattern pattern2 = Pattern.compile("\\.");
                    // Both states receive the same converted source value.
                    second.setValue(pattern2.matcher(value2).replaceAll("_"));
                    return unit;
                }
                case 9: {
                    xu0 coroutineScope = (xu0) this.extra;
                    d72.I(result);
                    Context context = (Context) this.subject;
                    ConversationData chosen = (ConversationData) target;
                    DatastoreCompanion companion = Datastore.Companion;
                    Iterable listeners = (List) mw4.J(companion.getDatastore(context).remoteListenerDao().database, true, false, new QueryParams((byte) 22));
                    for (ConversationData listener : (Iterable<ConversationData>) listeners) {
                        // Exactly the listener whose id equals the chosen id becomes selected;
                        // every other one is cleared.
                        listener.selected = chosen.id == listener.id;
                    }
                    WorkManagerRequest dao = companion.getDatastore(context).remoteListenerDao();
                    // The selection is written back before the connection service is started.
                    mw4.J(dao.database, false, true, new ThreadUpdateTask(dao, listeners, (byte) 21));
                    Intent intent = new Intent(context, RemoteListenerConnectionService.class);
                    w21 dispatcher = r71.a;
                    pe2.w(coroutineScope, qx2.a, null, new ServiceStarter(context, intent, null, (byte) 0), 2);
                    return unit;
                }
                case 10: {
                    ReplySender replySender = (ReplySender) this.subject;
                    ws3 approved = replySender.approved;
                    ws3 requestState = replySender.requestState;
                    d72.I(result);
                    l45 source = (rb3) target;
                    String response = (String) source.getValue();
                    // A null or empty response only sets approved to false.
                    if (response != null && response.length() != 0) {
                        ResponseCode responseCode = ((ApiResponse) new DoubleList((byte) 2).fromJson(ApiResponse.class, (String) source.getValue())).code;
                        ResponseCode received = ResponseCode.REQUEST_RECEIVED;
                        // A received request sets the state and marks the sender accepted, but
                        // leaves approved untouched.
                        if (responseCode == received) {
                            requestState.setValue(received);
                            replySender.setAccepted(true);
                        } else {
                            ResponseCode accepted = ResponseCode.REQUEST_ACCEPTED;
                            // Any code other than accepted counts as accepted only when the other
                            // value is non-empty; otherwise nothing changes.
                            if (responseCode != accepted) {
                                String other = (String) ((l45) this.extra).getValue();
                                if (other == null || other.length() == 0) {
                                    return unit;
                                }
                            }
                            requestState.setValue(accepted);
                            approved.setValue(Boolean.TRUE);
                        }
                    } else {
                        approved.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
                case 11: {
                    d72.I(result);
                    Context context = (Context) this.subject;
                    String address = ((ThreadRecord) target).address;
                    // Null when the device is not SMS-capable.
                    return Utils.isSmsCapable(context) ? ContactNames.resolveName(context, address) : null;
                }
                default: {
                    d72.I(result);
                    ThreadDatabase threads = DatabaseHolder.getInstance((Context) this.subject).threadDao();
                    if (threads != null) {
                        List list = (List) this.extra;
                        int intValue = ((Number) mw4.J(threads.database, false, true, new ThreadUpdater(threads, list, (byte) 2))).intValue();
                        count = Integer.valueOf(intValue);
                    }
                    ((lv1) target).b(count == null || count.intValue() != 0 || blocked);
                    return unit;
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable as is, without wrapping.
            throw rethrow(th);
        }
    }

    public SuspendTask(ItemSource itemSource, ItemCollector itemCollector, sp0 completion) {
        super(2, completion);
        this.caseId = (byte) 6;
        this.extra = itemSource;
        this.target = itemCollector;
    }

    public SuspendTask(Context context, ConversationData conversationData, sp0 completion) {
        super(2, completion);
        this.caseId = (byte) 9;
        this.subject = context;
        this.target = conversationData;
    }

    public SuspendTask(Context context, Object extra, Object target, sp0 completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.subject = context;
        this.extra = extra;
        this.target = target;
    }

    public SuspendTask(Object subject, rb3 state, l45 other, sp0 completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.subject = subject;
        this.target = state;
        this.extra = other;
    }

    public SuspendTask(Object extra, Context context, Object target, sp0 completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.extra = extra;
        this.subject = context;
        this.target = target;
    }

    /**
     * The unchecked generic cast lets any throwable, checked or not, pass through undeclared. The
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
