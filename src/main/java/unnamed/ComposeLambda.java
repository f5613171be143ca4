/*
 * A three-argument function whose behaviour is picked by a kind byte fixed at construction, with
 * captured and extra holding the two values that the chosen body casts to its own types. Most
 * bodies are composable content or modifier factories driven through a UiComposer: they read
 * change bits from the third argument, then either emit nodes and remember callbacks, or ask the
 * composer to skip the group. Each remembered callback is rebuilt only when the inputs it is keyed
 * on have changed. Three bodies do no composing: kind 5 adds route arguments to a path or query,
 * kind 7 adds a rounded rectangle to an outline path, and kind 9 sets a typeface span on text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.beltaria.deku.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ComposeLambda implements ThreeArgFunction {
    /**
     * Chooses the body that invoke runs. Values 0 through 11 each have their own method; every
     * other byte, including 12 and any negative value, falls through to invoke12.
     */
    public final byte kind;
    /**
     * Second captured value, whose type depends on kind: a ScreenNavigator for 0, the address
     * String for 2, a RouteBuilder for 5, an Animator for 7. Each body casts it without checking,
     * so a value that does not match kind throws ClassCastException on the first invoke.
     */
    public final Object extra;
    /**
     * First captured value, cast per kind like extra. For example it is a Context for kinds 0 and
     * 2, an Action for 1 and a Spannable for 9.
     */
    public final Object captured;

    /**
     * Fixes kind 2, so the function renders the address row with a copy button. The context is
     * later passed, together with the address, to the copy callback.
     */
    public ComposeLambda(Context context, String address) {
        kind = 2;
        this.extra = address;
        this.captured = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The body that runs is selected by the kind given at construction
        return switch (kind) {
            case 0 -> invoke0(p1, p2, p3);
            case 1 -> invoke1(p1, p2, p3);
            case 2 -> invoke2(p1, p2, p3);
            case 3 -> invoke3(p1, p2, p3);
            case 4 -> invoke4(p1, p2, p3);
            case 5 -> invoke5(p1, p2, p3);
            case 6 -> invoke6(p1, p2, p3);
            case 7 -> invoke7(p1, p2, p3);
            case 8 -> invoke8(p1, p2, p3);
            case 9 -> invoke9(p1, p2, p3);
            case 10 -> invoke10(p1, p2, p3);
            case 11 -> invoke11(p1, p2, p3);
            // Catches every kind not matched above, so an unexpected kind runs invoke12 instead of
            // failing here.
            default -> invoke12(p1, p2, p3);
        };
    }

    /**
     * Renders a full-size column inside the given insets. It holds a weighted, centred inner
     * column with an image, an explanatory text, a spacer and a button, followed by a text button
     * under the inner column. p1 is the inset padding, p2 the composer and p3 the change bits.
     */
    private Object invoke0(Object p1, Object p2, Object p3) {
        var context = (Context) captured;
        var navigator = (ScreenNavigator) extra;
        var padding = (InsetValues) p1;
        var composer = (UiComposer) p2;
        int changed = (Integer) p3;
        // A null padding throws NullPointerException here, before anything is emitted.
        padding.getClass();
        // When bits 2 and 4 (mask 6) say nothing about padding yet, the composer compares it: 4 is
        // added if it changed and 2 if not. For example, changed 0 with unchanged padding becomes
        // 2.
        if ((changed & 6) == 0) {
            changed |= !composer.changed(padding) ? 2 : 4;
        }
        // The second argument is false only when the bits under 0x13 are exactly 18; otherwise the
        // body must run. Example: changed 2 gives 2 & 0x13 = 2, which differs from 18, so it runs.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            UiModifier columnModifier = Modifiers.padding(EmptyModifier.INSTANCE, padding).then(Sizes.FILL_MAX_SIZE);
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            // The hash of the composer's current compound key is stored on the node below through
            // the key-hash setter.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeSupport.materialize(composer, columnModifier);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            // On first composition at this position the composer is inserting and a new layout
            // node is created; on later passes the existing node is reused. The setters that
            // follow apply to whichever node this produced.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, keyHashValue);
            // Runs right after the key hash is set, so it sees the value written on this pass.
            Updaters.reconcileKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            ComposeToken center = Arrangements.CENTER;
            // Weight 1 with fill true gives the inner column the height that remains after the
            // text button below has been measured.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy innerPolicy = ColumnPolicies.measurePolicy(center, centerHorizontally, composer, 54);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap innerLocals = composer.currentLocals();
            UiModifier innerMaterialized = ComposeSupport.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            // The inner node gets the same four properties in the same order as the outer node:
            // measure policy, locals, key hash, then modifier.
            Updaters.set(setMeasurePolicy, composer, innerPolicy);
            Updaters.set(setLocals, composer, innerLocals);
            ComposeUtil.applyKeyHash(innerKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, innerMaterialized);
            Images.image(Updaters.painterResource(R.drawable.set_default_sms_app, composer),
                    StringResources.get(R.string.welcome_image, composer), null, null,
                    ContentScales.FIT, 0.0F, composer, 24584, 108);
            Spacers.spacer(composer, Modifiers.paddingSymmetric(EmptyModifier.INSTANCE, 0.0F, 0.0F, 3));
            Texts.text(StringResources.get(R.string.to_use_deku_sms_make_it_your_default_sms_app, composer), null,
                    0L, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
            Spacers.spacer(composer, Modifiers.paddingAll(EmptyModifier.INSTANCE, 16.0F));
            ButtonShape shape = ButtonDefaultsHolder.SHAPE;
            ButtonColorSet colors = ButtonDefaultsHolder.colors(
                    ((Palette) composer.consume(PaletteLocals.LOCAL)).primary, composer);
            // Uses the non-short-circuit | so both changedInstance checks run on every pass; with
            // || the context check would be skipped whenever the navigator had changed.
            boolean invalid = composer.changedInstance(navigator) | composer.changedInstance(context);
            Object onConfirm = composer.rememberedValue();
            // The confirm callback is rebuilt only when navigator or context changed or nothing
            // has been remembered yet. Otherwise the same instance is passed to the button again.
            if (invalid || onConfirm == ComposerConstants.EMPTY) {
                onConfirm = new PairLambda(navigator, context, (byte) 21);
                composer.updateRememberedValue(onConfirm);
            }
            Buttons.button((Action) onConfirm, null, false, null, colors, null, null, null,
                    ComposeParts.BUTTON_CONTENT, composer, 805306368, 494);
            // Closes the inner column before the text button is emitted, so the text button
            // becomes a child of the outer column below the weighted area.
            composer.end(true);
            boolean contextChanged = composer.changedInstance(context);
            Object onLater = composer.rememberedValue();
            // This callback captures only the context, so the context alone is its key.
            if (contextChanged || onLater == ComposerConstants.EMPTY) {
                onLater = new ContextLambda(context, (byte) 0);
                composer.updateRememberedValue(onLater);
            }
            Buttons.textButton((Action) onLater, null, false, null, null, null,
                    ComposeParts.TEXT_BUTTON_CONTENT, composer, 805306368);
            // Closes the outer column node opened at the start of the body.
            composer.end(true);
        } else {
            // The composer reports that nothing relevant changed, so the previously emitted
            // content is kept as it is.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns a clickable modifier that calls onClick and onLongClick. The incoming modifier p1 is
     * not used; the result is built on EmptyModifier.INSTANCE, and the whole body sits inside one
     * replace group.
     */
    private Object invoke1(Object p1, Object p2, Object p3) {
        var onClick = (Action) captured;
        var onLongClick = (Action) extra;
        var modifier = (UiModifier) p1;
        var composer = (UiComposer) p2;
        ((Integer) p3).getClass();
        InteractionTracker tracker = null;
        composer.startReplaceGroup(-1534186401);
        Indicator indicator = (Indicator) composer.consume(IndicatorLocals.LOCAL);
        // The two branches open groups with different keys, so the composer treats a switch
        // between having and lacking an indicator as different content. When an indicator is
        // present, the tracker stays null.
        if (indicator != null) {
            composer.startReplaceGroup(2095040488);
        } else {
            composer.startReplaceGroup(2095173106);
            Object remembered = composer.rememberedValue();
            // On the first pass the tracker comes from ComposeUtil.rememberInteractionSource; on
            // later passes the remembered value in this slot is reused.
            tracker = (InteractionTracker) (remembered == ComposerConstants.EMPTY
                    ? ComposeUtil.rememberInteractionSource(composer) : remembered);
        }
        // Closes the branch group. The second end at 151 closes the outer group opened at 139, so
        // the two calls must stay in this order.
        composer.end(false);
        UiModifier result = Modifiers.clickable(EmptyModifier.INSTANCE, tracker, indicator, onClick, onLongClick);
        composer.end(false);
        return result;
    }

    /**
     * Renders a column with 16 padding that holds one full-width row. The address text sits at the
     * start and an icon button sits at the end, spread apart by space-between. Clicking runs
     * ContextTextLambda with the context and address.
     */
    private Object invoke2(Object p1, Object p2, Object p3) {
        var address = (String) extra;
        var context = (Context) captured;
        var column = (ColumnArea) p1;
        var composer = (UiComposer) p2;
        int changed = (Integer) p3;
        column.getClass();
        // Unlike invoke0, this body does not compare the column scope; only the bits under mask
        // 0x11 decide, and the body is skippable only when they equal 16.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            UiModifier columnModifier = Modifiers.paddingAll(EmptyModifier.INSTANCE, 16.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeSupport.materialize(composer, columnModifier);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, keyHashValue);
            Updaters.reconcileKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            HorizontalSpacing spaceBetween = Arrangements.SPACE_BETWEEN;
            UiModifier rowModifier = Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            RowPolicy rowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ComposeSupport.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            ComposeUtil.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, rowMaterialized);
            // Styled with bodyText from the type scale provided through the composer's local.
            Texts.text(address, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).bodyText, composer, 0, 0, 131070);
            // Both checks run on every pass because of |. The copy callback is rebuilt when either
            // the context or the address differs from the last pass.
            boolean invalid = composer.changedInstance(context) | composer.changed(address);
            Object onCopy = composer.rememberedValue();
            if (invalid || onCopy == ComposerConstants.EMPTY) {
                onCopy = new ContextTextLambda(context, address, (byte) 0);
                composer.updateRememberedValue(onCopy);
            }
            IconButtons.iconButton((Action) onCopy, null, false, null, null, Arrangements.ICON_CONTENT,
                    composer, 1572864, 62);
            // The first end closes the row and the second closes the column, matching the two
            // startReusableNode calls in reverse order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Renders item through an ItemScope that is kept across passes. On each run the content
     * callback fills the scope, and the scope then renders the item.
     */
    private Object invoke3(Object p1, Object p2, Object p3) {
        var content = (Callback) captured;
        var item = (ListItemModel) extra;
        var column = (ColumnArea) p1;
        var composer = (UiComposer) p2;
        int changed = (Integer) p3;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Object remembered = composer.rememberedValue();
            // The ItemScope is created once, on the first pass, and is afterwards found in this
            // remembered slot.
            if (remembered == ComposerConstants.EMPTY) {
                remembered = new ItemScope();
                composer.updateRememberedValue(remembered);
            }
            ItemScope scope = (ItemScope) remembered;
            // Entries from the previous pass are cleared before content runs, so only what content
            // adds this time is rendered, and repeated passes do not pile up duplicates.
            scope.entries.clear();
            content.invoke(scope);
            scope.render(item, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a text-field decoration around innerField for the captured text and tracker. It uses
     * 24 padding on all four sides and transparent values for all four colour arguments.
     */
    private Object invoke4(Object p1, Object p2, Object p3) {
        var text = (String) captured;
        var tracker = (InteractionTracker) extra;
        var innerField = (BiCallback) p1;
        var composer = (UiComposer) p2;
        int changed = (Integer) p3;
        innerField.getClass();
        // Same change-bit step as invoke0, but it compares by instance because innerField is a
        // callback. Unchanged adds 2 and changed adds 4.
        if ((changed & 6) == 0) {
            changed |= !composer.changedInstance(innerField) ? 2 : 4;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ComposeToken defaults = ComposeToken.TEXT_FIELD_DEFAULTS;
            InputTransform transform = HorizontalSpacing.NO_TRANSFORM;
            PaddingSet contentPadding = Paddings.of(24.0F, 24.0F, 24.0F, 24.0F);
            long transparent = Colors.TRANSPARENT;
            ColorSet colors = Alignments.textFieldColors(transparent, transparent, transparent, transparent,
                    composer, 2147477455);
            defaults.decorationBox(text, innerField, true, false, transform, tracker, FieldOptions.DEFAULT, null,
                    null, null, contentPadding, colors, null, null, composer,
                    changed << 3 & 0x70 | 0x6036d80, 100663296, 212672);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Called once per route argument with its index, name and type. It looks up the string values
     * for that name in the captured map and adds them to the route builder, either as path
     * segments or as query parameters.
     */
    private Object invoke5(Object p1, Object p2, Object p3) {
        var values = (Map) captured;
        var routeBuilder = (RouteBuilder) extra;
        int index = (Integer) p1;
        var name = (String) p2;
        var argument = (ArgType) p3;
        name.getClass();
        argument.getClass();
        Object found = values.get(name);
        // A name that is not in the map yields null, and getClass throws NullPointerException, so
        // every argument passed in must have an entry.
        found.getClass();
        List strValues = (List) found;
        // Collection arguments and optional elements go into the query, the rest into the path
        int ordinal = (!(argument instanceof ListArgType)
                && !((SerializerInfo) routeBuilder.serializer).descriptor().isOptional(index)
                ? ParamKind.PATH : ParamKind.QUERY).ordinal();
        // Ordinal 0 takes the path branch and ordinal 1 the query branch; any other ordinal
        // reaches Unreachable.fail.
        if (ordinal != 0) {
            if (ordinal != 1) {
                Unreachable.fail();
                return null;
            }
            // Each value becomes its own query entry under the same name: values a and b for name
            // id add id=a and then id=b. An empty list adds nothing.
            Iterator iterator = strValues.iterator();
            while (iterator.hasNext()) {
                routeBuilder.addQuery(name, (String) iterator.next());
            }
        } else {
            // A path segment needs exactly one value, so zero values or two values both throw
            // IllegalArgumentException.
            if (strValues.size() != 1) {
                String message = ("Expected one value for argument " + name + ", found " + strValues.size()
                        + "values instead.").toString();
                throw new IllegalArgumentException(message);
            }
            String str = (String) ListUtils.first(strValues);
            // The value is joined after a slash onto the current path, and path is updated in
            // place. Arguments therefore appear in the order this function is called.
            routeBuilder.path = ComposeUtil.join((String) routeBuilder.path, "/", str);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Renders a column inside the given insets that holds a lazy list. The list content is a
     * StateListLambda built from the list state and the selection value.
     */
    private Object invoke6(Object p1, Object p2, Object p3) {
        var listState = (ValueState) captured;
        var selection = (MutableValue) extra;
        var padding = (InsetValues) p1;
        var composer = (UiComposer) p2;
        int changed = (Integer) p3;
        padding.getClass();
        if ((changed & 6) == 0) {
            changed |= !composer.changed(padding) ? 2 : 4;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            UiModifier columnModifier = Modifiers.padding(EmptyModifier.INSTANCE, padding);
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            // Unlike the other column bodies, the key hash comes from ComposeParts.currentKeyHash
            // instead of hashing compoundKeyHash directly.
            int keyHash = ComposeParts.currentKeyHash(composer);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeSupport.materialize(composer, columnModifier);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written when a node is being inserted, or when the remembered value
            // differs from keyHash; an unchanged hash on a reused node is not set again.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtil.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            boolean stateChanged = composer.changed(listState);
            Object content = composer.rememberedValue();
            // The content callback is keyed only on listState and is otherwise reused from the
            // remembered slot.
            if (stateChanged || content == ComposerConstants.EMPTY) {
                content = new StateListLambda(listState, selection);
                composer.updateRememberedValue(content);
            }
            Updaters.lazyColumn(0, 511, null, null, null, null, (Callback) content, composer, null, null, null,
                    false, false);
            // Closes the column node opened above; the lazy list is emitted before this so it
            // becomes the column's child.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Adds to path a rounded rectangle that covers the whole size. Its corner radius shrinks as
     * the animator's value rises. The direction argument is not read.
     */
    private Object invoke7(Object p1, Object p2, Object p3) {
        var density = (ScreenDensity) captured;
        var progress = (Animator) extra;
        var path = (OutlinePath) p1;
        var size = (SizeValue) p2;
        var direction = (Direction) p3;
        float corner = Dimensions.CORNER;
        // The radius in pixels is density.toPx((1 − progress) × CORNER). At progress 0 it is the
        // full CORNER, at 0.25 it is 0.75 × CORNER, and at 1 it is zero, giving square corners.
        float radius = density.toPx((1.0F - ((Number) progress.currentValue()).floatValue()) * corner);
        // The rectangle runs from offset 0 to the packed size, so it always starts at the top-left
        // origin.
        Bounds bounds = Geometry.rect(0L, size.packed);
        // Both radii are packed into one long, x in the high and y in the low 32 bits
        long packedRadius = (long) Float.floatToRawIntBits(radius) << 32
                | Float.floatToRawIntBits(radius) & 0xffffffffL;
        // Unpacks the two radii again; both halves hold the same radius, so radiusX equals
        // radiusY.
        float radiusX = Float.intBitsToFloat((int) (packedRadius >> 32));
        float radiusY = Float.intBitsToFloat((int) (packedRadius & 0xffffffffL));
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        // Repacks x and y into one long in the same layout, and the same value is used for all
        // four corners.
        long cornerRadius = (long) Float.floatToRawIntBits(radiusX) << 32
                | 0xffffffffL & Float.floatToRawIntBits(radiusY);
        OutlinePath.addRoundRect(path, new RoundedBounds(left, top, right, bottom, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius));
        return UnitValue.INSTANCE;
    }

    /**
     * Returns the modifier that modifierFactory builds from a provider of an animated offset. The
     * animation follows a target derived from targetProvider, and the body runs inside one replace
     * group.
     */
    private Object invoke8(Object p1, Object p2, Object p3) {
        var targetProvider = (Action) captured;
        var modifierFactory = (Callback) extra;
        var modifier = (UiModifier) p1;
        var composer = (UiComposer) p2;
        ((Integer) p3).getClass();
        composer.startReplaceGroup(759876635);
        // The remembered slots are read in a fixed order on every pass: target, animator, effect,
        // provider. Each cast assumes the slot still holds what this body stored there.
        Object rememberedTarget = composer.rememberedValue();
        if (rememberedTarget == ComposerConstants.EMPTY) {
            // The derived target is created once and is not rebuilt if targetProvider changes
            // later.
            rememberedTarget = States.derived(targetProvider);
            composer.updateRememberedValue(rememberedTarget);
        }
        ValueState target = (ValueState) rememberedTarget;
        Object rememberedAnimator = composer.rememberedValue();
        // The animator is created once, starting from the target's value on that first pass.
        if (rememberedAnimator == ComposerConstants.EMPTY) {
            OffsetValue value = (OffsetValue) target.getValue();
            long packed = value.packed;
            VectorConverter converter = Converters.OFFSET;
            long threshold = Converters.THRESHOLD;
            OffsetValue thresholdValue = new OffsetValue(threshold);
            rememberedAnimator = new Animator(value, converter, thresholdValue, 8);
            composer.updateRememberedValue(rememberedAnimator);
        }
        Animator animator = (Animator) rememberedAnimator;
        boolean animatorChanged = composer.changedInstance(animator);
        Object syncEffect = composer.rememberedValue();
        if (animatorChanged || syncEffect == ComposerConstants.EMPTY) {
            // The effect capturing target and animator is rebuilt only when the animator instance
            // changes.
            syncEffect = new SuspendStateLambda(target, animator, null, (byte) 2);
            composer.updateRememberedValue(syncEffect);
        }
        // The effect is launched with the constant UnitValue.INSTANCE as its key.
        Effects.launched((BiCallback) syncEffect, composer, UnitValue.INSTANCE);
        AnimationState state = animator.state;
        boolean stateChanged = composer.changed(state);
        Object offsetProvider = composer.rememberedValue();
        // The offset provider reads the animator's state and is rebuilt when that state object
        // changes.
        if (stateChanged || offsetProvider == ComposerConstants.EMPTY) {
            offsetProvider = new AnimationLambda(state, (byte) 1);
            composer.updateRememberedValue(offsetProvider);
        }
        UiModifier result = (UiModifier) modifierFactory.invoke((Action) offsetProvider);
        // Closes the replace group opened at the top before the modifier is returned.
        composer.end(false);
        return result;
    }

    /**
     * Resolves a typeface from the span style's font settings and sets it as a span over start to
     * end on the captured spannable. Resolution goes through the resolver held by the holder's
     * intrinsics.
     */
    private Object invoke9(Object p1, Object p2, Object p3) {
        var spannable = (Spannable) captured;
        var holder = (ParagraphHolder) extra;
        var spanStyle = (SpanStyleInfo) p1;
        int start = (Integer) p2;
        int end = (Integer) p3;
        FontFamilyRef family = spanStyle.fontFamily;
        FontWeightValue weight = spanStyle.fontWeight;
        // Missing settings fall back to defaults: weight NORMAL, style 0 and synthesis 65535.
        FontWeightValue resolvedWeight = weight == null ? FontWeightValue.NORMAL : weight;
        FontStyleValue fontStyle = spanStyle.fontStyle;
        int styleValue = fontStyle != null ? fontStyle.value : 0;
        FontSynthesisValue synthesis = spanStyle.fontSynthesis;
        int synthesisValue = synthesis != null ? synthesis.value : 65535;
        TextIntrinsics intrinsics = (TextIntrinsics) holder.intrinsics;
        TypefaceResult result = ((FontResolver) intrinsics.resolver).resolve(family, resolvedWeight, styleValue,
                synthesisValue);
        Typeface typeface;
        // A result that is not immutable is pushed onto the intrinsics' resolved chain as a new
        // TypefaceNode linked to the previous head, and its typeface is read from that node. An
        // immutable result supplies its value directly.
        if (!(result instanceof ImmutableTypefaceResult)) {
            TypefaceNode previous = intrinsics.resolved;
            Object resolvedTypeface = (intrinsics.resolved = new TypefaceNode(result, previous)).typeface;
            // Either branch throws NullPointerException on a null typeface before the span is set.
            resolvedTypeface.getClass();
            typeface = (Typeface) resolvedTypeface;
        } else {
            Object value = ((ImmutableTypefaceResult) result).value;
            value.getClass();
            typeface = (Typeface) value;
        }
        // Text inserted at either edge of start..end does not inherit the span.
        spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return UnitValue.INSTANCE;
    }

    /**
     * Returns a pointer-input modifier that tracks presses through the tracker and reports them to
     * the callback. It keeps a task scope and a press state across passes, and the body runs
     * inside one replace group.
     */
    private Object invoke10(Object p1, Object p2, Object p3) {
        var callback = (GestureCallback) captured;
        var tracker = (InteractionTracker) extra;
        var modifier = (UiModifier) p1;
        var composer = (UiComposer) p2;
        ((Integer) p3).getClass();
        composer.startReplaceGroup(-102778667);
        Object rememberedScope = composer.rememberedValue();
        if (rememberedScope == ComposerConstants.EMPTY) {
            rememberedScope = Effects.rememberScope(composer);
            composer.updateRememberedValue(rememberedScope);
        }
        TaskScope scope = (TaskScope) rememberedScope;
        Object rememberedPress = composer.rememberedValue();
        if (rememberedPress == ComposerConstants.EMPTY) {
            // The press state starts empty (null) and is created only once.
            rememberedPress = StateFactory.mutable(null);
            composer.updateRememberedValue(rememberedPress);
        }
        MutableValue pressState = (MutableValue) rememberedPress;
        // Wraps the callback so the handler can reach the latest callback through this value.
        MutableValue currentCallback = StateFactory.rememberUpdated(callback, composer);
        boolean trackerChanged = composer.changed(tracker);
        Object disposeEffect = composer.rememberedValue();
        if (trackerChanged || disposeEffect == ComposerConstants.EMPTY) {
            // The dispose effect is keyed on the tracker, so a new tracker disposes the old effect
            // and registers a fresh one with the same press state.
            disposeEffect = new DisposeLambda(pressState, tracker, (byte) 28);
            composer.updateRememberedValue(disposeEffect);
        }
        Effects.disposable(tracker, (Callback) disposeEffect, composer);
        // The handler is rebuilt when the scope, the tracker or the updated-callback holder
        // changes; all three checks run because of |.
        boolean invalid = composer.changedInstance(scope) | composer.changed(tracker)
                | composer.changed(currentCallback);
        Object handler = composer.rememberedValue();
        if (invalid || handler == ComposerConstants.EMPTY) {
            handler = new PressHandler(scope, pressState, tracker, currentCallback);
            composer.updateRememberedValue(handler);
        }
        // The pointer input is keyed on the tracker and uses the remembered handler.
        UiModifier result = PointerModifiers.pointerInput(EmptyModifier.INSTANCE, tracker,
                (PointerInputEventHandler) handler);
        composer.end(false);
        return result;
    }

    /**
     * Renders the folder drawer: a title, a divider, then a column with inbox, archived, drafts,
     * muted and blocked items, plus a developer item when the mode flag is on. Each item is
     * selected when it equals the captured folder.
     */
    private Object invoke11(Object p1, Object p2, Object p3) {
        var folder = (Folder) captured;
        var onSelect = (Callback) extra;
        var column = (ColumnArea) p1;
        var composer = (UiComposer) p2;
        int changed = (Integer) p3;
        column.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String title = StringResources.get(R.string.folders, composer);
            long titleSize = TextUnits.sp(12);
            Texts.text(title, Modifiers.paddingAll(EmptyModifier.INSTANCE, 16.0F), 0L, titleSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262124);
            Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
            UiModifier columnModifier = Modifiers.paddingAll(EmptyModifier.INSTANCE, 16.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeSupport.materialize(composer, columnModifier);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            Updaters.reconcileKeyHash(composer);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // An empty replace group; it is opened and closed at once before the items.
            composer.startReplaceGroup(-1110295863);
            composer.end(false);
            boolean inboxSelected = folder == Folder.INBOX;
            ComposableContent inboxLabel = ComposeSupport.INBOX_LABEL;
            boolean inboxChanged = composer.changed(onSelect);
            Object onInbox = composer.rememberedValue();
            if (inboxChanged || onInbox == ComposerConstants.EMPTY) {
                // FolderLambda bytes 0 to 5 go, in order, to inbox, archived, drafts, muted,
                // blocked and developer. Each item's callback is rebuilt only when onSelect
                // changes.
                onInbox = new FolderLambda(onSelect, (byte) 0);
                composer.updateRememberedValue(onInbox);
            }
            DrawerItems.item(inboxLabel, inboxSelected, (Action) onInbox, null, ComposeSupport.INBOX_ICON,
                    ComposeSupport.INBOX_BADGE, null, null, composer, 221190);
            boolean archivedSelected = folder == Folder.ARCHIVED;
            ComposableContent archivedLabel = ComposeSupport.ARCHIVED_LABEL;
            boolean archivedChanged = composer.changed(onSelect);
            Object onArchived = composer.rememberedValue();
            if (archivedChanged || onArchived == ComposerConstants.EMPTY) {
                onArchived = new FolderLambda(onSelect, (byte) 1);
                composer.updateRememberedValue(onArchived);
            }
            DrawerItems.item(archivedLabel, archivedSelected, (Action) onArchived, null, ComposeSupport.ARCHIVED_ICON,
                    ComposeSupport.ARCHIVED_BADGE, null, null, composer, 221190);
            // The divider with 8 padding separates the first two folders from the rest.
            Dividers.divider(Modifiers.paddingAll(EmptyModifier.INSTANCE, 8.0F), 0.0F, 0L, composer, 6, 6);
            boolean draftsSelected = folder == Folder.DRAFTS;
            ComposableContent draftsLabel = ComposeSupport.DRAFTS_LABEL;
            boolean draftsChanged = composer.changed(onSelect);
            Object onDrafts = composer.rememberedValue();
            if (draftsChanged || onDrafts == ComposerConstants.EMPTY) {
                onDrafts = new FolderLambda(onSelect, (byte) 2);
                composer.updateRememberedValue(onDrafts);
            }
            DrawerItems.item(draftsLabel, draftsSelected, (Action) onDrafts, null, ComposeSupport.DRAFTS_ICON,
                    ComposeSupport.DRAFTS_BADGE, null, null, composer, 221190);
            boolean mutedSelected = folder == Folder.MUTED;
            ComposableContent mutedLabel = ComposeSupport.MUTED_LABEL;
            boolean mutedChanged = composer.changed(onSelect);
            Object onMuted = composer.rememberedValue();
            if (mutedChanged || onMuted == ComposerConstants.EMPTY) {
                onMuted = new FolderLambda(onSelect, (byte) 3);
                composer.updateRememberedValue(onMuted);
            }
            DrawerItems.item(mutedLabel, mutedSelected, (Action) onMuted, null, ComposeSupport.MUTED_ICON,
                    ComposeSupport.MUTED_BADGE, null, null, composer, 221190);
            boolean blockedSelected = folder == Folder.BLOCKED;
            ComposableContent blockedLabel = ComposeSupport.BLOCKED_LABEL;
            boolean blockedChanged = composer.changed(onSelect);
            Object onBlocked = composer.rememberedValue();
            if (blockedChanged || onBlocked == ComposerConstants.EMPTY) {
                onBlocked = new FolderLambda(onSelect, (byte) 4);
                composer.updateRememberedValue(onBlocked);
            }
            DrawerItems.item(blockedLabel, blockedSelected, (Action) onBlocked, null, ComposeSupport.BLOCKED_ICON,
                    ComposeSupport.BLOCKED_BADGE, null, null, composer, 221190);
            composer.startReplaceGroup(-451335209);
            // The mode flag is read from a composition local inside its own small group.
            boolean developerMode = (Boolean) composer.consume(ModeLocals.FLAG);
            composer.end(false);
            // Both branches open groups with different keys, and the else group is empty, so
            // turning the flag on or off swaps the group instead of changing the item sequence in
            // place.
            if (developerMode) {
                composer.startReplaceGroup(-1106454869);
                Dividers.divider(Modifiers.paddingAll(EmptyModifier.INSTANCE, 8.0F), 0.0F, 0L, composer, 6, 6);
                boolean developerSelected = folder == Folder.DEVELOPER;
                ComposableContent developerLabel = ComposeSupport.DEVELOPER_LABEL;
                boolean developerChanged = composer.changed(onSelect);
                Object onDeveloper = composer.rememberedValue();
                if (developerChanged || onDeveloper == ComposerConstants.EMPTY) {
                    onDeveloper = new FolderLambda(onSelect, (byte) 5);
                    composer.updateRememberedValue(onDeveloper);
                }
                DrawerItems.item(developerLabel, developerSelected, (Action) onDeveloper, null,
                        ComposeSupport.DEVELOPER_ICON, ComposeSupport.DEVELOPER_BADGE, null, null, composer, 221190);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1105648590);
                composer.end(false);
            }
            // Closes the column node opened above, after the optional developer group has ended.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Renders two icon buttons into a row scope, a leading one and a trailing one.
     */
    private Object invoke12(Object p1, Object p2, Object p3) {
        var controller = (ScreenController) captured;
        var state = (MutableValue) extra;
        var row = (RowArea) p1;
        var composer = (UiComposer) p2;
        int changed = (Integer) p3;
        row.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            boolean controllerChanged = composer.changedInstance(controller);
            Object onLeading = composer.rememberedValue();
            // The leading callback runs ControllerLambda with the controller and is rebuilt when
            // the controller instance changes.
            if (controllerChanged || onLeading == ComposerConstants.EMPTY) {
                onLeading = new ControllerLambda(controller, (byte) 15);
                composer.updateRememberedValue(onLeading);
            }
            IconButtons.iconButton((Action) onLeading, null, false, null, null, IconContents.LEADING, composer,
                    1572864, 62);
            Object onTrailing = composer.rememberedValue();
            // The trailing callback is created only when nothing is remembered, so it keeps the
            // state captured on the first pass.
            if (onTrailing == ComposerConstants.EMPTY) {
                onTrailing = new StateLambda(state, (byte) 2);
                composer.updateRememberedValue(onTrailing);
            }
            IconButtons.iconButton((Action) onTrailing, null, false, null, null, IconContents.TRAILING, composer,
                    1572870, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * General constructor. The caller must pair kind with captured and extra values of the types
     * that body casts to; a mismatch shows up only as a ClassCastException when invoke runs.
     */
    public ComposeLambda(Object captured, Object extra, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }
}
