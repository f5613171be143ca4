/*
 * Draws a bottom-aligned row whose size and spacing follow the expanded flag. A leading block
 * always renders first, followed by child content that fades and expands horizontally into view
 * when expanded, and fades and shrinks away when collapsed. content casts the composer and changed
 * flags, emits the row node, then leaves the show-or-hide decision to animatedVisibility.
 */
package unnamed;

import java.util.Map;

public final class ExpandableContent implements ComposableFunction {
    public final boolean expanded;

    public ExpandableContent(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object content(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // Runs unless shouldExecute allows a skip; the bits under mask 3 are compared with 2.
        // Example: changed = 2 passes false as the second argument.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            boolean expanded = this.expanded;
            float startPadding;
            // Expanded gives start padding 16, end padding 20 and minimum width 80; collapsed
            // gives zero padding and CoroutineSupport.collapsedWidth.
            if (expanded) {
                float defaultStart = ResultUnwrapper.startPadding;
                startPadding = 16.0F;
            } else {
                startPadding = 0.0F;
            }
            float endPadding;
            if (expanded) {
                float defaultEnd = ResultUnwrapper.endPadding;
                endPadding = 20.0F;
            } else {
                endPadding = 0.0F;
            }
            float minWidth;
            if (expanded) {
                float defaultWidth = ResultUnwrapper.expandedWidth;
                minWidth = 80.0F;
            } else {
                minWidth = CoroutineSupport.collapsedWidth;
            }
            // Applies the minimum width through sizeIn on the base surface, then the start and end
            // padding from above; vertical padding stays zero.
            ModifierChain rowModifier = DpConverter.paddingEdges(SizeModifier.sizeIn(ColorSchemeSurface.base, minWidth, 0.0F, 0.0F, 14), startPadding, 0.0F, endPadding, 0.0F, 10);
            VerticalAlign bottom = PolicyKind.bottom;
            boolean visible = this.expanded;
            // Expanded rows use mainArrangement, collapsed ones compactArrangement; the same flag
            // later drives the visibility animation.
            HorizontalArrangement arrangement = visible ? LayoutDefaults.mainArrangement : LayoutDefaults.compactArrangement;
            ComposableBlock leadingBlock = EntityInserter.createPoolFactory;
            RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(arrangement, bottom, composer, 48);
            int keyHash = ComposerKeys.currentKeyHash(composer);
            LocalValues locals = composer.currentLocals();
            ModifierChain materialized = DatabaseQuery.materialize(composer, rowModifier);
            NodeFactory.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.layoutNodeFactory);
            } else {
                composer.useNode();
            }
            CursorUtil.update(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            CursorUtil.update(NodeSetters.setLocals, composer, locals);
            NodeSetter setKey = NodeSetters.setCompositeKey;
            // The composite key is written only on insertion or when the remembered value differs
            // from the current key hash, so unchanged passes skip the write.
            if (composer.inserting || !ObjectUtils.areEqual(composer.rememberedValue(), keyHash)) {
                StringUtils.applyCompositeKey(keyHash, composer, keyHash, setKey);
            }
            CursorUtil.update(NodeSetters.setModifier, composer, materialized);
            // The leading block renders before the animated child, making it the row's first child
            // and keeping it outside the animation.
            leadingBlock.render(composer, 0);
            // Enter transition: a fade with the DefaultEffects motion spec plus a horizontal
            // expansion with FastSpatial.
            EnterSpec fadeIn = Transitions.fadeIn(Converters.motionSpec(MotionSchemeKey.DefaultEffects, composer), 2);
            MotionSpec expandSpec = Converters.motionSpec(MotionSchemeKey.FastSpatial, composer);
            HorizontalAlign end = PolicyKind.end;
            HorizontalAlign start = PolicyKind.start;
            // 0xc & 1 and 0xc & 2 are both 0, so expandSpec stays the FastSpatial spec and the
            // expansion anchors at PolicyKind.centerStart.
            if ((0xc & 1) != 0) {
                Map thresholds = VisibilityThresholds.thresholds;
                expandSpec = LayoutDefaults.spring(0.0F, 400.0F, new UnsignedLong(4294967297L), 1);
            }
            HorizontalAlign expandFrom;
            if ((0xc & 2) != 0) {
                expandFrom = end;
            } else {
                expandFrom = start;
            }
            EnterSpec enter = fadeIn.plus(Transitions.expandHorizontally(expandSpec, ObjectUtils.areEqual(expandFrom, start) ? PolicyKind.centerStart : ObjectUtils.areEqual(expandFrom, end) ? PolicyKind.centerEnd : PolicyKind.center, new SizeLambda(1, (byte) 22)));
            // Exit transition mirrors it: a fade with FastEffects and a horizontal shrink with
            // DefaultSpatial, anchored at centerStart by the same bit tests.
            ExitSpec fadeOut = Transitions.fadeOut(Converters.motionSpec(MotionSchemeKey.FastEffects, composer), 2);
            MotionSpec shrinkSpec = Converters.motionSpec(MotionSchemeKey.DefaultSpatial, composer);
            HorizontalAlign shrinkEnd = PolicyKind.end;
            HorizontalAlign shrinkStart = PolicyKind.start;
            if ((0xc & 1) != 0) {
                Map thresholds = VisibilityThresholds.thresholds;
                shrinkSpec = LayoutDefaults.spring(0.0F, 400.0F, new UnsignedLong(4294967297L), 1);
            }
            HorizontalAlign shrinkTowards;
            if ((0xc & 2) != 0) {
                shrinkTowards = shrinkEnd;
            } else {
                shrinkTowards = shrinkStart;
            }
            // Shows ChildContent while the flag is true and plays the exit transition when it
            // turns false.
            DpConverter.animatedVisibility(visible, null, enter,
                    fadeOut.plus(Transitions.shrinkHorizontally(shrinkSpec, ObjectUtils.areEqual(shrinkTowards, shrinkStart) ? PolicyKind.centerStart : ObjectUtils.areEqual(shrinkTowards, shrinkEnd) ? PolicyKind.centerEnd : PolicyKind.center, new SizeLambda(1, (byte) 23))), null,
                    DownloadForOfflineCache.composableLambda(-660008666, new ChildContent((byte) 3), composer), composer, 1572870);
            // Closes the row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
