/*
 * Bundles sixteen unrelated suspend blocks in one class, picked by stateIndex, with each block's
 * inputs carried in source and payload. invoke casts its first argument, asks create for a fresh
 * copy bound to the given continuation, and runs that copy's invokeSuspend; states 3, 4, 6 and 12
 * return the block's value, and the rest always return UnitValue. create copies source and payload
 * for most states, but states 3 to 7 and 12 take the invoke argument as source instead. The blocks
 * cover an SMS and MMS JSON backup, thread deletion, work scheduling, a job slot swap, a blocking
 * call and a toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.beltaria.deku.Datastore;
import com.beltaria.deku.RemoteListeners.RMQ.RMQWorkManager;
import com.beltaria.deku.RemoteListeners.RemoteListenerConnectionService;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

/**
 * A block is described by stateIndex plus the two captured values; the instances built by create
 * are the ones whose invokeSuspend actually runs.
 */
public final class MessageBackupCoroutine extends StatePayloadCoroutine implements TwoArgFunction {
   /**
    * Values 0 to 14 pick the numbered blocks; any other value runs the default block, and create
    * always rebuilds that block with index 15.
    */
   public final byte stateIndex;
   /**
    * Left mutable because create assigns it after construction for the states whose source is the
    * invoke argument; until then the three-argument constructor leaves it null.
    */
   public Object source;
   public final Object payload;

   /**
    * Used where both inputs are captured when the instance is made, which covers states 0 to 2, 8
    * to 11 and 13 to 15.
    */
   public MessageBackupCoroutine(Object source, Object payload, CompletionContinuation continuation, byte stateIndex) {
      super(2, continuation);
      this.stateIndex = stateIndex;
      this.source = source;
      this.payload = payload;
   }

   /**
    * Used by states 3 to 7 and 12; the caller must set source before invokeSuspend runs, since
    * every one of those blocks reads it.
    */
   public MessageBackupCoroutine(byte stateIndex, CompletionContinuation continuation, Object payload) {
      super(2, continuation);
      this.stateIndex = stateIndex;
      this.payload = payload;
   }

   /**
    * The cast of the first argument must match the state: state 4 expects a ValueWrapper, state 5
    * a ThreadCache and every other state a TaskScope, otherwise a ClassCastException is thrown
    * before any work starts.
    */
   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      switch (stateIndex) {
         case 0:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 1:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 2:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 3:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               // State 3 passes on the Boolean that tells whether the newly launched job was
               // stored in the slot.
               return ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
         case 4:
            {
               ValueWrapper valueWrapper = (ValueWrapper) coroutineScope;
               // State 4 returns the rank comparison as a Boolean, and it is invoked with a
               // ValueWrapper rather than a scope.
               return ((MessageBackupCoroutine) create((CompletionContinuation) continuation, valueWrapper)).invokeSuspend(UnitValue.INSTANCE);
            }
         case 5:
            {
               ThreadCache threadCache = (ThreadCache) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, threadCache)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 6:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               // State 6 returns whatever the producer produced during the blocking call.
               return ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
         case 7:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 8:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 9:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 10:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 11:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 12:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               // State 12 returns the value awaited from, or unwrapped out of, the job it started.
               return ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
         case 13:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         case 14:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
         default:
            {
               TaskScope scope = (TaskScope) coroutineScope;
               ((MessageBackupCoroutine) create((CompletionContinuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
      }
   }

   /**
    * Builds a new instance with the same index and the given continuation, leaving this one
    * unchanged; the casts only check types, so a source or payload of the wrong kind fails here
    * with ClassCastException.
    */
   @Override
   public final CompletionContinuation create(CompletionContinuation continuation, Object coroutineScope) {
      switch (stateIndex) {
         case 0:
            return new MessageBackupCoroutine(
                    (SubscriptionConnector) source,
                    (RequestInfo) payload,
                    continuation,
                    (byte) 0);

         case 1:
            return new MessageBackupCoroutine(
                    (StateHolder) source,
                    (IntListener) payload,
                    continuation,
                    (byte) 1);

         case 2:
            return new MessageBackupCoroutine(
                    (StateHolder) source,
                    (StateHolder) payload,
                    continuation,
                    (byte) 2);

         case 3:
            MessageBackupCoroutine slotCoroutine = new MessageBackupCoroutine(
                    (byte) 3,
                    continuation,
                    (JobSlot) payload);
            // The invoke argument becomes source, so the block works on the scope of this
            // particular call rather than on one captured earlier.
            slotCoroutine.source = coroutineScope;
            return slotCoroutine;

         case 4:
            MessageBackupCoroutine rankCoroutine = new MessageBackupCoroutine(
                    (byte) 4,
                    continuation,
                    (ValueWrapper) payload);
            rankCoroutine.source = coroutineScope;
            return rankCoroutine;

         case 5:
            MessageBackupCoroutine cacheCoroutine = new MessageBackupCoroutine(
                    (byte) 5,
                    continuation, (CacheSubscriber) payload);
            cacheCoroutine.source = coroutineScope;
            return cacheCoroutine;

         case 6:
            MessageBackupCoroutine producerCoroutine = new MessageBackupCoroutine(
                    (byte) 6,
                    continuation, (Producer) payload);
            producerCoroutine.source = coroutineScope;
            return producerCoroutine;

         case 7:
            MessageBackupCoroutine observerCoroutine = new MessageBackupCoroutine(
                    (byte) 7,
                    continuation, (LifecycleScopeObserver) payload);
            observerCoroutine.source = coroutineScope;
            return observerCoroutine;

         case 8:
            return new MessageBackupCoroutine(
                    (Context) source,
                    (ContactRequest) payload,
                    continuation,
                    (byte) 8);

         case 9:
            return new MessageBackupCoroutine(
                    (RMQWorkManager) source,
                    (IOException) payload,
                    continuation,
                    (byte) 9);

         case 10:
            return new MessageBackupCoroutine(
                    (RemoteListenerConnectionService) source,
                    (List) payload,
                    continuation,
                    (byte) 10);

         case 11:
            return new MessageBackupCoroutine(
                    (Context) source,
                    (ConversationData) payload,
                    continuation,
                    (byte) 11);

         case 12:
            MessageBackupCoroutine asyncCoroutine = new MessageBackupCoroutine(
                    (byte) 12,
                    continuation,
                    (TwoArgFunction) payload);
            asyncCoroutine.source = coroutineScope;
            return asyncCoroutine;

         case 13:
            return new MessageBackupCoroutine(
                    (Context) source,
                    (Uri) payload,
                    continuation,
                    (byte) 13);

         case 14:
            return new MessageBackupCoroutine(
                    (Context) source,
                    (StorageHolder) payload,
                    continuation,
                    (byte) 14);

         // Unlisted indexes are normalised to 15, which invokeSuspend likewise handles through its
         // default branch.
         default:
            return new MessageBackupCoroutine(
                    (Context) source,
                    (List) payload,
                    continuation,
                    (byte) 15);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // States 5 and the default cast their fields before checking result, so a bad cast there
      // surfaces before a failed result would; every other block checks result first.
      try {
         switch (stateIndex) {
            case 0:
               {
                  CoroutineUtils.throwOnFailure(result);
                  SubscriptionConnector subscriptionConnector = (SubscriptionConnector) source;
                  RequestInfo requestInfo = (RequestInfo) payload;
                  // The connector is given a request built from the request's content, together
                  // with a ResultHandler bound to the same connector.
                  subscriptionConnector.connect(
                          new ConnectionRequest(requestInfo.content, null, null, null, 14),
                          new ResultHandler(subscriptionConnector, (byte) 0));
                  return UnitValue.INSTANCE;
               }

            case 1:
               {
                  CoroutineUtils.throwOnFailure(result);
                  // source must hold a Long or null; null skips the listener, and the int cast
                  // keeps only the low 32 bits, e.g. 4294967297 reaches onInt as 1.
                  Number number = (Long) ((StateHolder) source).getValue();
                  if (number != null) {
                     ((IntListener) payload).onInt((int) number.longValue());
                  }

                  return UnitValue.INSTANCE;
               }

            case 2:
               CoroutineUtils.throwOnFailure(result);
               ((StateHolder) payload).setValue((Uri) ((StateHolder) source).getValue() != null ? "MMS" : "SMS");
               return UnitValue.INSTANCE;

            case 3:
               {
                  CoroutineUtils.throwOnFailure(result);
                  TaskScope coroutineScope = (TaskScope) source;
                  JobSlot jobSlot = (JobSlot) payload;
                  // The old job is taken out and the slot left null in one atomic step before
                  // launching, so only this block receives the old job, which it hands to the
                  // StartJobBlock.
                  ActiveJob previousJob = (ActiveJob) jobSlot.ref.getAndSet(null);
                  AtomicReference ref = jobSlot.ref;
                  LaunchedJob launchedJob = CoroutineBuilders.launch$default(coroutineScope, null, null,
                          new StartJobBlock(previousJob, jobSlot, null, (byte) 3), 3);
                  boolean stored = false;

                  // publish the new job unless another one was stored meanwhile
                  while (true) {
                     // compareAndSet only fills an empty slot; if it fails but the slot reads null
                     // again the loop retries, and if another job now sits there it returns false
                     // without replacing it or cancelling the new one.
                     if (ref.compareAndSet(null, launchedJob)) {
                        stored = true;
                     } else if (ref.get() == null) {
                        continue;
                     }

                     return stored;
                  }
               }

            case 4:
               {
                  CoroutineUtils.throwOnFailure(result);
                  ValueWrapper valueWrapper = (ValueWrapper) this.source;
                  // The comparison is inclusive: ranks 3 and 3, or 2 and 5, give true while 5 and
                  // 2 give false; a source that is not a ComparableValue always gives false.
                  return valueWrapper instanceof ComparableValue
                          && ((ComparableValue) valueWrapper).rank <= ((ComparableValue) (ValueWrapper) this.payload).rank;
               }

            case 5:
               {
                  ThreadCache threadCache = (ThreadCache) source;
                  CoroutineUtils.throwOnFailure(result);
                  CacheSubscriber subscriber = (CacheSubscriber) payload;
                  // trim runs while the subscriber is still listed in entries, and its removal
                  // follows afterwards.
                  threadCache.trim();
                  threadCache.entries.remove(subscriber);
                  return UnitValue.INSTANCE;
               }

            case 6:
               {
                  CoroutineUtils.throwOnFailure(result);
                  // The context of the scope in source supplies the job that the blocking call is
                  // attached to.
                  TaskContext context = ((TaskScope) this.source).getContext();
                  Producer producer = (Producer) payload;

                  try {
                     // only lets the InterruptedException handler below compile
                     if (false) {
                        throw (InterruptedException) null;
                     }
                     InterruptibleState interruptibleState = new InterruptibleState();
                     // Links the state to the job found in the context, storing the handle that
                     // attachChild returns in parentJob.
                     interruptibleState.parentJob = CoroutineUtils2.attachChild(CoroutineUtils2.getJob(context), true, interruptibleState);

                     // states 0, 2 and 3 let the blocking call run, any other state is an error
                     while (true) {
                        Unsafe unsafe = UnsafeHolder.UNSAFE;
                        long offset = InterruptibleState.STATE_OFFSET;
                        // The state is read with a volatile Unsafe read at STATE_OFFSET; for state
                        // 0 a compare-and-swap to the same value confirms that no other thread
                        // changed it in between, and a failed swap rereads.
                        int state = unsafe.getIntVolatile(interruptibleState, offset);
                        if (state != 0) {
                           if (state != 2 && state != 3) {
                              // handleState deals with the unexpected state; should it return,
                              // throw null raises NullPointerException so the producer never runs.
                              InterruptibleState.handleState(state);
                              throw null;
                           }
                        } else if (!unsafe.compareAndSwapInt(interruptibleState, offset, state, 0)) {
                           continue;
                        }

                        try {
                           // produce runs on the calling thread and blocks it; release follows
                           // whether produce returns or throws.
                           return producer.produce();
                        } finally {
                           interruptibleState.release();
                        }
                     }
                  } catch (InterruptedException e) {
                     // An InterruptedException escaping the blocking work is turned into a
                     // CancellationException that keeps the interrupt as its cause.
                     throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                             .initCause(e);
                  }
               }

            case 7:
               {
                  CoroutineUtils.throwOnFailure(result);
                  TaskScope coroutineScope = (TaskScope) this.source;
                  LifecycleScopeObserver observer = (LifecycleScopeObserver) payload;
                  // Registration happens only when the registry state compares at or above
                  // INITIALIZED; a lower state cancels this coroutine's context instead of
                  // registering.
                  if (observer.registry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                     observer.registry.addObserver(observer);
                  } else {
                     CoroutineUtils2.cancelCoroutine(coroutineScope.getContext(), null);
                  }
                  return UnitValue.INSTANCE;
               }

            case 8:
               {
                  CoroutineUtils.throwOnFailure(result);

                  Context context1 = (Context) source;
                  ContactRequest contactRequest = (ContactRequest) payload;
                  ConversationData conversationData = contactRequest.getConversationData();
                  // A null conversation throws NullPointerException before any task is launched.
                  Objects.requireNonNull(conversationData);

                  // The task is started in a fresh scope over the shared dispatcher with the
                  // context and conversation, and this block does not wait for it.
                  CoroutineBuilders.launch$default(
                          ScopeFactory.scopeFor(DispatcherHolder.SHARED), null, null,
                          new SuspendTask(context1, conversationData, null), 3);

                  return UnitValue.INSTANCE;
               }

            case 9:
               {
                  CoroutineUtils.throwOnFailure(result);

                  Context context = ((RMQWorkManager) source).context;
                  Throwable cause = ((IOException) payload).getCause();
                  String message;
                  // The toast text is the cause's message; no cause, or a cause without a message,
                  // gives an empty toast that is still shown for the long duration.
                  if (cause != null) {
                     message = cause.getMessage();
                     if (message == null) {
                        message = "";
                     }
                  } else {
                     message = "";
                  }

                  Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                  return UnitValue.INSTANCE;
               }

            case 10:
               {
                  CoroutineUtils.throwOnFailure(result);
                  RemoteListenerConnectionService service = (RemoteListenerConnectionService) source;
                  Context applicationContext = service.getApplicationContext();
                  // A null application context throws NullPointerException before the datastore is
                  // touched.
                  Objects.requireNonNull(applicationContext);

                  // The stored entries are loaded once and reused for every closed record below,
                  // so the query cost does not grow with the record count.
                  Iterable storedEntries = (List) DatabaseQuery.query(
                          Datastore.provider.getDatastore(applicationContext).workManagerRequest().database,
                          true, false, new QueryBlock((byte) 22));

                  ArrayList closedRecords = new ArrayList<>();
                  // Only records whose database is no longer open are kept for cleanup; open ones
                  // are left alone.
                  for (Object item : (List) payload) {
                     if (!((ConversationRecord) item).database.isOpen()) {
                        closedRecords.add(item);
                     }
                  }

                  int size = closedRecords.size();
                  int index = 0;
                  while (index < size) {
                     ConversationRecord record = (ConversationRecord) closedRecords.get(index);
                     index++;

                     // Linear search per record that restarts at the first entry each time; with
                     // duplicate ids only the first matching entry is deleted.
                     ConversationData match = null;
                     Iterator iterator = storedEntries.iterator();
                     while (iterator.hasNext()) {
                        ConversationData entry = (ConversationData) iterator.next();
                        if (record.id == entry.id) {
                           match = entry;
                           break;
                        }
                     }

                     if (match != null) {
                        Context context3 = service.getApplicationContext();
                        Objects.requireNonNull(context3);
                        ContactCache.delete(context3, match);
                     }
                  }

                  // refresh runs even when no record was closed or none matched a stored entry.
                  service.refresh();
                  return UnitValue.INSTANCE;
               }

            case 11:
               {
                  CoroutineUtils.throwOnFailure(result);
                  Context context = (Context) source;
                  WorkManagerRequest request = Datastore.provider.getDatastore(context).workManagerRequest();
                  ConversationData conversationData = (ConversationData) payload;
                  // The conversation is enqueued before its status lookup is set up.
                  request.enqueue(conversationData);

                  WorkManagerHolder workManager = WorkManagerHolder.getInstance(context);
                  // The conversation id fills the high 64 bits and zero the low ones, e.g. id 42
                  // gives 00000000-0000-002a-0000-000000000000.
                  UUID uuidFromIds = new UUID(conversationData.id, 0L);
                  WorkDatabase database = workManager.database;
                  WorkRegistry workRegistry = workManager.registry;
                  // Both the work database and the registry must be set, otherwise
                  // NullPointerException ends the block before the lookup.
                  Objects.requireNonNull(database);
                  Objects.requireNonNull(workRegistry);

                  WorkRequestId workRequestId = new WorkRequestId(uuidFromIds, (byte) 16);
                  CoroutineLoader loader = (CoroutineLoader) workRegistry.statusFuture;
                  Objects.requireNonNull(loader);
                  // The object that watch returns is cancelled straight away with cancel(true), so
                  // this block never waits for the status.
                  FutureUtils.watch(loader, "loadStatusFuture",
                          new StatusCallback(workRequestId, database, (byte) 22)).cancel(true);
                  return UnitValue.INSTANCE;
               }

            case 12:
               {
                  CoroutineUtils.throwOnFailure(result);
                  // The context's interceptor must be present and be a TaskDispatcher; a missing
                  // one throws NullPointerException and another type ClassCastException.
                  ContextElement element = ((TaskScope) this.source).getContext().get(ContextKeys.INTERCEPTOR);
                  Objects.requireNonNull(element);
                  TaskDispatcher dispatcher = (TaskDispatcher) element;

                  // This job is handed to the producer and polled below to decide how the result
                  // is obtained.
                  DeferredJob job = CoroutineSupport.newJob();

                  SuspendLambdaProducer producer = new SuspendLambdaProducer(job,
                          (TwoArgFunction) payload, null, (byte) 29);

                  CoroutineBuilders.startAsync(RootScope.INSTANCE, dispatcher, StartMode.UNDISPATCHED, producer);

                  Object value;
                  // Any pass through the loop returns await's value, and an InterruptedException
                  // only retries the wait; the state checks below run only if the job was already
                  // complete on entry.
                  while (!job.isCompleted()) {
                     try {
                        // only lets the InterruptedException handler below compile
                        if (false) {
                           throw (InterruptedException) null;
                        }
                        value = CoroutineSupport.await(dispatcher, new ReceiveBlock((byte) 11, null, job));
                     } catch (InterruptedException e) {
                        continue;
                     }
                     return value;
                  }

                  // A finished job rethrows its failure cause or yields its unwrapped value; an
                  // IncompleteState reaches fail, and should fail return, the block gives null.
                  Object state = job.getState();
                  if (!(state instanceof IncompleteState)) {
                     if (state instanceof FailedCompletion) {
                        throw ((FailedCompletion) state).cause;
                     }

                     value = ResultUnwrapper.unwrap(state);
                  } else {
                     StateChecks.fail("This job has not completed yet");
                     value = null;
                  }
                  return value;
               }

            case 13:
               {
                  CoroutineUtils.throwOnFailure(result);

                  Context context = (Context) source;
                  // Opens the target for writing; a null descriptor hands a null FileDescriptor to
                  // FileOutputStream, which throws NullPointerException before anything is read.
                  ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor((Uri) payload, "w");
                  FileDescriptor fileDescriptor = descriptor != null ? descriptor.getFileDescriptor() : null;
                  FileOutputStream outputStream = new FileOutputStream(fileDescriptor);
                  ArrayList<MmsRecord> mmss = new ArrayList<>();
                  ArrayList<MmsAddress> addresses = new ArrayList<>();
                  ArrayList<MmsPart> parts = new ArrayList<>();
                  ArrayList<MessageStatus> smses = new ArrayList<>();
                  // Keeps ids in read order and drops repeats, so each message's address table is
                  // queried once.
                  LinkedHashSet mmsIds = new LinkedHashSet<>();

                  // All MMS rows are read first, because their ids drive the address queries that
                  // follow.
                  Cursor cursor12 = context.getContentResolver().query(Telephony.Mms.CONTENT_URI, null, null, null, null);
                  if (cursor12 != null) {
                     if (cursor12.moveToFirst()) {
                        do {
                           MmsRecord mmsRecord = MmsSmsReader.readMms(cursor12);
                           mmsIds.add(mmsRecord.id);
                           mmss.add(mmsRecord);
                        } while (cursor12.moveToNext());
                     }
                     cursor12.close();
                  }

                  Iterator mmsIdIterator = mmsIds.iterator();
                  while (mmsIdIterator.hasNext()) {
                     long mmsId = ((Number) mmsIdIterator.next()).longValue();

                     ContentResolver contentResolver1 = context.getContentResolver();
                     // Addresses are stored per message under a path built from its id, e.g. id 17
                     // reads the addr table of message 17.
                     Uri addressUri = Uri.parse("content://mms/" + mmsId + "/addr");
                     Cursor cursor13 = contentResolver1.query(addressUri, null, null, null, null);
                     if (cursor13 != null) {
                        if (cursor13.moveToFirst()) {
                           do {
                              // _id is read without a null check, while each other column turns an
                              // SQL NULL into a Java null.
                              int id = cursor13.getInt(cursor13.getColumnIndex("_id"));

                              int columnIndex = cursor13.getColumnIndex("msg_id");
                              String msgId = cursor13.isNull(columnIndex) ? null : cursor13.getString(columnIndex);

                              columnIndex = cursor13.getColumnIndex("contact_id");
                              String contactId = cursor13.isNull(columnIndex) ? null : cursor13.getString(columnIndex);

                              columnIndex = cursor13.getColumnIndex("address");
                              String address = cursor13.isNull(columnIndex) ? null : cursor13.getString(columnIndex);

                              columnIndex = cursor13.getColumnIndex("type");
                              String type = cursor13.isNull(columnIndex) ? null : cursor13.getString(columnIndex);

                              columnIndex = cursor13.getColumnIndex("charset");
                              String charset = cursor13.isNull(columnIndex) ? null : cursor13.getString(columnIndex);

                              columnIndex = cursor13.getColumnIndex("sub_id");
                              Long subscriptionId = cursor13.isNull(columnIndex) ? null
                                      : Long.valueOf(cursor13.getLong(columnIndex));

                              addresses.add(new MmsAddress(
                                      id,
                                      msgId,
                                      contactId,
                                      address,
                                      type,
                                      charset,
                                      subscriptionId));
                           } while (cursor13.moveToNext());
                        }
                        cursor13.close();
                     }
                  }

                  ContentResolver contentResolver = context.getContentResolver();
                  Uri partUri = Uri.parse("content://mms/part");
                  // Parts come from one query over the whole part table rather than per message;
                  // the mid column ties each part to its message.
                  Cursor cursor14 = contentResolver.query(partUri, null, null, null, null);
                  if (cursor14 != null) {
                     if (cursor14.moveToFirst()) {
                        do {
                           int id1 = cursor14.getInt(cursor14.getColumnIndex("_id"));
                           long messageId1 = cursor14.getLong(cursor14.getColumnIndex("mid"));
                           int seqId = cursor14.getInt(cursor14.getColumnIndex("seq"));

                           int columnIndex = cursor14.getColumnIndex("ct");
                           String contentType = cursor14.isNull(columnIndex) ? null : cursor14.getString(columnIndex);

                           columnIndex = cursor14.getColumnIndex("name");
                           String name = cursor14.isNull(columnIndex) ? null : cursor14.getString(columnIndex);

                           columnIndex = cursor14.getColumnIndex("cid");
                           String contentId = cursor14.isNull(columnIndex) ? null : cursor14.getString(columnIndex);

                           columnIndex = cursor14.getColumnIndex("cl");
                           String contentLocation = cursor14.isNull(columnIndex) ? null : cursor14.getString(columnIndex);

                           columnIndex = cursor14.getColumnIndex("text");
                           String textContent = cursor14.isNull(columnIndex) ? null : cursor14.getString(columnIndex);

                           columnIndex = cursor14.getColumnIndex("sub_id");
                           Long subscriptionId2 = cursor14.isNull(columnIndex) ? null
                                   : Long.valueOf(cursor14.getLong(columnIndex));

                           columnIndex = cursor14.getColumnIndex("_data");
                           String dataPath = cursor14.isNull(columnIndex) ? null : cursor14.getString(columnIndex);

                           columnIndex = cursor14.getColumnIndex("chset");
                           Integer charset2 = cursor14.isNull(columnIndex) ? null
                                   : Integer.valueOf(cursor14.getInt(columnIndex));

                           parts.add(new MmsPart(
                                   id1,
                                   messageId1,
                                   seqId,
                                   contentType,
                                   name,
                                   charset2,
                                   contentId,
                                   contentLocation,
                                   dataPath,
                                   textContent,
                                   subscriptionId2));
                        } while (cursor14.moveToNext());
                     }
                     cursor14.close();
                  }

                  // SMS rows are read last, through the same reader helper as the MMS rows.
                  Cursor cursor15 = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, null, null, null);
                  if (cursor15 != null) {
                     if (cursor15.moveToFirst()) {
                        do {
                           MessageStatus messageStatus = MmsSmsReader.readSms(cursor15);
                           // readSms can give null for a row, and such rows are left out of the
                           // backup.
                           if (messageStatus != null) {
                              smses.add(messageStatus);
                           }
                        } while (cursor15.moveToNext());
                     }
                     cursor15.close();
                  }

                  // Each list is keyed by the provider path it was read from, with {_id} marking
                  // the per-message tables, so the JSON names the source of every table.
                  BackupData backupData = new BackupData(
                          Objects.requireNonNull(
                                  Collections.singletonMap(
                                          Telephony.Mms.CONTENT_URI.toString(),
                                          mmss)),
                          Objects.requireNonNull(
                                  Collections.singletonMap(
                                          "content://mms/{_id}/addr",
                                          addresses)),
                          Objects.requireNonNull(
                                  Collections.singletonMap(
                                          "content://mms/part/{_id}",
                                          parts)),
                          Objects.requireNonNull(
                                  Collections.singletonMap(
                                          Telephony.Sms.CONTENT_URI.toString(),
                                          smses)));

                  // convert backup data into json
                  JsonConfig jsonConfig = new JsonConfig();
                  jsonConfig.prettyPrint = true;
                  IndentStyle indentStyle = IndentStyle.DEFAULT;
                  Objects.requireNonNull(indentStyle);
                  jsonConfig.indentStyle = indentStyle;

                  // The whole JSON text is encoded and written in one call; the stream is closed
                  // before the descriptor.
                  outputStream.write(ByteEncoding.toBytes(new JsonFormat(jsonConfig).encode(backupData)));
                  outputStream.close();

                  if (descriptor != null) {
                     descriptor.close();
                  }

                  SharedDispatcher sharedDispatcher = DispatcherHolder.SHARED;
                  // Only after the file is written is a BackupWriter launched on the primary
                  // dispatcher's scope, and this block does not wait for it.
                  CoroutineBuilders.launch$default(
                          ScopeFactory.scopeFor(PrimaryDispatcherHolder.DISPATCHER), null, null,
                          new BackupWriter(context, null, (byte) 10), 3);
                  return UnitValue.INSTANCE;
               }

            case 14:
               {
                  CoroutineUtils.throwOnFailure(result);
                  Context context = (Context) this.source;
                  Objects.requireNonNull(context);

                  // A missing nativesLoaded flag counts as false, so the load is launched; once
                  // the flag reads true nothing happens.
                  if (!context.getSharedPreferences("com.beltaria.deku.activities", Context.MODE_PRIVATE)
                          .getBoolean("nativesLoaded", false)) {
                     StorageHolder storageHolder = (StorageHolder) this.payload;
                     NativeLoadCallback callback = new NativeLoadCallback(context, (byte) 5);
                     Objects.requireNonNull(storageHolder);
                     // The loader runs in a scope derived from the storage holder and is given the
                     // context and the callback.
                     CoroutineBuilders.launch$default(CoroutineSupport.scopeOf(storageHolder), null, null,
                             new NativeLoader(storageHolder, context, callback, null, (byte) 6), 3);
                  }
                  return UnitValue.INSTANCE;
               }

            default:
               {
                  List threads = (List) this.payload;
                  CoroutineUtils.throwOnFailure(result);

                  Context context = (Context) source;
                  // A null database skips the local update only; the system deletion below depends
                  // on the setting alone.
                  ThreadDatabase datastore = DatabaseHolder.getInstance(context).getDatabase();

                  if (datastore != null) {
                     Objects.requireNonNull(threads);
                     DatabaseQuery.query(datastore.db, false, true, new ThreadUpdater(datastore, threads, (byte) 0));
                  }

                  DelegatedProperty[] properties = SettingsProperties.DELEGATED;
                  String key = "com.beltaria.deku.settings";
                  // The setting defaults to true, so system SMS rows are deleted unless it was
                  // explicitly turned off.
                  if (context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean("SETTINGS_DELETE_SYSTEM", true)) {
                     ArrayList threadIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(threads, 10));
                     Iterator iterator = threads.iterator();
                     while (iterator.hasNext()) {
                        threadIds.add(String.valueOf(((ThreadRecord) iterator.next()).id));
                     }

                     // Each thread id becomes a string argument, kept in list order.
                     String[] selectionArgs = (String[]) threadIds.toArray(new String[0]);
                     Objects.requireNonNull(selectionArgs);

                     ContentResolver contentResolver = context.getContentResolver();
                     Uri contentUri = Telephony.Sms.CONTENT_URI;
                     // One placeholder per id, e.g. three threads give thread_id in (?,?,?); an
                     // empty list gives thread_id in () with no arguments.
                     String selection = TextConcat.concat("thread_id in (",
                             TextUtils.join(",", Collections.nCopies(selectionArgs.length, "?")), ")");
                     contentResolver.delete(contentUri, selection, selectionArgs);
                  }
                  return UnitValue.INSTANCE;
               }
         }
      } catch (Throwable e) {
         // Any Throwable, checked ones included, leaves unchanged instead of being wrapped.
         throw rethrow(e);
      }
   }

   /**
    * The cast to T is erased, so nothing is checked and the original throwable is thrown; the
    * RuntimeException return type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }
}
