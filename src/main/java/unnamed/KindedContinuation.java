/*
 * One Continuation type serves as many small callbacks: each instance carries a kind byte and two
 * captured objects, and invoke switches on the kind to cast them and the input to the types that
 * branch expects. The branches cover release and cancellation hooks, lifecycle-driven
 * accessibility observation, fling velocity handling, drawing overlays, database inserts and
 * migrations, sending a message attachment, an activity-result handler, effect registrations that
 * return a Bridge, layout placement, map serializer descriptors and a multi-stage font resolver.
 * The pairing of kind and captured types is fixed at construction, and nothing checks it, so a
 * mismatch shows up as a ClassCastException on the first invoke.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class KindedContinuation implements Continuation {

    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * runs the default serializer branch.
     */
    public final byte kind;
    /**
     * Captured operands whose types depend on kind; each branch casts them without checks.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 20, which forwards a fling velocity to a Holder. The source argument is accepted
     * but not stored.
     */
    public KindedContinuation(Holder first, Owner source, Orientation second) {
        this.kind = (byte) 20;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;

        switch ((int) kind) {
            // The throwable input is not inspected, so normal completion and failure both release
            // the handle.
            case (int) 0 /* Releaser */: {
                Releaser releaser = (Releaser) this.first;
                Handle handle = (Handle) this.second;
                Throwable e = (Throwable) input;
                releaser.release(handle);
                return Unit.INSTANCE;
            }
            case (int) 1 /* AccessibilityObserver */: {
                AccessibilityObserver observer = (AccessibilityObserver) this.first;
                AccessibilityManager manager = (AccessibilityManager) this.second;

                // Lifecycle events other than ON_RESUME are ignored. On resume, each state is read
                // and stored before its listener is added, so the state is current before any
                // change callback arrives.
                if (((LifecycleEvent) input) == LifecycleEvent.ON_RESUME) {
                    observer.getClass();
                    boolean enabled = manager.isEnabled();
                    observer.enabledState.setValue(enabled);
                    manager.addAccessibilityStateChangeListener(observer);
                    TouchObserver touchObserver = observer.touchObserver;
                    // The touch-exploration observer is optional; with none present, only the
                    // general enabled state is tracked.
                    if (touchObserver != null) {
                        boolean touchExplorationEnabled = manager.isTouchExplorationEnabled();
                        touchObserver.enabledState.setValue(touchExplorationEnabled);
                        manager.addTouchExplorationStateChangeListener(touchObserver);
                    }
                    // High-contrast and reduce-motion flags are queried and registered only on API
                    // level 33 and above, and only when a flags holder exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AccessibilityFlags flags = observer.flags;
                        if (flags != null) {
                            boolean highContrastEnabled = AccessibilityObserver.queryHighContrast(manager);
                            flags.highContrast.setValue(highContrastEnabled);
                            boolean reduceMotionEnabled = AccessibilityObserver.queryReduceMotion(manager);
                            flags.reduceMotion.setValue(reduceMotionEnabled);
                            AccessibilityHooks.register(manager, Listeners.toListener(flags));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case (int) 2 /* Draggable */: {
                Draggable draggable = (Draggable) this.first;
                DragScope drag = (DragScope) this.second;
                Velocity velocity = (Velocity) input;

                // A Velocity packs two floats into one long, with x in the high 32 bits and y in
                // the low 32. The packed value is scaled by -1 when the draggable is reversed, and
                // by 1 otherwise.
                long packed = velocity.packed;
                long delta = Offsets.scale(draggable.isReverse() ? -1.0F : 1.0F, packed);
                // Vertical takes the low 32 bits and horizontal takes the high 32 bits, and
                // intBitsToFloat reinterprets them as a float. For example, a packed x of 3.0 and
                // y of -5.0 yields -5.0 for a vertical draggable.
                float v = Float.intBitsToFloat((int) (draggable.orientation == Orientation.Vertical ? delta & 4294967295L : delta >> 32));

                DragScope.applyDelta(drag, draggable.anchoredDraggable.toAnchor(v));
                return Unit.INSTANCE;
            }
            // The coroutine scope input is not used. The result is a new Flow pairing the holder
            // with a Producer that wraps the captured listener.
            case (int) 3 /* ProducerHolder */: {
                ProducerHolder producerHolder = (ProducerHolder) this.first;
                Listener listener = (Listener) this.second;
                CoroutineScope scope = (CoroutineScope) input;
                Producer producer = new Producer(listener, (byte) 1);
                return new Flow(producerHolder, producer);
            }
            case (int) 4 /* Controller */: {
                Controller controller = (Controller) this.first;
                PositionProvider provider = (PositionProvider) this.second;
                Measurement measurement = (Measurement) input;

                // The provider is set before updatePosition, so the position is computed with the
                // new provider. The returned PopupLayout is built fresh on each call.
                controller.setPositionProvider(provider);
                controller.updatePosition();
                return new PopupLayout((byte) 0);
            }
            case (int) 5 /* Sink */: {
                Sink sink = (Sink) this.first;
                Modifier modifier = (Modifier) this.second;
                Modifier older = (Modifier) input;

                // The incoming modifier comes first and the captured one is appended, and the
                // combined chain is emitted to the sink.
                sink.emit(older.combinedWith(modifier));
                return Unit.INSTANCE;
            }
            case (int) 6 /* Session */: {
                Session session = (Session) this.first;
                SessionHolder holder = (SessionHolder) this.second;
                Completion completion = (Completion) input;

                Unit unit = Unit.INSTANCE;
                // Each reference is cleared after use, so a second invoke finds nulls and neither
                // cancels nor completes anything again.
                Cancellable cancellable = session.cancellable;
                if (cancellable != null) {
                    cancellable.cancel();
                }
                session.cancellable = null;
                DeferredJob job = holder.deferred;
                if (job != null) {
                    job.complete(unit);
                }
                holder.deferred = null;

                return unit;
            }
            case (int) 7 /* Binding */: {
                Binding binding = (Binding) this.first;
                Target target = (Target) this.second;
                Measurement measurement = (Measurement) input;

                // Binds first, then returns a Bridge over the same pair. The byte tag 0 tells it
                // apart from the Bridges built in kinds 25 and 26.
                binding.bind(target);
                return new Bridge(binding, target, (byte) 0);
            }
            case (int) 8 /* Sender */: {
                CoroutineScope scope = (CoroutineScope) this.first;
                Sender sender = (Sender) this.second;
                Event event = (Event) input;

                // Each event launches its own coroutine in the captured scope, and this callback
                // returns without waiting for it.
                CoroutineBuildersKt.launch(scope, null, null, new Action(event, sender, null, (byte) 5), 3);
                return Unit.INSTANCE;
            }
            case (int) 9 /* Placeable */: {
                Placeable placeable = (Placeable) this.first;
                Constraints constraints = (Constraints) this.second;

                // Places the captured placeable at the origin, using the z-index carried in the
                // captured constraints.
                Layout.measureChild((Layout) input, placeable, 0, 0, constraints.zIndex, 4);
                return Unit.INSTANCE;
            }
            case (int) 10 /* Painter */: {
                Painter painter = (Painter) this.first;
                Brush brush = (Brush) this.second;
                DrawScope drawScope = (DrawScope) input;

                // Content is drawn first, so the painter overlay filled with the brush is issued
                // on top of it.
                drawScope.draw();
                Subscriber2.drawWith(drawScope, painter, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case (int) 11 /* ShapeHolder */: {
                ShapeHolder shapeHolder = (ShapeHolder) this.first;
                Brush brush = (Brush) this.second;
                DrawScope drawScope = (DrawScope) input;

                drawScope.draw();
                // Same order as kind 10, but the overlay is the holder's shape rather than a
                // painter.
                Subscriber2.drawWith(drawScope, shapeHolder.shape, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case (int) 12 /* ErrorHandler */: {
                ErrorHandler handler = (ErrorHandler) this.first;
                ErrorPayload payload = (ErrorPayload) this.second;
                Throwable e = (Throwable) input;

                // The throwable is not inspected, and the captured payload is delivered whatever
                // the input is.
                handler.delegate.deliver(payload);
                return Unit.INSTANCE;
            }
            case (int) 13 /* MessageStore */: {
                MessageStore store = (MessageStore) this.first;
                List value = (List) this.second;
                SQLiteConnection connection = (SQLiteConnection) input;

                // getClass throws NullPointerException on a null connection before any insert
                // starts.
                connection.getClass();
                store.insertHelper.insertAll(connection, value);
                return Unit.INSTANCE;
            }
            case (int) 14 /* MessageStore */: {
                MessageStore store = (MessageStore) this.first;
                ArrayList value = (ArrayList) this.second;
                SQLiteConnection connection = (SQLiteConnection) input;

                connection.getClass();
                StatementBinder binder = store.conversationBinder;
                // One prepared statement is reused for every row. INSERT OR IGNORE skips rows that
                // hit a constraint instead of failing, and nullif(?, 0) stores NULL in place of a
                // bound id of 0.
                SQLiteStatement statement = connection.prepare("INSERT OR IGNORE INTO `Conversations` (`id`,`sms_data`,`mms_text`,`mms_content_uri`,`mms_mimetype`,`mms_filename`,`mms_filepath`,`_id`,`thread_id`,`address`,`person`,`date`,`date_sent`,`protocol`,`read`,`status`,`type`,`reply_path_present`,`subject`,`body`,`service_center`,`locked`,`sub_id`,`error_code`,`creator`,`seen`,`mms__id`,`mms_thread_id`,`mms_date`,`mms_date_sent`,`mms_msg_box`,`mms_read`,`mms_m_id`,`mms_sub`,`mms_sub_cs`,`mms_ct_t`,`mms_ct_l`,`mms_exp`,`mms_m_cls`,`mms_m_type`,`mms_v`,`mms_m_size`,`mms_pri`,`mms_rr`,`mms_rpt_a`,`mms_resp_st`,`mms_st`,`mms_tr_id`,`mms_retr_st`,`mms_retr_txt`,`mms_retr_txt_cs`,`mms_read_status`,`mms_ct_cls`,`mms_resp_txt`,`mms_d_tm`,`mms_d_rpt`,`mms_locked`,`mms_sub_id`,`mms_seen`,`mms_creator`,`mms_text_only`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                try {
                    int size = value.size();
                    for (int j = 0; j < size; j++) {
                        Object element = value.get(j);
                        // Null list elements are skipped. For each other element, reset after step
                        // clears the statement's state so it can take the next row's bindings.
                        if (element != null) {
                            binder.bind(statement, element);
                            statement.step();
                            statement.reset();
                        }
                    }
                } catch (Throwable e) {
                    // On any failure the statement is closed with the throwable and the throwable
                    // is rethrown. On success it is closed once with null.
                    try {
                        throw e;
                    } finally {
                        Closer.closeStatement(statement, e);
                    }
                }
                Closer.closeStatement(statement, null);
                return Unit.INSTANCE;
            }
            case (int) 15 /* SubscriptionConnector */: {
                SubscriptionConnector connector = (SubscriptionConnector) this.first;
                ObservableValue textState = (MutableState) this.second;
                RecordHolder holder = (RecordHolder) input;

                holder.getClass();
                ConversationsRecord record = holder.record;
                // The attachment uri is the record id converted to a string, and its text is the
                // current value of the text state.
                String id = String.valueOf(record.id);
                String value = (String) textState.getValue();
                String filename = record.filename;
                if (filename == null) {
                    // With no stored filename, the current epoch time in milliseconds, as a
                    // decimal string, becomes the filename.
                    filename = String.valueOf(System.currentTimeMillis());
                }
                String mimeType = record.mimeType;
                if (mimeType == null) {
                    // With no stored type, the attachment is labelled image/jpeg.
                    mimeType = "image/jpeg";
                }
                value.getClass();
                filename.getClass();
                Attachment attachment = new Attachment();
                attachment.uri = id;
                attachment.text = value;
                // Caption is always empty here; only text carries the user's input.
                attachment.caption = "";
                attachment.filename = filename;
                attachment.mimetype = mimeType;
                SubscriptionConnector.sendAttachment(connector, attachment);
                return Unit.INSTANCE;
            }
            case (int) 16 /* StorageHolder */: {
                StorageHolder holder = (StorageHolder) this.first;
                Context context = (Context) this.second;
                ThreadRecord record = (ThreadRecord) input;

                // A null record is ignored. Otherwise the passed record itself is marked invisible
                // before conversion, so the stored entity carries visible=false.
                if (record != null) {
                    record.visible = false;
                    holder.store(context, EntityInserter.toEntity(record), new ResultCallback((byte) 20));
                }
                return Unit.INSTANCE;
            }
            case (int) 17 /* TextFieldState */: {
                TextFieldState state = (TextFieldState) this.first;
                Brush brush = (Brush) this.second;
                DrawScope drawScope = (DrawScope) input;

                drawScope.draw();
                // The outline is drawn only while the field is focused or hovered, after the
                // content is drawn.
                if (((Boolean) state.focused.getValue()) || ((Boolean) state.hovered.getValue())) {
                    Subscriber2.drawOutline(drawScope, brush, 0L, 0L, 0.0F, null, 126);
                }
                return Unit.INSTANCE;
            }
            case (int) 18 /* Context */: {
                Context context = (Context) this.first;
                Continuation continuation = (Continuation) this.second;
                ActivityResult result = (ActivityResult) input;

                result.getClass();
                // Any other code reports FALSE without touching preferences.
                if (result.resultCode == Activity.RESULT_OK) {
                    context.getClass();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.example.deku.activities", Context.MODE_PRIVATE);
                    sharedPreferences.getClass();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.getClass();
                    // The flag is reset before loadNatives runs. apply updates the in-memory
                    // preferences at once and writes them to disk asynchronously, and the
                    // continuation receives TRUE only after loadNatives returns.
                    editor.putBoolean("nativesLoaded", false);
                    editor.apply();
                    NativeLoader.loadNatives(context);
                    continuation.invoke(Boolean.TRUE);
                } else {
                    continuation.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case (int) 19 /* MigrationHolder */: {
                MigrationHolder holder = (MigrationHolder) this.first;
                Migration migration = (Migration) this.second;
                SQLiteConnection connection = (SQLiteConnection) input;

                connection.getClass();
                // Delegates the captured migration to the holder's migrator on the given
                // connection.
                holder.migrator.migrate(connection, migration);
                return Unit.INSTANCE;
            }
            case (int) 20 /* Holder */: {
                Holder holder = (Holder) this.first;
                Orientation orientation = (Orientation) this.second;
                long velocity = ((Velocity) input).packed;

                // The scale factor is fixed at 1, so no reversal applies here. The axis is then
                // picked from the packed long in the same way as kind 2.
                long delta = Offsets.scale(1.0F, velocity);
                Decay decay = Defaults.decay;
                float v = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? delta & 4294967295L : delta >> 32));

                // A holder of kind 0 maps the velocity through its Animator2 and applies the
                // result to the animator's target. Any other holder kind passes the raw velocity
                // to its target's animation.
                switch ((int) holder.kind) {
                    case (int) 0: {
                        Animator2 animator = (Animator2) holder.target;
                        AnimatorHelper.applyValue(animator.target, animator.valueFor(v));
                        break;
                    }
                    default: {
                        ((AnimationTarget) holder.target).animation.update(v);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case (int) 21 /* Releaser */: {
                Releaser releaser = (Releaser) this.first;
                Shape shape = (Shape) this.second;
                Throwable e = (Throwable) input;

                // Same as kind 0, but the released object is a shape.
                releaser.release(shape);
                return Unit.INSTANCE;
            }
            case (int) 22 /* FontResolver */: {
                FontResolver resolver = (FontResolver) this.first;
                ResolveRequest request = (ResolveRequest) this.second;
                Continuation continuation = (Continuation) input;

                // Three loaders are tried in turn: the family's font list through the platform
                // loader with a cache, then the fallback creator, then the platform family
                // resolver.
                Loader loader = resolver.asyncLoader;
                RouterPipeline router = resolver.platformLoader;
                DatabaseCreator fallbackLoader = resolver.fallbackLoader;

                Object loaded;

                FontSource source = request.source;
                // Only FamilySource requests go through list matching. Any other source leaves
                // loaded null and goes straight to the platform resolution below.
                if (!(source instanceof FamilySource)) {
                    loaded = null;
                } else {
                    List fonts = ((FamilySource) source).fonts;
                    FontWeight weight = request.weight;
                    int style = request.style;

                    // Prefer an exact weight and style match, then fall back to the nearest weight.
                    int size = fonts.size();
                    ArrayList filtered = new ArrayList<>(size);
                    int count = fonts.size();
                    for (int index = 0; index < count; index++) {
                        Object font = fonts.get(index);
                        // An exact match needs the same weight and the same style.
                        if (CoroutineBuildersKt.weightEquals(((FontEntry) font).weight, weight) && ((FontEntry) font).style == style) {
                            filtered.add(font);
                        }
                    }

                    // With no exact match, a weight is chosen based on where the requested weight
                    // sits relative to normal and medium. Every font carrying that weight is then
                    // collected.
                    if (filtered.isEmpty()) {
                        int styleSize = fonts.size();
                        ArrayList styleMatches = new ArrayList<>(styleSize);
                        int styleCount = fonts.size();
                        for (int index = 0; index < styleCount; index++) {
                            Object font = fonts.get(index);
                            // Only fonts of the requested style are kept; if nothing is kept the
                            // unfiltered list is used.
                            if (((FontEntry) font).style == style) {
                                styleMatches.add(font);
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches;
                        }
                        int normalComparison = weight.compareWeight(FontWeight.normal);
                        int target = weight.value;
                        // Lighter-than-normal request: the closest weight below the target is
                        // preferred, and the closest above is used only if none is below. For
                        // example, a target of 300 with candidates 200 and 500 keeps 200.
                        if (normalComparison < 0) {
                            int candidates = fonts.size();
                            FontWeight lighter = null;
                            FontWeight heavier = null;
                            for (int index = 0; index < candidates; index++) {
                                FontWeight candidate = ((FontEntry) fonts.get(index)).weight;
                                int candidateValue = candidate.value;
                                if (CoroutineBuildersKt.compareInts(candidateValue, target) < 0) {
                                    if (lighter == null || CoroutineBuildersKt.compareInts(candidateValue, lighter.value) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    // A candidate reaching here is at or above the target, so
                                    // passing this test means it equals the target. The loop then
                                    // stops with both bounds set to that exact weight.
                                    if (CoroutineBuildersKt.compareInts(candidateValue, target) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || CoroutineBuildersKt.compareInts(candidateValue, heavier.value) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                            if (lighter == null) {
                                lighter = heavier;
                            }
                            int matchSize = fonts.size();
                            filtered = new ArrayList<>(matchSize);
                            int matchCount = fonts.size();
                            for (int index = 0; index < matchCount; index++) {
                                Object font = fonts.get(index);
                                if (CoroutineBuildersKt.weightEquals(((FontEntry) font).weight, lighter)) {
                                    filtered.add(font);
                                }
                            }
                        } else {
                            FontWeight medium = FontWeight.medium;
                            // Heavier-than-medium request: the closest weight above the target
                            // wins, and the closest below is used only if none is above. For
                            // example, a target of 700 with candidates 600 and 900 keeps 900.
                            if (weight.compareWeight(medium) > 0) {
                                int candidates = fonts.size();
                                FontWeight lighter = null;
                                FontWeight heavier = null;
                                for (int index = 0; index < candidates; index++) {
                                    FontWeight candidate = ((FontEntry) fonts.get(index)).weight;
                                    int candidateValue = candidate.value;
                                    if (CoroutineBuildersKt.compareInts(candidateValue, target) < 0) {
                                        if (lighter == null || CoroutineBuildersKt.compareInts(candidateValue, lighter.value) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        if (CoroutineBuildersKt.compareInts(candidateValue, target) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || CoroutineBuildersKt.compareInts(candidateValue, heavier.value) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                int matchSize = fonts.size();
                                filtered = new ArrayList<>(matchSize);
                                int matchCount = fonts.size();
                                for (int index = 0; index < matchCount; index++) {
                                    Object font = fonts.get(index);
                                    if (CoroutineBuildersKt.weightEquals(((FontEntry) font).weight, lighter)) {
                                        filtered.add(font);
                                    }
                                }
                            } else {
                                int candidates = fonts.size();
                                FontWeight lighter = null;
                                FontWeight heavier = null;
                                for (int index = 0; index < candidates; index++) {
                                    FontWeight candidate = ((FontEntry) fonts.get(index)).weight;
                                    // Request between normal and medium: the first pass looks only
                                    // at weights at or below medium. It prefers the closest at or
                                    // above the target, and otherwise takes the closest below.
                                    if (CoroutineBuildersKt.compareInts(candidate.value, medium.value) <= 0) {
                                        int candidateValue = candidate.value;
                                        if (CoroutineBuildersKt.compareInts(candidateValue, target) < 0) {
                                            if (lighter == null || CoroutineBuildersKt.compareInts(candidateValue, lighter.value) > 0) {
                                                lighter = candidate;
                                            }
                                        } else {
                                            if (CoroutineBuildersKt.compareInts(candidateValue, target) <= 0) {
                                                lighter = candidate;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || CoroutineBuildersKt.compareInts(candidateValue, heavier.value) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                int matchSize = fonts.size();
                                filtered = new ArrayList<>(matchSize);
                                int matchCount = fonts.size();
                                for (int index = 0; index < matchCount; index++) {
                                    Object font = fonts.get(index);
                                    if (CoroutineBuildersKt.weightEquals(((FontEntry) font).weight, lighter)) {
                                        filtered.add(font);
                                    }
                                }
                                // When no font is at or below medium, both bounds stay null and
                                // nothing matches, so a second pass searches weights at or above
                                // medium, again preferring the closest heavier one.
                                if (filtered.isEmpty()) {
                                    FontWeight lowerBound = FontWeight.medium;
                                    int boundedCandidates = fonts.size();
                                    FontWeight boundedLighter = null;
                                    FontWeight boundedHeavier = null;
                                    for (int index = 0; index < boundedCandidates; index++) {
                                        FontWeight candidate = ((FontEntry) fonts.get(index)).weight;
                                        if (lowerBound == null || CoroutineBuildersKt.compareInts(candidate.value, lowerBound.value) >= 0) {
                                            int candidateValue = candidate.value;
                                            if (CoroutineBuildersKt.compareInts(candidateValue, target) < 0) {
                                                if (boundedLighter == null || CoroutineBuildersKt.compareInts(candidateValue, boundedLighter.value) > 0) {
                                                    boundedLighter = candidate;
                                                }
                                            } else {
                                                if (CoroutineBuildersKt.compareInts(candidateValue, target) <= 0) {
                                                    boundedLighter = candidate;
                                                    boundedHeavier = boundedLighter;
                                                    break;
                                                }
                                                if (boundedHeavier == null || CoroutineBuildersKt.compareInts(candidateValue, boundedHeavier.value) < 0) {
                                                    boundedHeavier = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (boundedHeavier != null) {
                                        boundedLighter = boundedHeavier;
                                    }
                                    int boundedSize = fonts.size();
                                    filtered = new ArrayList<>(boundedSize);
                                    int boundedCount = fonts.size();
                                    for (int index = 0; index < boundedCount; index++) {
                                        Object font = fonts.get(index);
                                        if (CoroutineBuildersKt.weightEquals(((FontEntry) font).weight, boundedLighter)) {
                                            filtered.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    TypefaceCache cache = loader.cache;
                    Pair pair;
                    if (filtered.size() > 0) {
                        // Only the first font of the matched weight is loaded.
                        FontEntry font = (FontEntry) filtered.get(0);
                        font.getClass();
                        SyncLock lock = (SyncLock) cache.lock;
                        Object typeface;
                        // Cached result first, then a blocking load whose outcome is cached.
                        lookup: {
                            // The result cache is checked before the permanent cache under the
                            // cache lock. Any entry found there, even one holding null, ends the
                            // lookup.
                            synchronized (lock) {
                                CacheKey key = new CacheKey(font);
                                CacheEntry entry = (CacheEntry) ((ResultCache) cache.resultCache).get(key);
                                if (entry == null) {
                                    entry = (CacheEntry) ((PermanentCache) cache.permanentCache).get(key);
                                }
                                if (entry != null) {
                                    typeface = entry.value;
                                    break lookup;
                                }
                            }
                            try {
                                // The load runs outside the lock. Any exception falls back to
                                // creating a typeface from the request.
                                typeface = router.load(font);
                            } catch (Exception e) {
                                typeface = fallbackLoader.create(request);
                            }
                            cache.getClass();
                            CacheKey key = new CacheKey(font);
                            synchronized ((SyncLock) cache.lock) {
                                // A null outcome goes to the permanent cache and a loaded typeface
                                // to the result cache, so later requests for this font skip the
                                // load either way.
                                if (typeface == null) {
                                    ((PermanentCache) cache.permanentCache).put(key, new CacheEntry(null));
                                } else {
                                    ((ResultCache) cache.resultCache).put(key, new CacheEntry(typeface));
                                }
                            }
                        }
                        // A null typeface, whether loaded or cached, is replaced by the fallback
                        // creator's result. Synthesis then receives the requested weight and style
                        // together with the chosen font.
                        Object resolved = typeface == null ? fallbackLoader.create(request) : typeface;
                        Object synthesized = ResultUnwrapper.applySynthesis(request.synthesis, resolved, font, request.weight, request.style);
                        pair = new Pair(null, synthesized);
                    } else {
                        // With no matching font at all, the fallback creator's result is used
                        // directly.
                        Object resolved = fallbackLoader.create(request);
                        pair = new Pair(null, resolved);
                    }
                    List pending = (List) pair.first;
                    Object initial = pair.second;
                    // A null pending list gives an immediately loaded font. Otherwise a task
                    // starts undispatched in the loader's scope, so it begins running on the
                    // calling thread, and the caller gets an AsyncFont wrapping it.
                    if (pending == null) {
                        loaded = new LoadedFont(initial, true);
                    } else {
                        TypefaceCache asyncCache = loader.cache;
                        AsyncFontTask task = new AsyncFontTask(pending, initial, request, asyncCache, continuation, router);
                        CoroutineBuildersKt.launch(loader.scope, null, StartMode.UNDISPATCHED, new LaunchBlock((byte) 5, null, task), 1);
                        loaded = new AsyncFont(task);
                    }
                }

                if (loaded == null) {
                    FontFamilyResolver familyResolver = (FontFamilyResolver) resolver.platformResolver.resolver;
                    FontSource familySource = request.source;
                    int familyStyle = request.style;
                    FontWeight familyWeight = request.weight;
                    LoadedFont platformFont;

                    platform:
                    {
                        Typeface typeface;
                        // A null source or DefaultFontFamily uses the default typeface for the
                        // requested weight and style. A ResourceSource is created by name, and any
                        // other source yields no platform font.
                        if (familySource != null && !(familySource instanceof DefaultFontFamily)) {
                            if (!(familySource instanceof ResourceSource)) {
                                platformFont = null;
                                break platform;
                            }
                            typeface = familyResolver.createNamed((ResourceSource) familySource, familyWeight, familyStyle);
                        } else {
                            typeface = familyResolver.createDefault(familyWeight, familyStyle);
                        }
                        platformFont = new LoadedFont(typeface, true);
                    }

                    if (platformFont != null) {
                        loaded = platformFont;
                    } else {
                        // With no platform font, the failure is reported through Logger.fail, and
                        // null is returned if that call returns.
                        Logger.fail("Could not load font");
                        loaded = null;
                    }
                }
                return loaded;
            }
            case (int) 23 /* Dispatcher */: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                PendingTask task = (PendingTask) this.second;
                Throwable e = (Throwable) input;

                // The throwable is not inspected, and the pending task is removed from the handler
                // in every case.
                dispatcher.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case (int) 24 /* Painter */: {
                Painter painter = (Painter) this.first;
                Drawing drawing = (Drawing) this.second;
                DrawScope drawScope = (DrawScope) input;

                drawScope.draw();
                AnimatedValue animatedValue = drawing.painter;
                animatedValue.getClass();
                // The color is read from the animated value on every draw, so each frame paints
                // the current animation value.
                long packed = ((Color) animatedValue.getValue()).value;
                Subscriber2.drawWith(drawScope, painter, new Notifier(packed), 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case (int) 25 /* Gate */: {
                Gate gate = (Gate) this.first;
                Ticket ticket = (Ticket) this.second;
                Measurement measurement = (Measurement) input;

                // The ticket is registered before pending becomes TRUE. The returned Bridge with
                // tag 3 keeps both objects.
                gate.registry.register(ticket);
                gate.pending.setValue(Boolean.TRUE);
                return new Bridge(gate, ticket, (byte) 3);
            }
            case (int) 26 /* Store */: {
                Store store = (Store) this.first;
                Object subscriber = this.second;
                Measurement measurement = (Measurement) input;

                // Adds the subscriber to the repository and returns a Bridge with tag 4 over the
                // store and subscriber.
                store.repository.add(subscriber);
                return new Bridge(store, subscriber, (byte) 4);
            }
            case (int) 27 /* Mapper */: {
                Mapper mapper = (Mapper) this.first;
                Options options = (Options) this.second;
                Map value = (Map) input;

                // Builds a new Store from the captured mapper and options and the incoming map.
                return new Store(mapper, value, options);
            }
            case (int) 28 /* List */: {
                List placeables = (List) this.first;
                Spec spec = (Spec) this.second;
                Layout layout = (Layout) input;

                ArrayList placements = Grouping.groupBy(placeables, spec.key);
                // A null grouping places nothing. A pair without an offset provider is placed at
                // offset 0L.
                if (placements != null) {
                    int count = placements.size();
                    for (int i = 0; i < count; ++i) {
                        Pair pair = (Pair) placements.get(i);
                        Placeable placeable = (Placeable) pair.first;
                        Provider2 offset = (Provider2) pair.second;
                        Layout.placeChild(layout, placeable, offset != null ? ((Lookup) offset.provide()).offset : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Runs for any kind outside 0 to 28. It encodes the key descriptor first and then
                // the value descriptor, under the element names key and value.
                KSerializer keySerializer = (KSerializer) this.first;
                KSerializer valueSerializer = (KSerializer) this.second;
                Encoder encoder = (Encoder) input;

                encoder.getClass();
                Encoder.encodeElement(encoder, "key", keySerializer.descriptor());
                Encoder.encodeElement(encoder, "value", valueSerializer.descriptor());

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. The caller must pair kind with first and second objects of the types
     * that kind's case casts them to.
     */
    public KindedContinuation(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
