/*
 * Applies animated alpha, scale and color to a draw target, or picks a starting color for a
 * playback event, depending on which constructor built it. In the drawing variant each value
 * starts from an optional state and, while the playback state is active and the matching start
 * flag on its copier is set, is combined with a live animated value. The results go to the target
 * and, while active, are stored back on the playback state. The event variant maps the event
 * ordinal to a source of color.
 */
package unnamed;

public final class AnimatedPlaybackUpdater extends LambdaImpl implements Function1 {
	public final PlaybackState state;
	public final Object valueSource;
	public final Object sourceHolder;
	public final Object inputProvider;
	public final byte kind;

	/**
	 * Drawing variant: any of the three animated states may be null, in which case its base value
	 * falls back to 1.0 or the unspecified color.
	 */
	public AnimatedPlaybackUpdater(PlaybackState state, AnimatedState valueSource, AnimatedState sourceHolder, AnimatedState inputProvider) {
		super(1);
		kind = 0;
		this.state = state;
		this.valueSource = valueSource;
		this.sourceHolder = sourceHolder;
		this.inputProvider = inputProvider;
	}

	/**
	 * Event variant: the color, holder and provider are read only when mapping a playback event to
	 * an origin color.
	 */
	public AnimatedPlaybackUpdater(ColorValue valueSource, SourceHolder sourceHolder, InputProvider inputProvider, PlaybackState state) {
		super(1);
		kind = 1;
		this.valueSource = valueSource;
		this.sourceHolder = sourceHolder;
		this.inputProvider = inputProvider;
		this.state = state;
	}

	@Override
	public Object invoke(Object p1) {
		return switch (kind){
			case 0 -> {
				DrawTarget drawTarget = (DrawTarget)p1;
				var alpha = (State)valueSource;
				float baseAlpha = (null != alpha) ? ((Number)alpha.getValue()).floatValue() : 1.0f;
				Copier copier = state.copier;
				AnimatedFloat speedTracker = (AnimatedFloat)copier.workerQueue;
				// The animated alpha counts only when the state is active and its start flag is
				// true; otherwise 1.0 leaves the base unchanged. For example base 0.5 with
				// animated 0.8 gives 0.4, but base 0.5 alone gives 0.5.
				boolean isSpringAlphaActive = state.isActive() && ((Boolean)((StartMarker)copier.pendingEntries).getValue()).booleanValue();
				float springAlpha = isSpringAlphaActive ? ((AnimatedFloat)copier.listener).currentValue() : 1.0f;
				float finalAlpha = baseAlpha * springAlpha;
				// Stored values are written only while active, so afterwards they keep those of
				// the last active frame.
				if (state.isActive() == true) {
					state.alpha = finalAlpha;
				}

				drawTarget.setAlpha(finalAlpha);

				var scale = (State)sourceHolder;
				float baseScale = (null != scale) ? ((Number)scale.getValue()).floatValue() : 1.0f;
				boolean isSpringScaleActive = state.isActive() && ((Boolean)((StartMarker)copier.seenKeys).getValue()).booleanValue();
				float springScale = isSpringScaleActive ? speedTracker.currentValue() : 1.0f;
				float finalScale = baseScale * springScale;

				if (state.isActive() == true) {
					state.scale = finalScale;
					float newScaleSpeed = isSpringScaleActive ? speedTracker.currentValue() : 1.0f;

					if (isSpringScaleActive) {
						SpringState newSpringState;
						// The spring state is created on first use and reused on later frames.
						if (state.spring == null) {
							newSpringState = new SpringState(false);
							state.spring = newSpringState;
						} else {
							newSpringState = state.spring;
						}

						SpringState activeSpringState = newSpringState;
						long springTimestamp = state.duration;
						long now = Clock.now();

						long calculatedDurationMs;
						// Long.MAX_VALUE and Long.MIN_VALUE mark an infinite time mark.
						if ((1L | springTimestamp - 1L) == Long.MAX_VALUE) {
							calculatedDurationMs = Duration.ofRaw(
								ShareIconCache.durationOf(springTimestamp)
							);
						} else {
							// For a finite mark the duration comes from the current clock reading
							// and the stored timestamp.
							calculatedDurationMs = ShareIconCache.elapsedSince(now, springTimestamp);
						}

						long fullDurationMs = calculatedDurationMs;
						// A set lowest bit means the value is already held in milliseconds, shifted left by one.
						long durationMs = (((int) fullDurationMs & 1) == 1 && !Duration.isInfinite(fullDurationMs)) ? fullDurationMs >> 1 : Duration.withUnit(fullDurationMs, DurationUnit.MILLISECONDS);

						activeSpringState.update(finalScale, durationMs);
					}
				}

				drawTarget.setScaleX(finalScale);
				drawTarget.setScaleY(finalScale);

				var glowColor = (State)inputProvider;

				long baseColor = (null != glowColor) ? ((ColorValue)glowColor.getValue()).packed : ColorValue.UNSPECIFIED;

				boolean isGlowActive = state.isActive() && ((Boolean)((StartMarker)copier.completedItems).getValue()).booleanValue();
				long glowColorValue = isGlowActive ? ((ColorValue)((StartMarker)copier.attemptCounter).getValue()).packed : ColorValue.UNSPECIFIED;

				// Unlike alpha and scale, color is not combined: an active glow color replaces the
				// base color outright.
				long animatedColor = isGlowActive ? glowColorValue : baseColor;

				if (state.isActive() == true) {
					state.color = animatedColor;
				}

				drawTarget.setColor(animatedColor);

				yield Unit.INSTANCE;
			}
			default -> {
				var event = (PlaybackEvent)p1;
				var config = (InputProvider)inputProvider;
				int ordinal = event.ordinal();
				ColorValue origin = null;
				if (ordinal == 0) {
					Target target = ((SourceHolder)sourceHolder).source.target;
					if (target != null) {
						origin = new ColorValue(target.value);
					}
					else {
						target = config.source.target;
						if (target != null) {
							origin = new ColorValue(target.value);
						}
					}
				} else if (ordinal == 1) {
					origin = (ColorValue) valueSource;
				} else if (ordinal == 2) {
					Target target = config.source.target;
					origin = new ColorValue((target != null) ? target.value : state.color);
				} else {
					Invariants.fail();
					yield null;
				}
				yield new ColorValue((origin != null) ? origin.packed : ColorValue.UNSPECIFIED);
			}
		};
	}
}
