package com.pritelor.demoOne.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Pools;

public class ProgressBarE extends Table {
	protected ProgressBarStyle style;

	protected float min, max, stepSize;
	protected final boolean vertical;
	protected float value;
	protected float animateFromValue;
	
	protected float animateDuration, animateTime;
	protected Interpolation animateInterpolation = Interpolation.linear;

	protected float progressPos;

	protected float threshold;
	protected float[] snapValues;

	int draggingPointer = -1;

	/** @param min The minimum value
	 * @param max The maximum value
	 * @param stepSize The step size between values
	 * @param vertical If true, the progress bar is vertical */
	public ProgressBarE (float min, float max, float stepSize, boolean vertical, ProgressBarStyle style) {
		if (min > max) throw new IllegalArgumentException("min must be > max: " + min + " > " + max);
		if (stepSize <= 0) throw new IllegalArgumentException("stepSize must be > 0: " + stepSize);
		setStyle(style);
		this.min = min;
		this.max = max;
		this.stepSize = stepSize;
		this.vertical = vertical;
		value = min;

		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
		left();
	}

	public ProgressBarE (float min, float max, float stepSize, boolean vertical, Skin skin) {
		this(min, max, stepSize, vertical, skin.get("default-" + (vertical ? "vertical" : "horizontal"), ProgressBarStyle.class));
	}

	public ProgressBarE (float min, float max, float stepSize, boolean vertical, Skin skin, String styleName) {
		this(min, max, stepSize, vertical, skin.get(styleName, ProgressBarStyle.class));
	}

	public void setStyle (ProgressBarStyle style) {
		if (style == null) throw new IllegalArgumentException("style cannot be null.");
		this.style = style;
		invalidateHierarchy();
	}

	/** Returns the progress bar's style. Modifying the returned style may not have an effect until {@link #setStyle(ProgressBarStyle)}
	 * is called. */
	public ProgressBarStyle getStyle () {
		return style;
	}

	public void act (float delta) {
		super.act(delta);
		animateTime -= delta;
	}

	public void draw (Batch batch, float parentAlpha) {
		final ProgressBarStyle style = this.style;
		final Drawable background = style.background;
		final Drawable progress = style.progress;

		Color color = getColor();
		float x = getX();
		float y = getY();
		float width = getWidth();
		float height = getHeight();
		float value = getVisualValue();

		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		background.draw(batch, x, y + (int)((height - background.getMinHeight()) * 0.5f), width,
			background.getMinHeight());

		float barWidth = width - (background.getRightWidth() + background.getLeftWidth());
		if (min != max) {
			progressPos = (value - min) / (max - min) * barWidth;
			progressPos = Math.max(0, progressPos);

			// Low values get extra width so the bar stays visible
			if((value/max * 100) < 35) { 
				progressPos = Math.min(barWidth, progressPos) + progress.getMinWidth()+10;
			} else {
				progressPos = Math.min(barWidth, progressPos) + progress.getMinWidth();
			}
		}

		if (progress != null) {
			progress.draw(batch, x, y + (int)((height - progress.getMinHeight()) * 0.5f), (int)progressPos,
				progress.getMinHeight());
		}

		super.draw(batch, parentAlpha);
	}

	/** @return false if the value was not changed. */
	boolean calculatePositionAndValue (float x, float y) {
		final Drawable background = style.background;

		float oldPosition = progressPos;
		float value;

		float barWidth = getWidth() - background.getLeftWidth() - background.getRightWidth();

		progressPos = x - background.getLeftWidth();
		value = this.min + (this.max - this.min) * (progressPos / barWidth);

		progressPos = Math.max(0, progressPos);
		progressPos = Math.min(barWidth, progressPos);

		boolean valueSet = setValue(value);

		// Restores the previous position unless the computed value is NaN
		if (value == value) progressPos = oldPosition;

		return valueSet;
	}

	/** Returns the progress bar's value, which may be between the minimum and maximum values but will not be animated. */
	public float getValue () {
		return value;
	}

	/** Returns the progress bar's visual value, which may be between the minimum and maximum values and may be animated. */
	public float getVisualValue () {
		if (animateTime > 0) return animateInterpolation.apply(animateFromValue, value, 1 - animateTime / animateDuration);
		return value;
	}

	/** Sets the progress bar position, rounded to the nearest step size and clamped to the minimum and maximum values.
	 * @param value The new value
	 * @return false if the value was not set because the progress bar already had the value or it was canceled by a listener. */
	public boolean setValue (float value) {
		value = snap(clamp(Math.round(value / stepSize) * stepSize));
		float oldValue = this.value;
		if (value == oldValue) return false;
		float oldVisualValue = getVisualValue();
		this.value = value;
		ChangeEvent changeEvent = Pools.obtain(ChangeEvent.class);
		boolean cancelled = fire(changeEvent);
		if (cancelled)
			this.value = oldValue;
		else if (animateDuration > 0) {
			animateFromValue = oldVisualValue;
			animateTime = animateDuration;
		}
		Pools.free(changeEvent);
		return !cancelled;
	}

	/** Clamps the value to the progress bar's min and max values. This can be overridden to allow a progress bar with an invalid
	 * range to have a value between the min and max, which may be needed temporarily while the range is being updated. */
	protected float clamp (float value) {
		return MathUtils.clamp(value, min, max);
	}

	public void setRange (float min, float max) {
		if (min > max) throw new IllegalArgumentException("min must be <= max");
		this.min = min;
		this.max = max;
		if (value < min)
			setValue(min);
		else if (value > max)
			setValue(max);
	}

	public void setStepSize (float stepSize) {
		if (stepSize <= 0) throw new IllegalArgumentException("steps must be > 0: " + stepSize);
		this.stepSize = stepSize;
	}

	public float getPrefWidth () {
		if (vertical)
			return Math.max(0, style.background.getMinWidth());
		else
			return 140;
	}

	public float getPrefHeight () {
		if (vertical)
			return 140;
		else
			return Math.max(0, style.background.getMinHeight());
	}

	/** Returns the minimum value of the progress bar. */
	public float getMinValue () {
		return min;
	}

	/** Returns the maximum value of the progress bar. */
	public float getMaxValue () {
		return max;
	}

	/** Returns the progress bar's step size. */
	public float getStepSize () {
		return stepSize;
	}

	/** Sets the duration in seconds of the animation when the progress bar's value is changed. */
	public void setAnimateDuration (float duration) {
		this.animateDuration = duration;
	}

	public void setAnimateInterpolation (Interpolation animateInterpolation) {
		if (animateInterpolation == null) throw new IllegalArgumentException("animateInterpolation cannot be null.");
		this.animateInterpolation = animateInterpolation;
	}

	/** If the specified values are not null, when the progress bar's value changes and the difference between the closest snap
	 * value within the given threshold, the progress bar's value is set to the snap value. */
	public void setSnapToValues (float[] values, float threshold) {
		this.snapValues = values;
		this.threshold = threshold;
	}

	private float snap (float value) {
		if (snapValues == null) return value;
		for (int i = 0; i < snapValues.length; i++) {
			if (Math.abs(value - snapValues[i]) <= threshold) return snapValues[i];
		}
		return value;
	}

	/** The style for a progress bar.
	 * @see Skin#get(Class) */
	static public class ProgressBarStyle {
		/** The progress bar background, stretched only in one direction. */
		public Drawable background;
		public Drawable progress;

		public ProgressBarStyle () {
		}

		public ProgressBarStyle (Drawable background, Drawable progress) {
			this.background = background;
			this.progress = progress;
		}

		public ProgressBarStyle (ProgressBarStyle style) {
			this.background = style.background;
			this.progress = style.progress;
		}
	}
}
