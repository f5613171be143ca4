/*
 * Plays two unrelated roles chosen by its constructor, storing different types in the same Object
 * fields, so each method only works on objects built the matching way. Built from a Context, it
 * holds a broker connection factory, a four-thread pool and a sent-SMS receiver; connect() binds
 * the listener service, loads stored connection details, opens a connection, then creates or
 * reuses a channel per stored queue and active SIM subscription and binds consumers through
 * bindSubscription. Built from DecaySettings, it precomputes a decay's target value, duration and
 * clamped end velocity, which evaluate, computeValue and getDefaultValue read: before the play
 * time is done they compute per-component results from the initial value and velocity, afterwards
 * they return the stored results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;

import com.beltaria.deku.Datastore;
import com.beltaria.deku.RemoteListeners.RemoteListenerConnectionService;
import com.beltaria.smswithoutborders_libsmsmms.receivers.SmsTextReceivedReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class RmqSubscriber implements ConsumerHandle {
    /**
     * Context role: the stored listener id whose connection details connect() loads. Decay role:
     * the decay duration in nanoseconds, the largest per-component durationNanos.
     */
    public final long subscriptionId;
    /**
     * Holds the ConversationRecord assigned by connect() in the Context role, or the
     * VectorConverter in the decay role.
     */
    public Object connectionHandler;
    /**
     * BrokerConnectionFactory in the Context role; the initial value in the decay role.
     */
    public final Object connectionConfig;
    /**
     * Datastore in the Context role; in the decay role the target value converted back through
     * fromVector, returned once the decay is done.
     */
    public final Object datastore;
    /**
     * Fixed four-thread pool used for broker connections, or the initial value as a vector in the
     * decay role.
     */
    public final Object executor;
    /**
     * Read by connect() as the RemoteListenerConnectionService, where a null value leads to
     * Checks.throwUninitialized; holds the initial velocity copy in the decay role.
     */
    public Object remoteService;
    /**
     * ListenerServiceConnection passed to bindService, or the clamped end velocity returned by
     * computeValue once done.
     */
    public final Object serviceConnection;
    /**
     * The Android Context, or the VectorSpec whose lazily allocated vectors cache decay results.
     */
    public final Object context;

    @Override
    public boolean isRecoverable() {
        return false;
    }

    @Override
    public long getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    public VectorConverter getState() {
        return (VectorConverter) connectionHandler;
    }

    @Override
    public FloatVector computeValue(long playTimeNanos) {
        // Velocity comes from VectorSpec.velocityAt with the initial value and velocity vectors;
        // after the end the precomputed, clamped end velocity is returned instead.
        if (!isDone(playTimeNanos)) {
            return ((VectorSpec) context).velocityAt(playTimeNanos, (FloatVector) executor, (FloatVector) remoteService);
        }
        return (FloatVector) serviceConnection;
    }

    @Override
    public Object evaluate(long playTimeNanos) {
        if (!isDone(playTimeNanos)) {
            Transform continuation = ((VectorConverter) connectionHandler).fromVector;
            VectorSpec holder = (VectorSpec) context;
            FloatVector arg1 = (FloatVector) executor;
            FloatVector arg2 = (FloatVector) remoteService;

            // The value vector is allocated once from the initial vector's newInstance and reused
            // across calls, so each call overwrites the previous call's components.
            FloatVector vector = holder.valueVector;
            if (vector == null) {
                vector = arg1.newInstance();
                holder.valueVector = vector;
            }

            int size = vector.size();
            // Each component i is floatSpec.valueAt(initial[i], velocity[i], playTimeNanos); the
            // filled vector is then turned back into a value by the converter's fromVector.
            for (int i = 0; i < size; i++) {
                FloatVector vec = holder.valueVector;
                if (vec == null) {
                    Checks.throwUninitialized("valueVector");
                    throw null;
                }
                vec.set(i, holder.floatSpec.valueAt(arg1.get(i), arg2.get(i), playTimeNanos));
            }

            FloatVector finalVec = holder.valueVector;
            if (finalVec == null) {
                Checks.throwUninitialized("valueVector");
                throw null;
            }

            return continuation.transform(finalVec);
        } else {
            // Once done, the precomputed target value is returned, the same object getDefaultValue
            // gives.
            return datastore;
        }
    }

    @Override
    public Object getDefaultValue() {
        return datastore;
    }

    /**
     * Sends delivery.text to delivery.address through SmsSender, attaching sid, consumer tag,
     * delivery tag and message id as extras; the subscription id is picked for the address by
     * Invalidator.subscriptionIdFor.
     */
    public void sendDeliveryBroadcast(RmqMessage delivery, String consumerTag, long deliveryTag, long messageId) {
        Bundle extras = new Bundle();
        String recipient = delivery.sid;
        extras.putString("sid", recipient);
        extras.putString("RMQ_CONSUMER_TAG", consumerTag);
        extras.putLong("RMQ_DELIVERY_TAG", deliveryTag);
        extras.putLong("RMQ_ID", messageId);
        SmsSender deliveryRequest = new SmsSender();
        Context context = (Context) this.context;
        String sourceNumber = delivery.text;
        String targetNumber = delivery.address;
        // sid must be numeric; Long.parseLong throws NumberFormatException otherwise, before
        // anything is sent.
        long sid = Long.parseLong(recipient);
        int subscriptionId = Invalidator.subscriptionIdFor(context, targetNumber);
        QueryParams queryParams = new QueryParams((byte) 19);
        deliveryRequest.send(context, sourceNumber, targetNumber, sid, subscriptionId, null, extras, queryParams);
    }

    public ConversationRecord connect() {
        // Every Throwable, checked ones included, leaves through rethrow unchanged, which is why
        // connect() declares no exceptions.
        try {
            Context context = (Context) this.context;
            Intent intent = new Intent(context, RemoteListenerConnectionService.class);
            // BIND_AUTO_CREATE creates the listener service if it is not running; the bind
            // completes asynchronously through serviceConnection.
            context.bindService(intent, (ListenerServiceConnection) this.serviceConnection, Context.BIND_AUTO_CREATE);

            Datastore db = (Datastore) this.datastore;
            // Loads the stored connection details for subscriptionId through a DbOperation keyed
            // by that id.
            ConversationData conversation = (ConversationData) DatabaseQuery.runQuery(Datastore.Companion.getDatastore(context).remoteListenersDao().database, true, false, new DbOperation(this.subscriptionId, (byte) 6));

            BrokerConnectionFactory config = (BrokerConnectionFactory) this.connectionConfig;
            String previousUsername = config.credentials.username;
            // These writes mutate the factory held in connectionConfig, so they persist into later
            // connect() calls; automatic recovery is switched off here although the constructor
            // enabled it.
            config.credentials = new UserCredentials(conversation.username, conversation.password, (byte) 0);
            config.virtualHost = conversation.virtualHost;
            config.host = conversation.host;
            config.port = conversation.port;
            config.exceptionPolicy = new PolicyKind((byte) 0);
            config.automaticRecovery = false;

            try {
                // The connection runs on the four-thread pool; its shutdown listener gets this
                // subscriber and the loaded details.
                IoStream socket = config.newConnection((ExecutorService) this.executor, conversation.connectionName);
                socket.addShutdownListener(new ConnectionShutdownListener(this, conversation));
                this.connectionHandler = new ConversationRecord(conversation.id, socket);
            } catch (Exception ex) {
                ex.printStackTrace();
                // The assignment above did not run, so connectionHandler holds only a record from
                // an earlier connect(), if any; its connection is closed if open before the
                // exception propagates.
                ConversationRecord record = (ConversationRecord) this.connectionHandler;
                if (record != null) {
                    IoStream stream = record.connection;
                    if (stream.isOpen()) {
                        stream.close();
                    }
                }
                throw ex;
            }

            try {
                QueueDao queueStore = db.remoteListenersQueuesDao();
                // Queues stored for this conversation id; each one is paired with every active SIM
                // subscription.
                Iterable queues = (List) DatabaseQuery.runQuery(queueStore.database, true, false, new DbOperation(conversation.id, (byte) 7));
                Iterable subscriptions = Invalidator.activeSubscriptions(context);
                // With no active subscriptions the channel setup is skipped, but the connection is
                // still registered with the service below.
                if (subscriptions != null) {
                    int queueIdx = 0;
                    for (Object qObj : queues) {
                        int qIdx = queueIdx++;
                        // The counters go negative only after wrapping past Integer.MAX_VALUE,
                        // which throwIndexOverflow reports.
                        if (qIdx < 0) {
                            EntityInserter.throwIndexOverflow();
                            throw null;
                        }
                        RemoteListenerQueue queue = (RemoteListenerQueue) qObj;

                        int subIdx = 0;
                        for (Object sObj : subscriptions) {
                            int sIdx = subIdx++;
                            if (sIdx < 0) {
                                EntityInserter.throwIndexOverflow();
                                throw null;
                            }
                            SubscriptionInfo sub = (SubscriptionInfo) sObj;
                            sub.getClass();

                            int simMnc;
                            // The SIM's mobile network code (MNC) selects the channel: API 29+
                            // reads the string form and uses -1 when it is absent; a non-numeric
                            // code throws NumberFormatException.
                            if (Build.VERSION.SDK_INT >= 29) {
                                String mncStr = sub.getMncString();
                                simMnc = mncStr != null ? Integer.parseInt(mncStr) : -1;
                            } else {
                                simMnc = Integer.parseInt(String.valueOf(sub.getMnc()));
                            }

                            ConversationRecord conn = (ConversationRecord) this.connectionHandler;
                            if (conn == null) {
                                Checks.throwUninitialized("rmqConnectionHandler");
                                throw null;
                            }

                            queue.getClass();
                            // The first channel on this queue whose carrierCode matches the SIM's
                            // MNC is taken; a missing map or list means no match.
                            Map<RemoteListenerQueue, List<BrokerChannel>> map = (Map<RemoteListenerQueue, List<BrokerChannel>>) conn.channels.getValue();
                            BrokerChannel primarySubscriber = null;
                            if (map != null) {
                                List<BrokerChannel> list = (List<BrokerChannel>) map.get(queue);
                                if (list != null) {
                                    for (BrokerChannel subscriber : list) {
                                        if (subscriber.carrierCode() == simMnc) {
                                            primarySubscriber = subscriber;
                                            break;
                                        }
                                    }
                                }
                            }

                            boolean exists = primarySubscriber != null;
                            ConversationRecord rec = (ConversationRecord) this.connectionHandler;

                            BrokerChannel activeSubscriber;
                            if (exists) {
                                if (rec == null) {
                                    Checks.throwUninitialized("rmqConnectionHandler");
                                    throw null;
                                }
                                Map<RemoteListenerQueue, List<BrokerChannel>> subMap = (Map<RemoteListenerQueue, List<BrokerChannel>>) rec.channels.getValue();
                                if (subMap != null) {
                                    List<BrokerChannel> list = (List<BrokerChannel>) subMap.get(queue);
                                    if (list != null) {
                                        BrokerChannel match = null;
                                        for (BrokerChannel candidate : list) {
                                            if (candidate.carrierCode() == simMnc) {
                                                match = candidate;
                                                break;
                                            }
                                        }
                                        activeSubscriber = match;
                                    } else {
                                        activeSubscriber = null;
                                    }
                                } else {
                                    activeSubscriber = null;
                                }
                            } else {
                                if (rec == null) {
                                    Checks.throwUninitialized("rmqConnectionHandler");
                                    throw null;
                                }
                                // Without a match a new channel is created for this queue and MNC
                                // and prepared before use; a null result skips binding for this
                                // SIM.
                                BrokerChannel newSub = rec.createChannel(queue, simMnc);
                                if (newSub != null) {
                                    newSub.prepare();
                                }
                                activeSubscriber = newSub;
                            }

                            if (activeSubscriber != null) {
                                String routingKey;
                                // The routing key depends on the subscription's position: the
                                // first SIM declares the exchange named after the queue and uses
                                // firstBindingKey, the second uses secondBindingKey, and any third
                                // or later SIM gets null, so it receives a shutdown listener but
                                // no consumer.
                                if (sIdx == 0) {
                                    ConversationRecord checkRec = (ConversationRecord) this.connectionHandler;
                                    if (checkRec == null) {
                                        Checks.throwUninitialized("rmqConnectionHandler");
                                        throw null;
                                    }
                                    queue.getClass();
                                    activeSubscriber.declareExchange(queue.name);
                                    routingKey = queue.firstBindingKey;
                                } else if (sIdx != 1) {
                                    routingKey = null;
                                } else {
                                    routingKey = queue.secondBindingKey;
                                }

                                activeSubscriber.addShutdownListener(new ChannelShutdownListener(this, activeSubscriber, routingKey, queue, sub));

                                if (routingKey != null) {
                                    ConversationRecord activeRec = (ConversationRecord) this.connectionHandler;
                                    if (activeRec == null) {
                                        Checks.throwUninitialized("rmqConnectionHandler");
                                        throw null;
                                    }
                                    sub.getSubscriptionId();
                                    bindSubscription(activeRec, activeSubscriber, queue, routingKey);
                                }
                            }
                        }
                    }
                }

                try {
                    RemoteListenerConnectionService svc = (RemoteListenerConnectionService) this.remoteService;
                    if (svc == null) {
                        Checks.throwUninitialized("mService");
                        throw null;
                    }
                    ConversationRecord conn = (ConversationRecord) this.connectionHandler;
                    if (conn == null) {
                        Checks.throwUninitialized("rmqConnectionHandler");
                        throw null;
                    }
                    // The service's connection list is created as a one-element list while its
                    // value is null, otherwise the record is appended; failures here are only
                    // printed, so connect() still returns the handler.
                    LiveValue sock = svc.connections;
                    if (sock.getValue() != null) {
                        svc.addConnection(conn);
                    } else {
                        sock.setValue(EntityInserter.listOf(conn));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }

            ConversationRecord handler = (ConversationRecord) this.connectionHandler;
            if (handler == null) {
                Checks.throwUninitialized("rmqConnectionHandler");
                throw null;
            }
            return handler;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void bindSubscription(ConversationRecord conv, BrokerChannel subscriber, RemoteListenerQueue queue, String routingKey) {
        long convId = conv.id;
        Map<String, BrokerChannel> activeSubs = conv.consumerTags;

        // Deliveries on this channel go to a DeliveryCallback tied to this subscriber and the
        // conversation id.
        DeliveryCallback consumer = new DeliveryCallback(this, convId);

        String queueName = queue.name;
        // These getClass() calls make a null queue name or routing key fail with
        // NullPointerException before any broker call.
        queueName.getClass();
        routingKey.getClass();

        // Queue name is the routing key with dots replaced by underscores
        String safeRoutingKey = Pattern.compile("\\.").matcher(routingKey).replaceAll("_");

        // For routing key "inbox.sms" the queue "inbox_sms" is declared and bound to the exchange
        // named queue.name with the original dotted key.
        subscriber.declareQueue(safeRoutingKey);
        subscriber.bindQueue(safeRoutingKey, queueName, routingKey);
        queueName = queue.name;
        queueName.getClass();
        subscriber.declareExchange(queueName);

        // Starts consuming from the derived queue; the returned consumer tag keys the channel in
        // conv.consumerTags.
        String consumerTag = subscriber.consume(
            safeRoutingKey,
            consumer,
            new PduHeaders(conv, (byte) 17)
        );
        consumerTag.getClass();

        // The stored channel equal to subscriber is looked up in conv.channels for this queue; if
        // none is found, getClass() on null throws NullPointerException and nothing is put.
        Map<RemoteListenerQueue, List<BrokerChannel>> map = (Map<RemoteListenerQueue, List<BrokerChannel>>) conv.channels.getValue();
        BrokerChannel matched = null;
        if (map != null) {
            List<BrokerChannel> list = (List<BrokerChannel>) map.get(queue);
            if (list != null) {
                for (BrokerChannel candidate : list) {
                    if (Checks.areEqual(candidate, subscriber)) {
                        matched = candidate;
                        break;
                    }
                }
            }
        }

        if (matched == null) {
            matched.getClass();
        }
        activeSubs.put(consumerTag, matched);
    }

    public RmqSubscriber(Context context, long subId) {
        this.context = context;
        this.subscriptionId = subId;

        // The factory starts from fixed defaults with automatic and topology recovery on;
        // connect() later overwrites the endpoint, virtual host, credentials, exception policy and
        // automatic recovery.
        BrokerConnectionFactory factory = new BrokerConnectionFactory();
        factory.virtualHost = "/";
        factory.host = "localhost";
        factory.port = -1;
        factory.requestedChannelMax = 2047;
        factory.requestedHeartbeat = 60;
        factory.connectionTimeout = 60000;
        factory.threadFactory = Executors.defaultThreadFactory();
        factory.socketConfigurator = StructureEncoder.DEFAULT_SOCKET_CONFIGURATOR;
        factory.credentials = new UserCredentials("guest", "guest", (byte) 0);
        factory.automaticRecovery = true;
        factory.topologyRecovery = true;
        factory.networkRecoveryInterval = 5000;
        factory.recoveryPolicy = PolicyKind.KindTwentyThree;
        factory.trafficListener = BrokerConnectionFactory.DEFAULT_TRAFFIC_LISTENER;
        factory.workPoolTimeout = -1;
        factory.errorOnWriteListener = WriteErrorListeners.DEFAULT;
        factory.maxInboundMessageBodySize = 67108864;

        SharedConfig sharedConfig = Defaults.SHARED;
        // Client properties map describing the client library, with a nested capabilities map of
        // feature flags.
        HashMap<String, Object> productMap = new HashMap<>();
        productMap.put("product", Invalidator.wrap("RabbitMQ"));
        productMap.put("version", Invalidator.wrap(ClientInfo.VERSION));
        productMap.put("platform", Invalidator.wrap("Java"));
        productMap.put("copyright", Invalidator.wrap("Copyright (c) 2007-2024 Broadcom Inc. and/or its subsidiaries."));
        productMap.put("information", Invalidator.wrap("Licensed under the MPL. See https://www.rabbitmq.com/"));

        HashMap<String, Object> capabilitiesMap = new HashMap<>();
        capabilitiesMap.put("publisher_confirms", true);
        capabilitiesMap.put("exchange_exchange_bindings", true);
        capabilitiesMap.put("basic.nack", true);
        capabilitiesMap.put("consumer_cancel_notify", true);
        capabilitiesMap.put("connection.blocked", true);
        capabilitiesMap.put("authentication_failure_close", true);
        productMap.put("capabilities", capabilitiesMap);
        factory.clientProperties = productMap;

        factory.saslConfig = SaslConfigs.DEFAULT;

        factory.exceptionPolicy = new PolicyKind((byte) 0);
        connectionConfig = factory;

        Datastore ds = Datastore.Companion.getDatastore(context);
        datastore = ds;

        // Four threads shared by every connection connect() opens.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.getClass();
        this.executor = executor;

        IntentFilter filter = new IntentFilter();
        int receiverCode = SmsTextReceivedReceiver.REQUEST_CODE;
        filter.addAction("com.example.deku.SMS_SENT_BROADCAST_INTENT");
        SentStatusReceiver receiver = new SentStatusReceiver(filter, this);
        // The sent-SMS receiver is registered through per-API helpers on API 33+ and 26+; older
        // releases use registerReceiver with no permission or handler.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverRegistration.registerForApi33(context, receiver, filter);
        } else if (Build.VERSION.SDK_INT >= 26) {
            ReceiverRegistration.registerForApi26(context, receiver, filter);
        } else {
            context.registerReceiver(receiver, filter, null, null);
        }

        // Created after the other final fields are assigned, and handed to bindService by
        // connect().
        this.serviceConnection = new ListenerServiceConnection(this, (byte) 0);
    }

    // Precomputes the target value, the duration and the clamped end velocity.
    public RmqSubscriber(DecaySettings decaySettings, VectorConverter converter, Object initialValue, FloatVector initialVelocity) {
        this.context = new VectorSpec(decaySettings.floatSpec);
        this.connectionHandler = converter;
        this.connectionConfig = initialValue;

        // The initial value becomes a vector through the converter's toVector; its newInstance
        // later sizes the target and velocity vectors.
        Object builtExecutor = (FloatVector) converter.toVector.transform(initialValue);
        this.executor = builtExecutor;

        this.remoteService = Vectors.copy(initialVelocity);

        Transform continuation = converter.fromVector;

        FloatVector targetVector = ((VectorSpec) this.context).targetVector;
        if (targetVector == null) {
            targetVector = ((FloatVector) this.executor).newInstance();
            ((VectorSpec) this.context).targetVector = targetVector;
        }

        int size = targetVector.size();
        // Each target component is floatSpec.targetValue(initial[i], velocity[i]), written into
        // the spec's lazily allocated target vector.
        for (int i = 0; i < size; i++) {
            if (((VectorSpec) this.context).targetVector == null) {
                Checks.throwUninitialized("targetVector");
                throw null;
            }
            ((VectorSpec) this.context).targetVector.set(i, ((VectorSpec) this.context).floatSpec.targetValue(((FloatVector) this.executor).get(i), initialVelocity.get(i)));
        }

        FloatVector result = ((VectorSpec) this.context).targetVector;
        if (result == null) {
            Checks.throwUninitialized("targetVector");
            throw null;
        }

        this.datastore = continuation.transform(result);

        FloatVector maxVector = ((VectorSpec) this.context).velocityVector;
        if (maxVector == null) {
            maxVector = ((FloatVector) this.executor).newInstance();
            ((VectorSpec) this.context).velocityVector = maxVector;
        }

        int subSize = maxVector.size();
        long maxSub = 0L;
        // The duration is the longest component duration, starting from 0: components taking
        // 200000000 and 350000000 ns give 350000000.
        for (int i = 0; i < subSize; i++) {
            this.executor.getClass();
            maxSub = Math.max(maxSub, ((VectorSpec) this.context).floatSpec.durationNanos(initialVelocity.get(i)));
        }

        this.subscriptionId = maxSub;
        // End velocity is sampled at that duration and then clamped component-wise between
        // -velocityLimit and velocityLimit.
        this.serviceConnection = Vectors.copy(((VectorSpec) this.context).velocityAt(this.subscriptionId, (FloatVector) this.executor, initialVelocity));

        int normSize = ((FloatVector) this.serviceConnection).size();
        for (int i = 0; i < normSize; i++) {
            float current = ((FloatVector) this.serviceConnection).get(i);
            float limit = ((VectorSpec) this.context).velocityLimit;
            ((FloatVector) this.serviceConnection).set(i, Invalidator.clamp(current, -limit, limit));
        }
    }

    /**
     * Casts to an inferred type parameter so any Throwable, checked ones included, is thrown
     * without wrapping or declaration; it never returns normally, and the RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
