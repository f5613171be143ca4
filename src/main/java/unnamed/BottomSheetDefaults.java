/*
 * Holds fixed bottom-sheet size constants and a composable that draws the sheet's drag handle.
 * showDragHandle either keeps the caller's arguments, when the composer lets it skip defaults, or
 * replaces width, height, color scheme, color and modifier with shared defaults. It then emits a
 * padded Surface carrying a localized accessibility label, with the handle drawn by a remembered
 * lambda. It ends by registering a restart block so recomposition can call it again with the same
 * values.
 */
package unnamed;

import com.beltaria.deku.R;

public final class BottomSheetDefaults {

    /**
     * Shared instance; the restart block captures it and calls showDragHandle on it again.
     */
    public static final BottomSheetDefaults INSTANCE = new BottomSheetDefaults();
    public static final float maxSheetWidth;
    public static final float dragHandleHeight;
    public static final float sheetMinHeight;

    static {
        maxSheetWidth = 640.0F;
        dragHandleHeight = 56.0F;
        sheetMinHeight = 125.0F;
    }

    public final void showDragHandle(Modifier modifier, float width, float height, ContentColor contentColor, long color, Composer composer, int changed) {
        Modifier surfaceModifier;
        composer.startGroup(-1364277227);
        int $dirty = changed | 9654;
        if (composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            composer.startDefaults();
            // Caller values are kept only when bit 1 of changed is set and the composer reports
            // its defaults as valid. Otherwise the modifier argument is not used, and
            // ColorSchemeSurface.DEFAULT takes its place.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                surfaceModifier = modifier;
            } else {
                width = ResultUnwrapper.dragHandleWidth;
                height = ResultUnwrapper.dragHandleHeight;
                MaterialTheme theme = (MaterialTheme) composer.consume(LocalThemeHolder.localKey);
                contentColor = theme.colorScheme;
                color = LocalTextStyle.rememberColor(ResultUnwrapper.dragHandleColor, composer);
                surfaceModifier = ColorSchemeSurface.DEFAULT;
            }
            composer.endDefaults();
            String label = StringResources.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            ColorPair colorPair = DefaultColors.colors;
            Modifier dragHandleModifier = DataCodec.padding(surfaceModifier, 0.0F, 22.0F, 1);
            boolean descriptionChanged = composer.changed(label);
            Object block = composer.rememberedValue();
            // The semantics block is rebuilt only when the label differs from last time or nothing
            // is remembered yet, so recompositions with the same label reuse one instance.
            if (descriptionChanged || block == ComposerEmpty.INSTANCE) {
                block = new SqlOperation(label, (byte) 1);
                composer.updateRememberedValue(block);
            }
            Surface.surface(Semantics.semantics(dragHandleModifier, false, (Continuation) block), contentColor, color, 0L, 0.0F, 0.0F, ComposableLambdas.rememberComposableLambda(-1039573072, new DragHandleContent(width, height), composer), composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
            surfaceModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        // A null scope means there is nothing to restart. Otherwise the block re-invokes with the
        // values settled above, not the raw arguments.
        if (scope != null) {
            scope.block = new DragHandleUpdate(this, surfaceModifier, width, height, contentColor, color, changed);
        }
    }
}
