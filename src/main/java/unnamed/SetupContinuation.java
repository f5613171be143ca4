/*
 * One Continuation class with two uses, chosen by kind. With kind 0, resume ignores its argument,
 * builds start and stop callbacks from the stored values, adds them as an observer to a host's
 * lifecycle, and returns an ObserverDisposable holding the host and those callbacks. With kind 1,
 * resume expects a RouteGraphBuilder: it first lets the upstream continuation resume with it, then
 * registers nine screen routes, each with its content wrapped in a ComposableBlock, and returns
 * Unit. The fields typed Object hold different types in each kind, so the constructor used decides
 * how resume casts them.
 */
package unnamed;

import android.content.Context;

public final class SetupContinuation implements Continuation {
    /**
     * Set to 0 by the first constructor and 1 by the second; resume treats any value other than 0
     * as the route case.
     */
    public final byte kind;

    /**
     * These slots are shared by both kinds with different types. In kind 0 they hold the lifecycle
     * host and its helpers; in kind 1 they hold the parent continuation, the connector, actions
     * and handlers. Changing a constructor's parameter types needs matching casts in resume.
     */
    public final Object upstream;
    public final Object listener;
    public final Object provider;
    public final Object cache;
    public final Object clock;
    public final Object logger;
    public final Object store;
    public final Object worker;
    public final Context context;
    public final String name;
    public final ScopeHolder scope;
    public final StorageHolder handle;
    public final MutableState ticker;

    /**
     * Used for kind 0. The parameter order differs from the field order; for example, store
     * receives the IntValueHolder and worker receives the ResultListener.
     */
    public SetupContinuation(LifecycleHost upstream, Context context, String name, ScopeHolder scope, StorageHolder handle, IntListener listener, CoroutineScope provider, MutableState ticker, MutableState cache, IntValueHolder store, MutableState clock, MutableState logger, ResultListener worker) {
        this.kind = 0;

        this.upstream = upstream;
        this.context = context;
        this.name = name;
        this.scope = scope;
        this.handle = handle;
        this.listener = listener;
        this.provider = provider;
        this.ticker = ticker;
        this.cache = cache;
        this.store = store;
        this.clock = clock;
        this.logger = logger;
        this.worker = worker;
    }

    /**
     * Used for kind 1. listener holds the SubscriptionConnector that every route receives, and
     * provider, cache, clock and store hold Actions.
     */
    public SetupContinuation(Continuation upstream, String name, StorageHolder handle, Context context, SubscriptionConnector listener, Action provider, ScopeHolder scope, Action cache, Action clock, ValueHandler logger, Action store, ItemHandler worker, MutableState ticker) {
        this.kind = 1;

        this.upstream = upstream;
        this.name = name;
        this.handle = handle;
        this.context = context;
        this.listener = listener;
        this.provider = provider;
        this.scope = scope;
        this.cache = cache;
        this.clock = clock;
        this.logger = logger;
        this.store = store;
        this.worker = worker;
        this.ticker = ticker;
    }

    @Override
    public final Object resume(Object argument) {
        byte kind = this.kind;
        Object worker = this.worker;
        Object store = this.store;
        Object logger = this.logger;
        Object clock = this.clock;
        Object cache = this.cache;
        Object provider = this.provider;
        Object listener = this.listener;
        Object upstream = this.upstream;
        switch (kind) {
            case 0: {
                LifecycleHost host = (LifecycleHost) upstream;
                IntListener intListener = (IntListener) listener;
                CoroutineScope coroutineScope = (CoroutineScope) provider;
                MutableState cacheState = (MutableState) cache;
                IntValueHolder indexHolder = (IntValueHolder) store;
                MutableState clockState = (MutableState) clock;
                MutableState loggerState = (MutableState) logger;
                ResultListener resultListener = (ResultListener) worker;
                Context context = this.context;
                ScopeHolder scope = this.scope;
                MutableState ticker = this.ticker;
                // Both callbacks get the same scope, ticker, IntListener and context instances.
                // Only the start callback gets the name, handle, coroutine scope, cache state and
                // index holder; only the stop callback gets the clock and logger states and the
                // ResultListener.
                StartCallback startCallback = new StartCallback(context, this.name, scope, this.handle, intListener, coroutineScope, ticker, cacheState, indexHolder);
                StopCallback stopCallback = new StopCallback(scope, ticker, clockState, loggerState, intListener, resultListener, context);
                // Takes the stop callback before the start callback.
                LifecycleCallbacks callbacks = new LifecycleCallbacks(stopCallback, startCallback, (byte) 1);
                // The observer is added here, before the ObserverDisposable that refers to it is
                // built and returned.
                host.lifecycle().addObserver(callbacks);
                return new ObserverDisposable(host, callbacks, (byte) 1);
            }
            default: {
                Continuation parent = (Continuation) upstream;
                SubscriptionConnector connector = (SubscriptionConnector) listener;
                Action providerAction = (Action) provider;
                Action cacheAction = (Action) cache;
                Action clockAction = (Action) clock;
                ValueHandler valueHandler = (ValueHandler) logger;
                Action storeAction = (Action) store;
                ItemHandler itemHandler = (ItemHandler) worker;
                // Throws ClassCastException unless the argument is a RouteGraphBuilder.
                RouteGraphBuilder builder = (RouteGraphBuilder) argument;
                // The upstream continuation runs on the same builder before any route below is
                // registered.
                parent.resume(builder);
                // Registers each destination of the graph with its content.
                String name = this.name;
                StorageHolder handle = this.handle;
                // Home content gets the name, handle, context and connector. Conversation content
                // gets the handle, connector and name plus the provider action, but not the
                // context.
                ScreenContent homeContent = new ScreenContent(name, handle, this.context, connector);
                ComposableBlock homeBlock = new ComposableBlock(1959053525, true, homeContent);
                RouteRegistry.register(builder, ClassRefs.of(HomeRoute.class), homeBlock);
                ScreenContent conversationContent = new ScreenContent(handle, connector, providerAction, name);
                ComposableBlock conversationBlock = new ComposableBlock(-2089526658, true, conversationContent);
                RouteRegistry.register(builder, ClassRefs.of(ConversationRoute.class), conversationBlock);
                // Chat content is the only content given the ScopeHolder, the cache, clock and
                // store actions, and the value handler.
                DetailScreenContent chatContent = new DetailScreenContent(connector, handle, this.scope, cacheAction, clockAction, valueHandler, storeAction);
                ComposableBlock chatBlock = new ComposableBlock(1975338525, true, chatContent);
                RouteRegistry.register(builder, ClassRefs.of(ChatRoute.class), chatBlock);
                SimpleScreenContent searchContent = new SimpleScreenContent(itemHandler, connector);
                ComposableBlock searchBlock = new ComposableBlock(1745236412, true, searchContent);
                RouteRegistry.register(builder, ClassRefs.of(SearchRoute.class), searchBlock);
                // Contacts, blocked, archive and about all use SectionContent with the same
                // connector, told apart by the bytes 0 to 3.
                SectionContent contactsContent = new SectionContent(connector, (byte) 0);
                ComposableBlock contactsBlock = new ComposableBlock(1515134299, true, contactsContent);
                RouteRegistry.register(builder, ClassRefs.of(ContactsRoute.class), contactsBlock);
                SectionContent blockedContent = new SectionContent(connector, (byte) 1);
                ComposableBlock blockedBlock = new ComposableBlock(1285032186, true, blockedContent);
                RouteRegistry.register(builder, ClassRefs.of(BlockedRoute.class), blockedBlock);
                // Settings is the only route whose content receives the ticker state.
                SimpleScreenContent settingsContent = new SimpleScreenContent(connector, this.ticker);
                ComposableBlock settingsBlock = new ComposableBlock(1054930073, true, settingsContent);
                RouteRegistry.register(builder, ClassRefs.of(SettingsRoute.class), settingsBlock);
                SectionContent archiveContent = new SectionContent(connector, (byte) 2);
                ComposableBlock archiveBlock = new ComposableBlock(824827960, true, archiveContent);
                RouteRegistry.register(builder, ClassRefs.of(ArchiveRoute.class), archiveBlock);
                SectionContent aboutContent = new SectionContent(connector, (byte) 3);
                ComposableBlock aboutBlock = new ComposableBlock(594725847, true, aboutContent);
                RouteRegistry.register(builder, ClassRefs.of(AboutRoute.class), aboutBlock);
                return Unit.INSTANCE;
            }
        }
    }
}
