/*
 * Renders a contact header into the composer passed to renderContent: a padded, centered column
 * with an avatar, the name and phone number, a row of action buttons, then a stack of cards. The
 * hasPhoto state chooses between a photo-or-initial avatar with name text and a contact button, or
 * a generic person icon with a save button. hideActions drops the phone and save buttons and the
 * last card. Click handlers are cached with rememberedValue and rebuilt only when their inputs
 * change, and each startNode or startGroup is closed by a matching end in nesting order.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.beltaria.deku.R;

import java.util.Locale;

public final class ContactHeaderContent implements ComposableFunction3 {
    public final Context context;
    /**
     * When true, removes the phone-action button, the save button shown in the no-photo case, and
     * the final card; the call button and the other cards stay.
     */
    public final boolean hideActions;
    public final String phoneNumber;
    /**
     * Read three times per pass: it picks the avatar branch, whether the name text appears, and
     * whether the row shows the contact button instead of the save button.
     */
    public final MutableStateHolder hasPhoto;
    /**
     * May hold null or the literal text "null"; both fall back to the initial-letter avatar.
     */
    public final MutableStateHolder photoUrl;
    /**
     * Keys the cached avatar colour, and its first character is read whenever the initial-letter
     * avatar is drawn.
     */
    public final MutableStateHolder contactName;
    public final CallLauncher onCall;
    public final Uri avatarUri;
    /**
     * selectedState, composerState and onLongPress reach only the large-screen card.
     */
    public final MutableStateHolder selectedState;
    public final ComposerState composerState;
    public final MutableStateHolder onLongPress;
    public final MutableStateHolder onSelect;
    /**
     * Passed only to the CompactCardContent card.
     */
    public final boolean isCompact;

    public ContactHeaderContent(Context context, boolean hideActions, String phoneNumber, MutableStateHolder hasPhoto, MutableStateHolder photoUrl, MutableStateHolder contactName, CallLauncher onCall, Uri avatarUri, MutableStateHolder selectedState, ComposerState composerState, MutableStateHolder onLongPress, MutableStateHolder onSelect, boolean isCompact) {
        this.context = context;
        this.hideActions = hideActions;
        this.phoneNumber = phoneNumber;
        this.hasPhoto = hasPhoto;
        this.photoUrl = photoUrl;
        this.contactName = contactName;
        this.onCall = onCall;
        this.avatarUri = avatarUri;
        this.selectedState = selectedState;
        this.composerState = composerState;
        this.onLongPress = onLongPress;
        this.onSelect = onSelect;
        this.isCompact = isCompact;
    }

    /**
     * Casts the three untyped arguments to the padding scope, the composer and the changed-flags
     * integer, emits the whole layout or skips it, and returns Unit.INSTANCE either way.
     */
    @Override
    public final Object renderContent(Object paddingValue, Object composerValue, Object changedValue) {
        // Shape handed to both avatar background calls, applied after the 75-unit circular clip.
        OutlineShape shape = DpConverter.defaultShape;
        PaddingSpec scope = (PaddingSpec) paddingValue;
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // getClass() makes a null scope fail here with a NullPointerException before any layout
        // starts.
        scope.getClass();
        // When neither bit of mask 6 came from the caller, the scope is compared with the
        // composer's record: 4 is added if it differs, 2 if not. Example: changed = 0 with an
        // unchanged scope gives 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // shouldExecute gets bit 1 and whether the bits under 0x13 differ from 18; a false result
        // keeps the previous output through skipToGroupEnd. Example: changed = 2 gives 2 & 0x13 =
        // 2, not 18, so the second argument is true.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ColorSchemeSurface surface = ColorSchemeSurface.base;
            // Chains the scope's padding first, then SizeModifier.fillAll, onto the base surface.
            ModifierChain rootModifier = DpConverter.paddingOf(surface, scope).chain(SizeModifier.fillAll);
            HorizontalAlign centerAlignment = PolicyKind.centerHorizontally;
            VerticalArrangement columnArrangement = LayoutDefaults.columnArrangement;
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(columnArrangement, centerAlignment, composer, 48);
            // The compound key hash, current locals and materialized modifier are captured before
            // startNode and written onto the node just below.
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalValues locals = composer.currentLocals();
            ModifierChain materialized = DatabaseQuery.materialize(composer, rootModifier);
            NodeFactory.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = LayoutNodes.layoutNodeFactory;
            // While inserting, a fresh node comes from layoutNodeFactory; otherwise the node from
            // the previous pass is reused and only updated by the setters below.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These four setters are fetched once and reused for every node in this method, always
            // applied in the order measure policy, locals, composite key, modifier.
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            CursorUtil.update(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            CursorUtil.update(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKey = NodeSetters.setCompositeKey;
            CursorUtil.update(setKey, composer, keyHashBoxed);
            CursorUtil.finishKeyUpdate(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            CursorUtil.update(setModifier, composer, materialized);
            // 16-unit gap above the avatar.
            Spacers.spacer(composer, SizeModifier.height(surface, 16.0F));
            // The inner column holds avatar, name and phone; the end(true) after the phone text
            // closes it.
            ColumnMeasurePolicy innerPolicy = ColumnLayouts.columnPolicy(columnArrangement, centerAlignment, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compoundKey);
            LocalValues innerLocals = composer.currentLocals();
            ModifierChain innerModifier = DatabaseQuery.materialize(composer, surface);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CursorUtil.update(setPolicy, composer, innerPolicy);
            CursorUtil.update(setLocals, composer, innerLocals);
            StringUtils.updateCompositeKey(innerKeyHash, composer, setKey, composer);
            CursorUtil.update(setModifier, composer, innerModifier);
            StateHolder hasPhotoState = this.hasPhoto;
            boolean showPhoto = (Boolean) hasPhotoState.getValue();
            StateHolder nameState = this.contactName;
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // Each branch opens its own keyed group, even when empty, so the two cases never share
            // group slots when the flag flips.
            if (showPhoto) {
                composer.startGroup(-278222626);
                StateHolder photoState = this.photoUrl;
                // A photo is loaded only when the URL is neither null nor the literal text "null";
                // otherwise the initial-letter avatar is drawn.
                if ((String) photoState.getValue() != null && !ObjectUtils.areEqual((String) photoState.getValue(), "null")) {
                    composer.startGroup(-278174917);
                    // Loads the URL into a 75-unit circular clip, labelled with the contact_photo
                    // string.
                    CursorUtil.asyncImage((String) photoState.getValue(), StringResources.stringResource(R.string.contact_photo, composer), ObjectUtils.clip(SizeModifier.size(surface, 75.0F), ShapeFactory.circle), null,
                            composer, 0, 2040);
                    composer.end(false);
                } else {
                    composer.startGroup(-277784007);
                    ModifierChain avatarModifier = ObjectUtils.clip(SizeModifier.size(surface, 75.0F), ShapeFactory.circle);
                    // The avatar colour is cached in the composer: ContactCache.colorFor runs only
                    // when the name changed or nothing is cached yet (the EMPTY marker), so
                    // recomposing with the same name reuses the stored Color.
                    boolean nameChanged = composer.changed((String) nameState.getValue());
                    Object cached = composer.rememberedValue();
                    if (nameChanged || cached == empty) {
                        long colorValue = ColorValues.pack(ContactCache.colorFor((String) nameState.getValue()));
                        Color color = new Color(colorValue);
                        composer.updateRememberedValue(color);
                        cached = color;
                    }
                    // Paints the cached colour behind the circular clip; a centered box then holds
                    // the initial.
                    ModifierChain backgroundModifier = CoroutineSupport.background(avatarModifier, ((Color) cached).value, shape);
                    BoxMeasurePolicy boxPolicy = BoxLayouts.boxPolicy(PolicyKind.center, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKey);
                    LocalValues boxLocals = composer.currentLocals();
                    ModifierChain boxModifier = DatabaseQuery.materialize(composer, backgroundModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    CursorUtil.update(setPolicy, composer, boxPolicy);
                    CursorUtil.update(setLocals, composer, boxLocals);
                    StringUtils.updateCompositeKey(boxKeyHash, composer, setKey, composer);
                    CursorUtil.update(setModifier, composer, boxModifier);
                    // Takes the name's first character and upper-cases it with Locale.ROOT, so the
                    // device locale has no effect: a name starting with "i" gives "I" even under a
                    // Turkish locale.
                    String initial = String.valueOf(((String) nameState.getValue()).charAt(0));
                    initial.getClass();
                    String upperInitial = initial.toUpperCase(Locale.ROOT);
                    upperInitial.getClass();
                    // Starts from the display style of the current TypeScale local and passes
                    // ShareIconCache.sp(24) into the copy.
                    TextStyleSpec initialStyle = TextStyleSpec.copyOf(((TypeScale) composer.consume(TypeScaleLocals.local)).displayStyle, 0L, ShareIconCache.sp(24), null, null, 0L, 0L, null, null, 16777213);
                    TextComposable.text(upperInitial, null, Color.onAccent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, initialStyle, composer, 384, 0, 131066);
                    // end(true) closes the box node opened above, then end(false) closes this
                    // branch's group; the order must mirror the opening calls.
                    composer.end(true);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startGroup(-276867120);
                // Without the flag, a fixed person icon on a Color.neutral 75-unit circle is
                // shown, described by the default_avatar string.
                MenuItemComposable.icon(SuspendFunction.personIcon(), StringResources.stringResource(R.string.default_avatar, composer), CoroutineSupport.background(ObjectUtils.clip(SizeModifier.size(surface, 75.0F), ShapeFactory.circle), Color.neutral, shape), 0L,
                        composer, 0, 8);
                composer.end(false);
            }
            // The name line appears only with the flag set; the empty else group keeps the group
            // structure parallel between both cases.
            if ((Boolean) hasPhotoState.getValue()) {
                composer.startGroup(-276462353);
                TextComposable.text((String) nameState.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypeScale) composer.consume(TypeScaleLocals.local)).titleStyle, composer, 0, 0, 131070);
                composer.end(false);
            } else {
                composer.startGroup(-276309554);
                composer.end(false);
            }
            // 4-unit gap, then the phone number in the theme's body style; the number is shown in
            // every case.
            Spacers.spacer(composer, SizeModifier.height(surface, 4.0F));
            TextStyleSpec bodyStyle = ((TypeScale) composer.consume(TypeScaleLocals.local)).bodyStyle;
            String phone = this.phoneNumber;
            TextComposable.text(phone, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131070);
            // Closes the inner column; the spacer and action row that follow sit directly in the
            // outer column.
            composer.end(true);
            Spacers.spacer(composer, SizeModifier.height(surface, 8.0F));
            // The action row uses mainArrangement and centers children vertically; it holds the
            // optional phone button, a nested row, a spacer and the call button.
            DualArrangement rowArrangement = LayoutDefaults.mainArrangement;
            VerticalAlign rowAlignment = PolicyKind.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(rowArrangement, rowAlignment, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKey);
            LocalValues rowLocals = composer.currentLocals();
            ModifierChain rowModifier = DatabaseQuery.materialize(composer, surface);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CursorUtil.update(setPolicy, composer, rowPolicy);
            CursorUtil.update(setLocals, composer, rowLocals);
            StringUtils.updateCompositeKey(rowKeyHash, composer, setKey, composer);
            CursorUtil.update(setModifier, composer, rowModifier);
            Context context = this.context;
            boolean hideActions = this.hideActions;
            // hideActions is read once into a local and reused for the phone button, the
            // save-button branch and the last card.
            if (!hideActions) {
                composer.startGroup(1424473990);
                // The non-short-circuit | makes both checks run on every pass; the PhoneAction is
                // rebuilt when the number or the context instance differs, otherwise the
                // remembered one is reused.
                boolean inputsChanged = composer.changed(phone) | composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (inputsChanged || action == empty) {
                    action = new PhoneAction(phone, context, (byte) 3);
                    composer.updateRememberedValue(action);
                }
                // The cached action becomes the click handler for phoneActionIcon, followed by a
                // 16-unit gap.
                IconButtons.iconButton((NoArgFunction) action, null, false, null, null, LayoutDefaults.phoneActionIcon, composer, 1572864, 62);
                Spacers.spacer(composer, SizeModifier.width(16.0F));
                composer.end(false);
            } else {
                composer.startGroup(1425479196);
                composer.end(false);
            }
            // Nested row for the contact or save button, built with the same arrangement and
            // alignment as its parent row.
            RowMeasurePolicy actionsPolicy = RowLayouts.rowPolicy(rowArrangement, rowAlignment, composer, 0);
            int actionsKeyHash = Long.hashCode(composer.compoundKey);
            LocalValues actionsLocals = composer.currentLocals();
            ModifierChain actionsModifier = DatabaseQuery.materialize(composer, surface);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CursorUtil.update(setPolicy, composer, actionsPolicy);
            CursorUtil.update(setLocals, composer, actionsLocals);
            StringUtils.updateCompositeKey(actionsKeyHash, composer, setKey, composer);
            CursorUtil.update(setModifier, composer, actionsModifier);
            // Three cases: with the flag set, a UriAction on avatarUri under contactActionIcon;
            // without it and with actions shown, a PhoneAction under saveActionIcon; otherwise an
            // empty group. Example: flag false and hideActions true gives no button here.
            if ((Boolean) hasPhotoState.getValue()) {
                composer.startGroup(-63699888);
                Uri uri = this.avatarUri;
                // The cached UriAction is rebuilt whenever changedInstance reports a different Uri
                // or context.
                boolean inputsChanged = composer.changedInstance(uri) | composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (inputsChanged || action == empty) {
                    action = new UriAction(uri, context, (byte) 16);
                    composer.updateRememberedValue(action);
                }
                IconButtons.iconButton((NoArgFunction) action, null, false, null, null, LayoutDefaults.contactActionIcon, composer, 1572864, 62);
                composer.end(false);
            } else if (!hideActions) {
                composer.startGroup(-61692080);
                boolean inputsChanged = composer.changed(phone) | composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (inputsChanged || action == empty) {
                    action = new PhoneAction(phone, context, (byte) 4);
                    composer.updateRememberedValue(action);
                }
                IconButtons.iconButton((NoArgFunction) action, null, false, null, null, LayoutDefaults.saveActionIcon, composer, 1572864, 62);
                composer.end(false);
            } else {
                composer.startGroup(-60354368);
                composer.end(false);
            }
            // Closes the nested row; the spacer and call button follow inside the parent row.
            composer.end(true);
            Spacers.spacer(composer, SizeModifier.width(16.0F));
            CallLauncher onCall = this.onCall;
            // The call handler is rebuilt when the onCall instance or the number changes, so the
            // cached CallAction always holds the current number.
            boolean callChanged = composer.changedInstance(onCall) | composer.changed(phone);
            Object callAction = composer.rememberedValue();
            if (callChanged || callAction == empty) {
                callAction = new CallAction(onCall, phone, (byte) 0);
                composer.updateRememberedValue(callAction);
            }
            IconButtons.iconButton((NoArgFunction) callAction, null, false, null, null, LayoutDefaults.callActionIcon, composer, 1572864, 62);
            // Closes the action row.
            composer.end(true);
            boolean largeScreen;
            // Large-screen mode is on when isLargeScreen(context) says so; otherwise the
            // DisplayLocals.largeScreen local decides, consumed inside its own group.
            if (SuspendFunction.isLargeScreen(context)) {
                composer.startGroup(-974573190);
                composer.end(false);
                largeScreen = true;
            } else {
                composer.startGroup(1631131217);
                largeScreen = (Boolean) composer.consume(DisplayLocals.largeScreen);
                composer.end(false);
            }
            if (largeScreen) {
                composer.startGroup(-974429184);
                // Large screens only: a full-width card with 16-unit padding, 16-unit rounded
                // corners and cardElevation(62, 4.0F), whose body is ComposerCardContent with the
                // selection, composer and long-press state.
                DatabaseQuery.card(DpConverter.paddingAll(SizeModifier.fillWidth(surface, 1.0F), 16.0F), ShapeFactory.rounded(16.0F), null, ResultUnwrapper.cardElevation(62, 4.0F),
                        DownloadForOfflineCache.composableLambda(415205661, new ComposerCardContent(this.selectedState, this.composerState, context, phone, this.onLongPress), composer), composer, 196614, 20);
                composer.end(false);
            } else {
                composer.startGroup(-971269416);
                composer.end(false);
            }
            // This card and the compact one after it always appear, in this order, with the same
            // width, padding and corner radius; this one receives onSelect.
            DatabaseQuery.card(DpConverter.paddingAll(SizeModifier.fillWidth(surface, 1.0F), 16.0F), ShapeFactory.rounded(16.0F), null, null,
                    DownloadForOfflineCache.composableLambda(88638104, new ContactCardContent(context, phone, this.onSelect, (byte) 0), composer), composer, 196614, 28);
            DatabaseQuery.card(DpConverter.paddingAll(SizeModifier.fillWidth(surface, 1.0F), 16.0F), ShapeFactory.rounded(16.0F), null, null, DownloadForOfflineCache.composableLambda(1478495937, new CompactCardContent((byte) 0, this.isCompact), composer),
                    composer, 196614, 28);
            // The last card, holding ComposeLambda with the context and number, appears only when
            // actions are not hidden.
            if (!hideActions) {
                composer.startGroup(-966004624);
                DatabaseQuery.card(DpConverter.paddingAll(SizeModifier.fillWidth(surface, 1.0F), 16.0F), ShapeFactory.rounded(16.0F), null, null, DownloadForOfflineCache.composableLambda(1777305606, new ComposeLambda(context, phone), composer), composer,
                        196614, 28);
                composer.end(false);
            } else {
                composer.startGroup(-964736104);
                composer.end(false);
            }
            // Closes the outer column, matching the first startNode.
            composer.end(true);
        } else {
            // Skipped pass: the composer jumps past this whole group and keeps the previous
            // output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
