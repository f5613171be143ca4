/*
 * Many unrelated two-argument functions are bundled into one class. The constructor stores a
 * captured target and a branch byte, and invoke casts target, old and mod to the types that branch
 * needs and then runs it. Many branches are composable bodies that take a Composer and changed
 * flags. Others handle snapshot change notifications under a lock, compute bottom-sheet anchors,
 * check flow contexts, track pointer drags, or search text. The instance keeps no mutable state of
 * its own; whatever state a branch changes lives in target or in the arguments.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.RectF;
import android.telephony.SubscriptionInfo;
import android.view.textclassifier.TextClassification;

import com.beltaria.deku.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One function object whose behaviour is picked by type. Each type gives target a fixed role and
 * casts old and mod to fixed types, so passing the wrong kinds fails with ClassCastException.
 * Every type from 29 up, and every negative type, runs the default branch.
 */
public final class TwoArgSwitchLambda implements ComposableFunction {
    /**
     * Fixed at construction; invoke copies it into a local and switches on it.
     */
    public final byte type;
    /**
     * This is the captured object a branch works on. Its type differs between branches and is
     * checked only by that branch's cast.
     */
    public final Object target;

    public TwoArgSwitchLambda(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Dispatches on type. The result is Unit.INSTANCE, a Boolean, a String, a Pair, an Integer or
     * null, depending on the branch.
     */
    @Override
    public final Object invoke(Object old, Object mod) {
        byte type = this.type;
        // waiter, result and index are scratch locals shared by all branches. result starts as
        // null, so a branch that returns it without setting it returns null.
        Resumable waiter = null;
        Object result = null;
        int index = 0;
        switch (type) {
            case 0:
                {
                    ActionHolder holder = (ActionHolder) this.target;
                    Composer composer = (Composer) old;
                    // For example, flags of 3 give shouldCompose(1, true) and flags of 2 give
                    // shouldCompose(0, false). The composer's answer decides between content and
                    // skipGroup.
                    int intValue = (Integer) mod;
                    // Bit 0 of the changed flags and whether the low two bits equal 2 decide
                    // whether this group is composed. When it is not composed, the group is
                    // skipped so the composer's position still advances past it.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        holder.content(0, composer);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SwipeAnimationState animationState = (SwipeAnimationState) this.target;
                    // old and mod must be Floats, and they are passed to the animation task in
                    // that order.
                    float floatValue = (Float) old;
                    float floatValue1 = (Float) mod;
                    // The animation is only launched here; TRUE is returned at once, before it
                    // runs or finishes.
                    BuildersKt.launch(animationState.coroutineScope(), null, null,
                            new AnimationTask(animationState, floatValue, floatValue1, null), 3);
                    return Boolean.TRUE;
                }
            case 2:
                {
                    Module module = (Module) this.target;
                    RectF first = (RectF) old;
                    RectF second = (RectF) mod;
                    // Both rectangles are converted to RectBounds first, so the tests below work
                    // on those bounds rather than on the RectF objects.
                    RectBounds bounds = RectConverter.toBounds(first);
                    RectBounds bounds1 = RectConverter.toBounds(second);
                    boolean matches;
                    // Kind 27 accepts any overlap of the two bounds. Every other kind needs the
                    // centre of the first rectangle to lie inside the second.
                    switch (module.kind) {
                        case 27:
                            matches = bounds.overlaps(bounds1);
                            break;
                        default:
                            // For example, take a first rectangle from 0,0 to 10,10 and a second
                            // from 8,8 to 20,20. They overlap, so kind 27 matches. The first
                            // rectangle's centre 5,5 lies outside the second, so every other kind
                            // does not match.
                            matches = bounds1.containsPoint(bounds.center());
                            break;
                    }
                    return matches;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.target;
                    // The Integer cast on mod below makes a non-Integer argument fail here, even
                    // though its value is not used. The content is always rendered with
                    // ChangedFlags.update(1) in its place. Types 4, 9, 11, 12, 15, 17 and 20
                    // follow the same pattern.
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    ComposeHelper.render(modifier, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // In type 4, and in types 12, 15, 17 and 20, the flags come before the
                    // composer in the content call, the reverse of the render call in type 3.
                    ComposableItem item = (ComposableItem) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    item.content(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) this.target;
                    Modifier modifier = (Modifier) old;
                    // The element is held as a Modifier so that the materialized result can
                    // replace it before it is chained. A non-composed element is chained
                    // unchanged.
                    Modifier element = (ModifierElement) mod;
                    // This is one fold step: old is the modifier built so far and mod is the next
                    // element. A composed element is first built by its factory, starting from
                    // EmptyModifier, and then materialized before it is chained.
                    if (element instanceof ComposedElement) {
                        ComposableFactory factory = ((ComposedElement) element).factory;
                        // The factory is checked to take three arguments before invoke is called
                        // with three.
                        KotlinHelpers.checkArity(3, factory);
                        element = ModifierMaterializer.materializeComposed(composer,
                                (Modifier) factory.invoke(EmptyModifier.INSTANCE, composer, 0));
                    }
                    // The result is the modifier built so far with the element chained onto it,
                    // and it becomes old for the next fold step.
                    return modifier.then(element);
                }
            case 6:
                {
                    // old must be an Integer, although its value is not read. mod is the object
                    // tested against the three roles below.
                    Collector collector = (Collector) this.target;
                    ((Integer) old).getClass();
                    // mod may implement several of these types, so the three checks are
                    // independent and every matching one runs.
                    if (mod instanceof LifecycleNode) {
                        LifecycleNode node = (LifecycleNode) mod;
                        // The collector stores the deactivated set untyped, so it is read through
                        // a cast and may still be null.
                        ObjectSet deactivated = (ObjectSet) collector.deactivated;
                        // The deactivated set is created only when the first LifecycleNode
                        // arrives.
                        if (deactivated == null) {
                            ObjectSet emptySet = EmptySets.EMPTY;
                            deactivated = new ObjectSet();
                            collector.deactivated = deactivated;
                        }
                        // Each node goes into both the set and the order list, so the two always
                        // hold the same nodes.
                        deactivated.insert(node);
                        ((ObjectList) collector.deactivationOrder).add(node);
                    }
                    if (mod instanceof ObserverHolder) {
                        collector.forget((ObserverHolder) mod);
                    }
                    if (mod instanceof Releasable) {
                        ((Releasable) mod).release();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // subscriptionInfo may be null. In that case both text lines fall back to
                    // String.valueOf of a null reference.
                    SubscriptionInfo subscriptionInfo = (SubscriptionInfo) this.target;
                    Composer composer = (Composer) old;
                    int intValue = (Integer) mod;
                    // This builds one column layout node that holds two text lines: a display name
                    // and a carrier name.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ComposeDefaults.TOP_ARRANGEMENT,
                                SharedConstants.START_ALIGNMENT, composer, 0);
                        // The node's hash folds the composer's 64-bit group key hash to an int
                        // with Long.hashCode, which XORs the two halves. For example, 0x100000002
                        // gives 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(composer.groupKeyHash);
                        ProvidedValues locals = composer.currentLocals();
                        Modifier modifier = ModifierMaterializer.materialize(composer, emptyModifier);
                        ComposeUiNode.COMPANION.getClass();
                        NodeFactory factory = UiLayoutNode.CONSTRUCTOR;
                        composer.startNode();
                        // A node is created only while inserting; otherwise the existing node at
                        // this position is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        // The measure policy, locals and hash are set before applyHash, and the
                        // modifier is set after it.
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(NodeSetters.SET_HASH, composer, integer);
                        NodeUpdater.applyHash(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, modifier);
                        LocalKey inspectionMode = InspectionModeLocal.KEY;
                        String displayName;
                        // In inspection mode, resource strings replace the subscription data.
                        if ((Boolean) composer.consume(inspectionMode)) {
                            displayName = StringLookup.groupedString(composer, -33638795, R.string.sampler_custom_name,
                                    composer, false);
                        } else {
                            // This empty group keeps the group structure the same as in the
                            // inspection branch.
                            composer.startGroup(-33635277);
                            composer.endGroup(false);
                            // A null subscriptionInfo gives the text "null", because
                            // String.valueOf is applied to a null reference.
                            displayName = String.valueOf(subscriptionInfo != null ? subscriptionInfo.getDisplayName() : null);
                        }
                        // The display name uses the theme's bodyText style and the palette's
                        // content colour. The carrier line below uses the same colour but passes
                        // no style.
                        TextStyleSpec style = ((TypographySet) composer.consume(TypographyLocal.KEY)).bodyText;
                        LocalKey colorsKey = ColorPaletteLocal.KEY;
                        TextComposable.text(displayName, null, ((ColorPalette) composer.consume(colorsKey)).contentColor, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        String carrierName;
                        if ((Boolean) composer.consume(inspectionMode)) {
                            carrierName = StringLookup.groupedString(composer, -33627466, R.string.sampler_carrier_name,
                                    composer, false);
                        } else {
                            composer.startGroup(-33623917);
                            composer.endGroup(false);
                            // result is still null at this point, so a null subscriptionInfo gives
                            // the text "null" here as well, just as for the display name.
                            carrierName = String.valueOf(subscriptionInfo != null ? subscriptionInfo.getCarrierName() : result);
                        }
                        TextComposable.text(carrierName, null, ((ColorPalette) composer.consume(colorsKey)).contentColor, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        // Closes the node started by startNode above.
                        composer.endGroup(true);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // target is the Context used to load the learn-more string, which is drawn in
                    // the palette's accent colour. The flag test is the same as in type 0.
                    Context context = (Context) this.target;
                    Composer composer = (Composer) old;
                    int intValue = (Integer) mod;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        String string = context.getString(R.string.conversation_shortcode_learn_more_text);
                        string.getClass();
                        TextComposable.text(string, null, ((ColorPalette) composer.consume(ColorPaletteLocal.KEY)).accentColor,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    TextInputManager inputManager = (TextInputManager) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    ComposeFunctions.renderInput(inputManager, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Returns the conversation's text field. The flags in mod are only
                    // type-checked.
                    ConversationData data = (ConversationData) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    // The field read is wrapped in a group with a fixed key, so the composer's
                    // structure matches every time.
                    composer.startGroup(666084174);
                    String text = data.text;
                    composer.endGroup(false);
                    return text;
                }
            case 11:
                {
                    SectionModel model = (SectionModel) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    SectionRenderer.render(model, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ComposableSection section = (ComposableSection) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    section.content(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) old;
                    int intValue = (Integer) mod;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        throw null;
                    }
                    composer.skipGroup();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // target is the new hint, and old and mod are the prepend and append states.
                    ViewportHint hint = (ViewportHint) this.target;
                    HintState prependState = (HintState) old;
                    HintState appendState = (HintState) mod;
                    // Both states must be non-null. getClass throws NullPointerException on a null
                    // state before either state is changed.
                    prependState.getClass();
                    appendState.getClass();
                    // Prepend and append are checked separately, so one hint may be stored in and
                    // offered to both. Each state keeps its old value unless the hint takes
                    // priority over it.
                    if (HintRules.shouldPrioritize(hint, prependState.value, LoadDirection.PREPEND)) {
                        prependState.value = hint;
                        // The state keeps the new hint before the hint is offered to that state's
                        // sink.
                        prependState.sink.offer(hint);
                    }
                    if (HintRules.shouldPrioritize(hint, appendState.value, LoadDirection.APPEND)) {
                        appendState.value = hint;
                        appendState.sink.offer(hint);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ComposableBody body = (ComposableBody) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    body.content(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    DragHandler handler = (DragHandler) this.target;
                    PointerChange change = (PointerChange) old;
                    // onDrag receives the packed value from mod's offset.
                    handler.onDrag(((OffsetValue) mod).packed);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ComposablePanel panel = (ComposablePanel) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    panel.content(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    // candidate and targetValue start as PartiallyExpanded and Expanded. The
                    // ordinal checks below narrow them down to the anchor to move to.
                    AnchoredState candidate = AnchoredState.PartiallyExpanded;
                    AnchoredState targetValue = AnchoredState.Expanded;
                    SheetController controller = (SheetController) this.target;
                    IntSizeValue size = (IntSizeValue) old;
                    // f is the full extent and is always the Hidden anchor. For example, with f =
                    // 2000 and a height of 1500, the anchors are Hidden 2000, PartiallyExpanded
                    // 1000 and Expanded 500.
                    float f = DpValue.unwrap(((DpValue) mod).value);
                    // A LinkedHashMap keeps the insertion order Hidden, PartiallyExpanded,
                    // Expanded inside the AnchorMap.
                    Map map = new LinkedHashMap<>();
                    AnchoredState hidden = AnchoredState.Hidden;
                    map.put(hidden, f);
                    // Height is taken from the low 32 bits of size.packed.
                    float height = (int) (size.packed & 0xffffffffL);
                    // half is both the height threshold for adding PartiallyExpanded and that
                    // anchor's offset.
                    float half = f / 2.0F;
                    // PartiallyExpanded exists only when the height is more than f/2 and
                    // skipPartiallyExpanded is false. For example, with f = 2000 a height of 800
                    // gives no such anchor.
                    if (height > half && !controller.skipPartiallyExpanded) {
                        map.put(candidate, half);
                    }
                    // The same low 32 bits are read again, this time as an int, to compute the
                    // Expanded offset.
                    int heightPx = (int) (size.packed & 0xffffffffL);
                    // A zero height adds no Expanded anchor. The value is clamped at 0, so a
                    // height of 3000 with f = 2000 gives Expanded 0.
                    if (heightPx != 0) {
                        map.put(targetValue, Math.max(0.0F, f - heightPx));
                    }
                    // The AnchorMap wraps the same map that the containsKey lookups below query,
                    // so the chosen target is always one of its keys.
                    AnchorMap anchors = new AnchorMap(map);
                    // The target depends on the current value's ordinal. Ordinal 0 gives Hidden.
                    // Ordinal 1 gives Expanded, or Hidden if that anchor is absent. Ordinal 2
                    // gives PartiallyExpanded, then Expanded, then Hidden, taking the first anchor
                    // present.
                    int ordinal = ((AnchoredState) controller.anchoredState.currentValue.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Any other ordinal reports an unmatched branch and returns null
                                // instead of a Pair.
                                Errors.noWhenBranchMatched();
                                return result;
                            }
                            // For example, with f = 2000, a height of 800 and
                            // skipPartiallyExpanded false, the map holds Hidden at 2000 and
                            // Expanded at 1200, so ordinal 2 ends on Expanded.
                            if (!map.containsKey(candidate)) {
                                if (map.containsKey(targetValue)) {
                                    candidate = targetValue;
                                } else {
                                    candidate = hidden;
                                }
                            }
                            targetValue = candidate;
                        } else if (!map.containsKey(targetValue)) {
                            targetValue = hidden;
                        }
                    } else {
                        targetValue = hidden;
                    }
                    // The pair holds the new anchors first and the chosen target second.
                    result = new Pair(anchors, targetValue);
                    return result;
                }
            case 19:
                {
                    Registry registry = (Registry) this.target;
                    Set set = (Set) old;
                    SnapshotHandle snapshot = (SnapshotHandle) mod;
                    // pending is shared with the notifier, which also receives the changed set and
                    // the registry.
                    ObjectRef pending = new ObjectRef();
                    // The whole walk, and the resuming of the collected waiters, happen while
                    // registry.lock is held.
                    synchronized (registry.lock) {
                        ObserverSet observers = registry.observers;
                        // The notifier is built with type 20, and the walk below calls it once for
                        // every full slot of the observer set.
                        ObserverNotifier notifier = new ObserverNotifier(set, registry, pending, (byte) 20);
                        KotlinHelpers.checkArity(1, notifier);
                        // elements and metadata are the two parallel arrays of the observer set.
                        // Byte i of the metadata words describes elements slot i.
                        Object[] elements = observers.elements;
                        long[] metadata = observers.metadata;
                        // metadata shorter than two words means no group is walked.
                        int lastGroup = metadata.length - 2;
                        // walk every occupied slot of the open-addressed set, eight slots per metadata word
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // For each byte, the top bit of this expression is set only when
                                // the byte's bit 7 is set and its bit 6 is clear. The negative
                                // constant has the same bits as the mask, so a group where every
                                // byte looks like that has no full slot and is skipped whole.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // This gives 8 slots for every group before lastGroup and 7
                                    // for lastGroup. A group with fewer than 8 slots ends the
                                    // walk.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 (bit 7 clear) marks a full
                                        // slot. The word is shifted by 8 bits to reach the next
                                        // slot's byte.
                                        if ((word & 0xffL) < 128L) {
                                            // The slot index is group times 8 plus the slot, so
                                            // group 2, slot 3 reads elements[19].
                                            notifier.invoke(elements[(group << 3) + slot]);
                                        }
                                        // This is an arithmetic shift, but within the 8 shifts
                                        // only bytes of the original word reach the low byte, so
                                        // the sign bits entering from the top are never tested.
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // The walk ends after lastGroup, even when that group was skipped
                                // whole as empty.
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The notifier may fill pending.element with waiters. Each one is resumed
                        // once, in list order.
                        List waiters = (List) pending.element;
                        // waiters stays null when the notifier added nothing, and then nothing is
                        // resumed.
                        if (waiters != null) {
                            int size = waiters.size();
                            for (; index < size; index++) {
                                ((Resumable) waiters.get(index)).resume(Unit.INSTANCE);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ComposableRow row = (ComposableRow) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    row.content(ChangedFlags.update(1), composer);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    QueueState queueState = (QueueState) this.target;
                    Composer composer = (Composer) old;
                    int intValue = (Integer) mod;
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        QueueEntry entry = queueState.current();
                        String name;
                        if (entry == null || (name = entry.name) == null) {
                            name = "";
                        }
                        TextComposable.text(StringResources.format(R.string.queues, new Object[]{name}, composer), null,
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    RecomposerCore recomposer = (RecomposerCore) this.target;
                    Set set = (Set) old;
                    SnapshotHandle snapshot = (SnapshotHandle) mod;
                    // stateLock covers both the filtering into pendingInvalidations and the call
                    // to deriveWork.
                    synchronized (recomposer.stateLock) {
                        // Invalidations are only recorded while the state is at or after Idle.
                        // Otherwise the set is ignored and nothing is resumed.
                        if (((RecomposerPhase) recomposer.state.getValue()).compareTo(RecomposerPhase.Idle) >= 0) {
                            ObjectSet invalidations = recomposer.pendingInvalidations;
                            // A WrappedSet is read straight from its backing slots. Any other Set
                            // is iterated. The same filter applies in both cases.
                            if (set instanceof WrappedSet) {
                                // This is the same metadata walk as in type 19, run over the
                                // backing table of the wrapped set.
                                ObjectSet backing = ((WrappedSet) set).backing;
                                Object[] elements = backing.elements;
                                long[] metadata = backing.metadata;
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                if ((word & 0xffL) < 128L) {
                                                    Object element = elements[(group << 3) + slot];
                                                    // A StateRecordHolder is kept only when isReadIn(1)
                                                    // is true. Every other element is always kept.
                                                    if (!(element instanceof StateRecordHolder)
                                                            || ((StateRecordHolder) element).isReadIn(1)) {
                                                        invalidations.add(element);
                                                    }
                                                }
                                                word >>= 8;
                                            }
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                // This loop applies the same filter as the slot walk above,
                                // written as a skip.
                                for (Object element : set) {
                                    if (element instanceof StateRecordHolder && !((StateRecordHolder) element).isReadIn(1)) {
                                        continue;
                                    }
                                    invalidations.add(element);
                                }
                            }
                            // A non-null result from deriveWork is treated as a continuation to
                            // resume; null means there is nothing to resume.
                            result = recomposer.deriveWork();
                        }
                    }
                    // The continuation from deriveWork is resumed after stateLock is released,
                    // never while it is held.
                    if (result != null) {
                        Unit unit = Unit.INSTANCE;
                        ((PendingContinuation) result).resume(unit);
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    FlowGuard guard = (FlowGuard) this.target;
                    // old is the running count and mod is one element of the emitting context. The
                    // returned Integer is the updated count.
                    int intValue = (Integer) old;
                    ContextElement element = (ContextElement) mod;
                    // The key selects the check: the Job key gets the ancestry walk, and any other
                    // key needs the very same element instance in both contexts.
                    ContextKey key = element.getKey();
                    ContextElement collectElement = guard.collectContext.get(key);
                    // The emitting job must descend from the collecting job. Its parent chain is
                    // walked upward until it reaches collectJob, a job that is not a Coroutine, or
                    // null.
                    if (key == SharedConstants.JOB_KEY) {
                        Job collectJob = (Job) collectElement;
                        Job job = (Job) element;
                        while (job != null) {
                            // A job that is not a Coroutine cannot be walked any further, so the
                            // walk ends on that job.
                            if (job == collectJob || !(job instanceof Coroutine)) {
                                result = job;
                                break;
                            }
                            Coroutine coroutine = (Coroutine) job;
                            // The parent handle is read with a volatile Unsafe read.
                            ChildHandle parentHandle = (ChildHandle) UnsafeAccess.UNSAFE.getObjectVolatile(coroutine,
                                    JobOffsets.PARENT_HANDLE);
                            if (parentHandle != null) {
                                job = parentHandle.getParent();
                                continue;
                            }
                            // A coroutine with no parent handle ends the walk with result still
                            // null.
                            job = null;
                        }
                        // If the walk stopped anywhere other than collectJob, the emission came
                        // from another coroutine and is rejected. If both are null, the check
                        // passes.
                        if (result != collectJob) {
                            // The message names the job where the walk stopped and the collect job
                            // that was expected.
                            String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        // A matching Job counts only when the collect context has a Job.
                        if (collectJob != null) {
                            intValue++;
                        }
                    } else if (element != collectElement) {
                        // An element that is not the same instance as the collected one forces the
                        // count to Integer.MIN_VALUE. An identical one adds 1.
                        intValue = Integer.MIN_VALUE;
                    } else {
                        intValue++;
                    }
                    // For example, starting from a count of 0, three matching elements return 3.
                    // One mismatch sets Integer.MIN_VALUE, and later matching elements only add 1
                    // to that.
                    return intValue;
                }
            case 24:
                {
                    DragTracker tracker = (DragTracker) this.target;
                    PointerChange change = (PointerChange) old;
                    OffsetValue offset = (OffsetValue) mod;
                    // The pointer change is consumed before its offset is stored.
                    change.consume();
                    // Only the packed offset is kept, replacing the one stored before.
                    tracker.lastOffset = offset.packed;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ObservedReader reader = (ObservedReader) this.target;
                    Set set = (Set) old;
                    SnapshotHandle snapshot = (SnapshotHandle) mod;
                    synchronized (reader.lock) {
                        // The read set, the read object and the waiter are all read while
                        // reader.lock is held.
                        ObjectSet readSet = reader.readSet;
                        // Without a read set, only the single readObject is tested against the
                        // changed set.
                        if (readSet == null) {
                            if (CollectionOps.contains((Iterable) set, reader.readObject)) {
                                waiter = reader.waiter;
                                result = waiter;
                            }
                        } else {
                            Object[] elements = readSet.elements;
                            long[] metadata = readSet.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                scan: while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // Only full slots are tested against the changed set.
                                            // For example, a read set {a, b} and a changed set {b}
                                            // take the waiter at b.
                                            if ((word & 0xffL) < 128L && set.contains(elements[(group << 3) + slot])) {
                                                waiter = reader.waiter;
                                                result = waiter;
                                                // The first changed element found is enough, so the
                                                // walk stops there.
                                                break scan;
                                            }
                                            word >>= 8;
                                        }
                                        // The slot layout and the partial last group are handled
                                        // the same way as in type 19.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                    }
                    // The waiter is resumed outside the lock, and at most once per call.
                    if (result != null) {
                        waiter.resume(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ChangeObserver observer = (ChangeObserver) this.target;
                    Set set = (Set) old;
                    SnapshotHandle snapshot = (SnapshotHandle) mod;
                    // pendingChanges holds null, a single Set, or a List of sets, built up by the
                    // branches below.
                    AtomicReference pending = observer.pendingChanges;
                    // This is a lock-free append of the changed set to pendingChanges.
                    retry: while (true) {
                        Object current = pending.get();
                        Collection collection;
                        // null becomes the set itself. A Set becomes a list of both sets. A List
                        // gets the set added at its end. Any other value fails.
                        if (current == null) {
                            collection = (Collection) set;
                        } else if (current instanceof Set) {
                            // For example, a pending set A and a new set B become the list [A, B].
                            // A later set C then makes it [A, B, C] through the List branch.
                            collection = KotlinHelpers.listOfAll(new Set[]{(Set) current, set});
                        } else {
                            if (!(current instanceof List)) {
                                RuntimeErrors.fail("Unexpected notification");
                                NothingErrors.raise();
                                return result;
                            }
                            // The merged collection is built before the compare-and-set, so it can
                            // replace current in a single step.
                            collection = CollectionOps.plus((Collection) current, KotlinHelpers.listOfOne(set));
                        }
                        // The CAS is retried while the reference still holds current. If another
                        // thread replaced it, the merged collection is rebuilt from the new value,
                        // so no change is dropped.
                        while (!pending.compareAndSet(current, collection)) {
                            if (pending.get() != current) {
                                continue retry;
                            }
                        }
                        // A drain task is scheduled only when drainChanges returns true.
                        if (observer.drainChanges()) {
                            // The task is built with type 5 and is handed to the observer's
                            // scheduler.
                            observer.scheduler.execute(new ObserverTask(observer, (byte) 5));
                        }
                        result = Unit.INSTANCE;
                        return result;
                    }
                }
            case 27:
                {
                    char[] chars = (char[]) this.target;
                    CharSequence sequence = (CharSequence) old;
                    // mod is the index where the search starts, and it must be an Integer.
                    int intValue = (Integer) mod;
                    // A null sequence throws NullPointerException here, before any search runs.
                    sequence.getClass();
                    // This searches from index intValue, case-sensitively, for any of the chars.
                    int found = StringSearch.indexOfAny(sequence, chars, intValue, false);
                    if (found >= 0) {
                        Integer integer = found;
                        Integer integer1 = 1;
                        // The result is (match index, match length 1), or null when no char is
                        // found. For example, the chars {',', ';'} in "a,b" from 0 give (1, 1).
                        result = new Pair(integer, integer1);
                    }
                    return result;
                }
            case 28:
                {
                    // target is a TextClassification whose label is returned as a String. The
                    // flags in mod are only type-checked, and the read is wrapped in a fixed-key
                    // group as in type 10.
                    TextClassification classification = (TextClassification) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    composer.startGroup(950061013);
                    // A null label gives the text "null".
                    String label = String.valueOf(classification.getLabel());
                    composer.endGroup(false);
                    return label;
                }
            // This branch covers every type not listed above.
            default:
                {
                    // The target must be a RemoteAction. Its title goes through toString, so a
                    // null title would throw NullPointerException inside the group.
                    RemoteAction action = (RemoteAction) this.target;
                    Composer composer = (Composer) old;
                    ((Integer) mod).getClass();
                    composer.startGroup(-1376593684);
                    String title = action.getTitle().toString();
                    composer.endGroup(false);
                    return title;
                }
        }
    }

    /**
     * This builds the same instance as the other constructor; the int argument has no effect on
     * it.
     */
    public TwoArgSwitchLambda(Object target, int unused, byte type) {
        this.type = type;
        this.target = target;
    }
}
