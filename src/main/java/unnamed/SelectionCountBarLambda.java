/*
 * Composable lambda for a selection bar, with two bodies chosen by kind. Kind 0 shows the count of
 * selected items followed by a localized selected label. Any other kind shows a menu item whose
 * icon depends on whether the first selected thread is muted. Both draw with the given container
 * color and skip their body when the composer says it need not run.
 */
package unnamed;

import com.beltaria.deku.R;

import java.util.List;

public final class SelectionCountBarLambda implements ComposableFunction {
	public final State selectedItems;
	public final long containerColor;
	public final byte kind;
	public SelectionCountBarLambda(long containerColor, State selectedItems, byte kind) {
		this.kind = kind;
		this.containerColor = containerColor;
		this.selectedItems = selectedItems;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer)p1;
		int changed = (Integer)p2;
		return switch(kind){
			case 0 -> {
				// When the composer declines to execute, the group is skipped and its earlier
				// output kept.
				if (!composer.shouldExecute(changed & 1, ((changed & 3) != 2))) {
					composer.skipToGroupEnd();
				} else {
					// For three selected items the text reads "3 " followed by the selected
					// string.
					TextComposable.Text(((List)this.selectedItems.getValue()).size() + " " + StringResources.stringResource(R.string.selected, composer), null, this.containerColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241658);
				}
				yield Unit.INSTANCE;
			}
			default -> {
				if (!composer.shouldExecute(changed & 1, ((changed & 3) != 2))) {
					composer.skipToGroupEnd();
				} else {
					ImageVector imageVector;
					// Only the first selected thread's muted flag decides the icon.
					if (((ThreadRecord)ListUtils.first((List)this.selectedItems.getValue())).muted) {
						imageVector=(NotificationsIconHolder.cached);
						// The notifications icon is built on first need and stored in a static
						// field, so later calls reuse it.
						if (imageVector == null) {
							// A 24 by 24 vector whose single path is filled with solid black.
							var imageVectorBuilder = new ImageVectorBuilder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
							int i = DefaultTint.defaultFillType;
							var solidColor = new SolidColor(Color.BLACK);
							var pathBuilder = PathBuilderFactory.startPath(12.0f, 22.0f);
							pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
							pathBuilder.horizontalLineToRelative(-4.0f);
							pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
							pathBuilder.close();
							pathBuilder.moveTo(18.0f, 16.0f);
							pathBuilder.verticalLineToRelative(-5.0f);
							pathBuilder.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
							pathBuilder.lineTo(13.5f, 4.0f);
							pathBuilder.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
							pathBuilder.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
							pathBuilder.verticalLineToRelative(0.68f);
							pathBuilder.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
							pathBuilder.verticalLineToRelative(5.0f);
							pathBuilder.lineToRelative(-2.0f, 2.0f);
							pathBuilder.verticalLineToRelative(1.0f);
							pathBuilder.horizontalLineToRelative(16.0f);
							pathBuilder.verticalLineToRelative(-1.0f);
							pathBuilder.lineToRelative(-2.0f, -2.0f);
							pathBuilder.close();
							ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
							imageVector = imageVectorBuilder.build();
							NotificationsIconHolder.cached = imageVector;
						}
					} else {
						// Unmuted threads use the default icon from the contact cache.
						imageVector = ContactCache.defaultIcon();
					}
					MenuItemComposable.Item(imageVector, StringResources.stringResource(R.string.thread_muted, composer), null, this.containerColor, composer, 0, 4);
				}
				yield Unit.INSTANCE;
			}
		};
	}
}
