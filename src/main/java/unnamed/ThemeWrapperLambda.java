/*
 * Composable lambda that, unless the composer skips it, provides the given shape to the theme's
 * shape local. Inside that provision it renders themed content built from the duration, enabled
 * flag, content and modifier.
 */
package unnamed;

public final class ThemeWrapperLambda implements ComposableFunction {
	public final boolean enabled;
	public final ShapeSpec shape;
	public final ModifierSpec modifier;
	public final long durationMillis;
	public final ComposableContent content;

	public ThemeWrapperLambda(ShapeSpec shape, long durationMillis, boolean enabled, ComposableContent content, ModifierSpec modifier) {
		this.shape = shape;
		this.durationMillis = durationMillis;
		this.enabled = enabled;
		this.content = content;
		this.modifier = modifier;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer)p1;
		int changed = (Integer)p2;
		if (!composer.shouldExecute(changed & 1, ((changed & 3) != 2))) {
			composer.skipToGroupEnd();
		} else {
			var provider = ThemeLocals.shapeLocal.provides(this.shape);
			// The themed content is wrapped in a composable lambda under a fixed key before being
			// passed to the provider.
			DpConverter.provide(provider, Utils.composableLambda(1260045569, new ThemedContent(this.durationMillis, this.enabled, this.content, this.modifier), composer), composer, 56);
		}
		return Unit.INSTANCE;
	}
}
