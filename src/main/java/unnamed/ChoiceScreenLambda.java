/*
 * Supplies small pieces of UI content that screens pass as two-argument callbacks. Each instance
 * holds a kind code fixed at construction, and invoke runs the matching branch to emit one text
 * label or one icon into the composer given as the first argument. Every branch has the same
 * shape: cast the composer and the integer flags, ask shouldExecute whether to emit, otherwise
 * call skipToGroupEnd, and return UnitResult.INSTANCE. Two branches build a vector icon on first
 * use and keep it in a static holder field that later runs reuse.
 */
package unnamed;

import com.beltaria.deku.R;

// Composable content lambdas (titles, labels and icons); kind selects which one runs.
public final class ChoiceScreenLambda implements TwoArgFunction {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case; any other byte value,
     * negatives included, falls to the default back-arrow icon.
     */
    public final byte kind;
    /**
     * The kind is not checked here, so an unmapped code yields the default branch rather than an
     * error.
     */
    public ChoiceScreenLambda(byte kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeScope composer = (ComposeScope)obj;
                Integer num = (Integer)obj2;
                // shouldExecute receives the lowest flag bit and whether the two lowest bits
                // differ from binary 10. For example, flags 2 give (0, false), flags 3 give (1,
                // true) and flags 0 give (0, true). The same test opens every branch below.
                if (composer.shouldExecute(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    // The string is resolved through the composer on each run. The color is read
                    // from whatever palette is currently provided under PaletteLocal rather than
                    // passed in by the caller. The trailing integers go to the text call
                    // unchanged.
                    TextElements.text(ResourceText.stringResource(R.string.add_http_forwarders, composer), null, ((ColorPalette)composer.consume(PaletteLocal.current)).contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    // The only action when shouldExecute declines; nothing is emitted in this run.
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 1:
                ComposeScope composer2 = (ComposeScope)obj;
                Integer num2 = (Integer)obj2;
                if (composer2.shouldExecute(num2.intValue() & 1, (num2.intValue() & 3) != 2)) {
                    // Unlike its neighbours, this label is a fixed string and not a resource, so
                    // it does not vary with the resource set. It also passes 6 instead of 0 in the
                    // first trailing integer, as the other literal label in case 18 does.
                    TextElements.text("Add SMTP forwarder", null, ((ColorPalette)composer2.consume(PaletteLocal.current)).contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 2:
                ComposeScope composer3 = (ComposeScope)obj;
                Integer num3 = (Integer)obj2;
                if (composer3.shouldExecute(num3.intValue() & 1, (num3.intValue() & 3) != 2)) {
                    // Here the color argument is 0L and the last integer is 262142 instead of
                    // 262138, so no palette color is read. The text cases from 12 to 27 use this
                    // same form.
                    TextElements.text(ResourceText.stringResource(R.string.gateway_clients, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 3:
                ComposeScope composer4 = (ComposeScope)obj;
                Integer num4 = (Integer)obj2;
                if (composer4.shouldExecute(num4.intValue() & 1, (num4.intValue() & 3) != 2)) {
                    // This back arrow carries the fixed description "go back" and passes 48. Cases
                    // 9, 15, 23, 24 and the default resolve their description from string
                    // resources and pass 0.
                    IconElements.icon(BackArrowIcon.get(), "go back", null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 4:
                ComposeScope composer5 = (ComposeScope)obj;
                Integer num5 = (Integer)obj2;
                if (composer5.shouldExecute(num5.intValue() & 1, (num5.intValue() & 3) != 2)) {
                    // The menu icon's description comes from a string resource, and no modifier is
                    // given. Its last two integers match those of the resource-described back
                    // arrows.
                    IconElements.icon(MenuIcon.get(), ResourceText.stringResource(R.string.open_menu, composer5), null, 0L, composer5, 0, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 5:
                ComposeScope composer6 = (ComposeScope)obj;
                Integer num6 = (Integer)obj2;
                if (composer6.shouldExecute(num6.intValue() & 1, (num6.intValue() & 3) != 2)) {
                    // Cases 5 to 8 repeat the form of case 0 with a different resource: the label
                    // is drawn in the current palette's contentColor.
                    TextElements.text(ResourceText.stringResource(R.string.homepage_menu_routed, composer6), null, ((ColorPalette)composer6.consume(PaletteLocal.current)).contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262138);
                } else {
                    composer6.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 6:
                ComposeScope composer7 = (ComposeScope)obj;
                Integer num7 = (Integer)obj2;
                if (composer7.shouldExecute(num7.intValue() & 1, (num7.intValue() & 3) != 2)) {
                    // Uses the same resource as case 22, but this one reads the palette content
                    // color, while case 22 passes no color.
                    TextElements.text(ResourceText.stringResource(R.string.remote_listeners, composer7), null, ((ColorPalette)composer7.consume(PaletteLocal.current)).contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262138);
                } else {
                    composer7.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 7:
                ComposeScope composer8 = (ComposeScope)obj;
                Integer num8 = (Integer)obj2;
                if (composer8.shouldExecute(num8.intValue() & 1, (num8.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.about_deku, composer8), null, ((ColorPalette)composer8.consume(PaletteLocal.current)).contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262138);
                } else {
                    composer8.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 8:
                ComposeScope composer9 = (ComposeScope)obj;
                Integer num9 = (Integer)obj2;
                if (composer9.shouldExecute(num9.intValue() & 1, (num9.intValue() & 3) != 2)) {
                    // Last of the palette-colored labels; every later text case either passes no
                    // color or, in case 28, a text style.
                    TextElements.text(ResourceText.stringResource(R.string.secure, composer9), null, ((ColorPalette)composer9.consume(PaletteLocal.current)).contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262138);
                } else {
                    composer9.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 9:
                ComposeScope composer10 = (ComposeScope)obj;
                Integer num10 = (Integer)obj2;
                if (composer10.shouldExecute(num10.intValue() & 1, (num10.intValue() & 3) != 2)) {
                    // Same icon and same resource description as the default branch, so kind 9 and
                    // any unmapped kind produce identical output.
                    IconElements.icon(BackArrowIcon.get(), ResourceText.stringResource(R.string.go_back, composer10), null, 0L, composer10, 0, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 10:
                ComposeScope composer11 = (ComposeScope)obj;
                Integer num11 = (Integer)obj2;
                if (composer11.shouldExecute(num11.intValue() & 1, (num11.intValue() & 3) != 2)) {
                    // Built once and cached
                    VectorIcon downloadIcon = DownloadIconHolder.downloadForOffline;
                    // A null holder field means the icon has not been built yet. The path is built
                    // once and stored, and later runs reuse the stored object. Construction
                    // happens only in a run where shouldExecute returned true, so a skipped run
                    // leaves the holder null.
                    if (downloadIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.DownloadForOffline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.fillType;
                        // One solid fill with the default color paints every subpath added below,
                        // because the whole node list is added as a single path.
                        SolidFill fill = new SolidFill(ColorConstants.DEFAULT);
                        // Each close() ends a subpath and the following moveTo starts the next, so
                        // four closed subpaths end up in one node list. Relative segments offset
                        // from the current point: lineTo(16, 10) then lineToRelative(-4, 4)
                        // reaches (12, 14), and the next lineToRelative(-4, -4) reaches (8, 10).
                        // The reflective variants take their first control point as the mirror of
                        // the previous curve's second one, like the SVG smooth-curve command.
                        PathBuilder path = PathStarts.startAt(12.0f, 2.0f);
                        path.curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f);
                        path.reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f);
                        path.reflectiveCurveToRelative(10.0f, -4.49f, 10.0f, -10.0f);
                        path.reflectiveCurveTo(17.51f, 2.0f, 12.0f, 2.0f);
                        path.close();
                        path.moveTo(12.0f, 20.0f);
                        path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                        path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                        path.reflectiveCurveTo(16.41f, 20.0f, 12.0f, 20.0f);
                        path.close();
                        path.moveTo(14.59f, 8.59f);
                        path.lineTo(16.0f, 10.0f);
                        path.lineToRelative(-4.0f, 4.0f);
                        path.lineToRelative(-4.0f, -4.0f);
                        path.lineToRelative(1.41f, -1.41f);
                        path.lineTo(11.0f, 10.17f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(4.17f);
                        path.lineTo(14.59f, 8.59f);
                        path.close();
                        path.moveTo(17.0f, 17.0f);
                        path.horizontalLineTo(7.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.verticalLineTo(17.0f);
                        path.close();
                        // Adds the collected nodes as path index 0 with the solid fill; build then
                        // turns the builder into the VectorIcon that gets cached.
                        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                        downloadIcon = builder.build();
                        // Storing into the static holder is what lets later runs skip the
                        // construction above.
                        DownloadIconHolder.downloadForOffline = downloadIcon;
                    }
                    // The base modifier gets padding 16 first and then size 40 applied to the
                    // padded result. The integers 384 and 8 differ from the 0 and 12 that the
                    // plain back-arrow icons pass.
                    IconElements.icon(downloadIcon, ResourceText.stringResource(R.string.download_for_offline, composer11), SizeModifiers.size(PaddingModifiers.padding(BaseModifier.INSTANCE, 16.0f), 40.0f), 0L, composer11, 384, 8);
                } else {
                    composer11.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 11:
                ComposeScope composer12 = (ComposeScope)obj;
                Integer num12 = (Integer)obj2;
                if (composer12.shouldExecute(num12.intValue() & 1, (num12.intValue() & 3) != 2)) {
                    // Built once and cached
                    VectorIcon shareIcon = ShareIconHolder.share;
                    // Same lazy build-and-store scheme as case 10, but with its own holder field,
                    // so each icon is built and cached on its own.
                    if (shareIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorConstants.DEFAULT);
                        PathBuilder path = PathStarts.startAt(18.0f, 16.08f);
                        path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path.lineTo(8.91f, 12.7f);
                        path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        path.lineToRelative(7.05f, -4.11f);
                        path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path.lineTo(8.04f, 9.81f);
                        path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path.lineToRelative(7.12f, 4.16f);
                        path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path.reflectiveCurveToRelative(2.92f, -1.31f, 2.92f, -2.92f);
                        path.curveToRelative(0.0f, -1.61f, -1.31f, -2.92f, -2.92f, -2.92f);
                        // Closes the first of four subpaths; the three moveTo calls below each
                        // start a small closed contour.
                        path.close();
                        path.moveTo(18.0f, 4.0f);
                        // The contour is drawn only with relative curves, so its shape depends
                        // only on its start point. From (18, 4) the end points step by (1, 1),
                        // (-1, 1), (-1, -1) and (1, -1): (19, 5), (18, 6), (17, 5) and back to
                        // (18, 4).
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                        path.close();
                        path.moveTo(6.0f, 13.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                        path.close();
                        path.moveTo(18.0f, 20.02f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                        shareIcon = builder.build();
                        ShareIconHolder.share = shareIcon;
                    }
                    // Padding, size and trailing integers match the download icon in case 10; only
                    // the icon and the description resource differ.
                    IconElements.icon(shareIcon, ResourceText.stringResource(R.string.share_mms_content, composer12), SizeModifiers.size(PaddingModifiers.padding(BaseModifier.INSTANCE, 16.0f), 40.0f), 0L, composer12, 384, 8);
                } else {
                    composer12.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 12:
                ComposeScope composer13 = (ComposeScope)obj;
                Integer num13 = (Integer)obj2;
                if (composer13.shouldExecute(num13.intValue() & 1, (num13.intValue() & 3) != 2)) {
                    // A plain label with no color or style override, using the same form as case
                    // 2.
                    TextElements.text(ResourceText.stringResource(R.string.new_remote_listener, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 13:
                ComposeScope composer14 = (ComposeScope)obj;
                Integer num14 = (Integer)obj2;
                if (composer14.shouldExecute(num14.intValue() & 1, (num14.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.virtual_host, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 14:
                ComposeScope composer15 = (ComposeScope)obj;
                Integer num15 = (Integer)obj2;
                if (composer15.shouldExecute(num15.intValue() & 1, (num15.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.port, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 15:
                ComposeScope composer16 = (ComposeScope)obj;
                Integer num16 = (Integer)obj2;
                if (composer16.shouldExecute(num16.intValue() & 1, (num16.intValue() & 3) != 2)) {
                    // Cases 15, 23 and 24 produce the same icon with the same resource
                    // description.
                    IconElements.icon(BackArrowIcon.get(), ResourceText.stringResource(R.string.return_back, composer16), null, 0L, composer16, 0, 12);
                } else {
                    composer16.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 16:
                ComposeScope composer17 = (ComposeScope)obj;
                Integer num17 = (Integer)obj2;
                if (composer17.shouldExecute(num17.intValue() & 1, (num17.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.host_url, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 17:
                ComposeScope composer18 = (ComposeScope)obj;
                Integer num18 = (Integer)obj2;
                if (composer18.shouldExecute(num18.intValue() & 1, (num18.intValue() & 3) != 2)) {
                    // Another plain unstyled label, like the host label in case 16 just above it.
                    TextElements.text(ResourceText.stringResource(R.string.example_com, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 18:
                ComposeScope composer19 = (ComposeScope)obj;
                Integer num19 = (Integer)obj2;
                if (composer19.shouldExecute(num19.intValue() & 1, (num19.intValue() & 3) != 2)) {
                    // A fixed literal shown as it stands, passing 6 like the literal label in case
                    // 1.
                    TextElements.text("amqp(s)://", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 19:
                ComposeScope composer20 = (ComposeScope)obj;
                Integer num20 = (Integer)obj2;
                if (composer20.shouldExecute(num20.intValue() & 1, (num20.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.username, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 20:
                ComposeScope composer21 = (ComposeScope)obj;
                Integer num21 = (Integer)obj2;
                if (composer21.shouldExecute(num21.intValue() & 1, (num21.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.password, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 21:
                ComposeScope composer22 = (ComposeScope)obj;
                Integer num22 = (Integer)obj2;
                if (composer22.shouldExecute(num22.intValue() & 1, (num22.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.friendly_name, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 22:
                ComposeScope composer23 = (ComposeScope)obj;
                Integer num23 = (Integer)obj2;
                if (composer23.shouldExecute(num23.intValue() & 1, (num23.intValue() & 3) != 2)) {
                    // Same resource as case 6, but with no palette color.
                    TextElements.text(ResourceText.stringResource(R.string.remote_listeners, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 23:
                ComposeScope composer24 = (ComposeScope)obj;
                Integer num24 = (Integer)obj2;
                if (composer24.shouldExecute(num24.intValue() & 1, (num24.intValue() & 3) != 2)) {
                    IconElements.icon(BackArrowIcon.get(), ResourceText.stringResource(R.string.return_back, composer24), null, 0L, composer24, 0, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 24:
                ComposeScope composer25 = (ComposeScope)obj;
                Integer num25 = (Integer)obj2;
                if (composer25.shouldExecute(num25.intValue() & 1, (num25.intValue() & 3) != 2)) {
                    // Identical to cases 15 and 23: same icon, description and integers.
                    IconElements.icon(BackArrowIcon.get(), ResourceText.stringResource(R.string.return_back, composer25), null, 0L, composer25, 0, 12);
                } else {
                    composer25.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 25:
                ComposeScope composer26 = (ComposeScope)obj;
                Integer num26 = (Integer)obj2;
                if (composer26.shouldExecute(num26.intValue() & 1, (num26.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.exchange, composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 26:
                ComposeScope composer27 = (ComposeScope)obj;
                Integer num27 = (Integer)obj2;
                if (composer27.shouldExecute(num27.intValue() & 1, (num27.intValue() & 3) != 2)) {
                    // A plain label following the same form as the exchange label in case 25 just
                    // above it.
                    TextElements.text(ResourceText.stringResource(R.string.defaulting_to_topic_exchange, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 27:
                ComposeScope composer28 = (ComposeScope)obj;
                Integer num28 = (Integer)obj2;
                if (composer28.shouldExecute(num28.intValue() & 1, (num28.intValue() & 3) != 2)) {
                    TextElements.text(ResourceText.stringResource(R.string.sim_1_binding, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 28:
                ComposeScope composer29 = (ComposeScope)obj;
                Integer num29 = (Integer)obj2;
                if (composer29.shouldExecute(num29.intValue() & 1, (num29.intValue() & 3) != 2)) {
                    // The only branch that passes a text style. It consumes titleStyle from
                    // TextStylesLocal, and its last integer is 131070 instead of the 262142 used
                    // by the other plain labels.
                    TextElements.text(ResourceText.stringResource(R.string.routed_messages, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles)composer29.consume(TextStylesLocal.current)).titleStyle, composer29, 0, 0, 131070);
                } else {
                    composer29.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            default:
                ComposeScope composer30 = (ComposeScope)obj;
                Integer num30 = (Integer)obj2;
                if (composer30.shouldExecute(num30.intValue() & 1, (num30.intValue() & 3) != 2)) {
                    // Covers every kind not listed above, giving the same back-arrow icon and
                    // description as case 9.
                    IconElements.icon(BackArrowIcon.get(), ResourceText.stringResource(R.string.go_back, composer30), null, 0L, composer30, 0, 12);
                } else {
                    composer30.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
        }
    }
}
