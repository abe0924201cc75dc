/*
 * Builds a progress bar that lays out a row of widgets with add(...) and shows the number beside
 * it. The three constructors differ in the left-hand widget and the first text: a name label with
 * "value/max", a button with "value-max", or a texture icon with a zero-padded value. setValue and
 * setRange both redraw the value label through Getbuffer. After the first update, every variant
 * shows only the zero-padded value, and the "/" or "-" form is gone.
 */
package com.pritelor.demoOne.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.pritelor.demoOne.domainobjects.IObjectTexture;
import com.pritelor.demoOne.enums.Direction;

/**
 * Custom Simple ProgressBar with a name label, button or icon on the left and a value label on the right.
 */
public class TextProgressBar extends ProgressBarE {

	private Label labelName;
	private Label labelValue;
	private boolean valueVisible = true;
	private LabelStyle labelStyle;

	public TextProgressBar(String name, float value, float max, float stepSize, boolean vertical,
			ProgressBarStyle style, LabelStyle baseLabelStyle) {
		super(value, max, stepSize, vertical, style);

		// Each bar gets its own LabelStyle built from the given one. The 0.7 alpha is then set on
		// that new style object.
		labelStyle = new LabelStyle(baseLabelStyle);
		labelStyle.fontColor.a = 0.7f;

		labelName = new Label(name, labelStyle);

		// An empty expanding cell sits between the name and the value, which pushes the value to
		// the right edge.
		add(labelName).expandX().left().padLeft(20f);
		add().expandX();
		labelValue = new Label((int) value + "/" + (int) max, labelStyle);
		add(labelValue).right().padRight(30f);

	}
	public TextProgressBar(String name, float value, float max, float stepSize, boolean vertical,
						   ProgressBarStyle style, LabelStyle baseLabelStyle, Button button) {
		super(value, max, stepSize, vertical, style);

		labelStyle = new LabelStyle(baseLabelStyle);
		labelStyle.fontColor.a = 0.7f;

		// This variant never creates labelName, so getLabelName returns null for bars built this
		// way.
		add(button).expandX().left().padLeft(20f);
		add().expandX();
		labelValue = new Label((int) value + "-" + (int) max, labelStyle);
		add(labelValue).right().padRight(30f);

	}

	public TextProgressBar(String name, float value, float max, float stepSize, boolean vertical,
						   ProgressBarStyle style, LabelStyle baseLabelStyle, IObjectTexture  texture) {
		super(value, max, stepSize, vertical, style);

		labelStyle = new LabelStyle(baseLabelStyle);
		labelStyle.fontColor.a = 0.7f;

		labelName = new Label(name, labelStyle);

		// The icon is the texture for frame 0 facing down.
		add((new Image(texture.GetTextureByDirection(0,Direction.down,Direction.down)))).padLeft(20f);
		add().expandX();
		labelValue = new Label(Getbuffer(), labelStyle);
		add(labelValue).right().padRight(20f);

	}


	public Label getLabelName() {
		return labelName;
	}

	public void setLabelName(Label labelName) {
		this.labelName = labelName;
	}

	public Label getLabelValue() {
		return labelValue;
	}

	public void setLabelValue(Label labelValue) {
		this.labelValue = labelValue;
	}

	public boolean isValueVisible() {
		return valueVisible;
	}

	public void setValueVisible(boolean valueVisible) {
		this.valueVisible = valueVisible;
		labelValue.setVisible(valueVisible);
	}


	@Override
	public boolean setValue(float value) {
		// When the parent rejects the value, the method returns false and leaves the label text
		// unchanged.
		if (!super.setValue(value))
			return false;

		refreshValue();

		return true;
	}

	@Override
	public void setRange(float min, float max) {
		super.setRange(min, max);
		refreshValue();
	}

	// value left-padded with zeros to the digit count of max
	public String Getbuffer()
	{
		String maxStr = "" + (int)max;
		String valueStr = "" + (int)value;

		int maxLength = maxStr.length();
		int valuelength = valueStr.length();

		if (valuelength < maxLength)
		{
			for (int x = 0; x < maxLength - valuelength; x++)
			{
				valueStr = "0" + valueStr;
			}
		}

		return valueStr;
	}

	public void refreshValue() {
		String value = Getbuffer();
		labelValue.setText(value);
	}

	public LabelStyle getLabelStyle() {
		return labelStyle;
	}

	/**
	 * Replaces only the field; labels that already exist keep the style they were built with.
	 */
	public void setLabelStyle(LabelStyle labelStyle) {
		this.labelStyle = labelStyle;
	}

	public float getLabelAlpha()
	{
		return labelStyle.fontColor.a;
	}

	public void setLabelAlpha(float a)
	{
		// Writes the alpha into the style object this bar holds, which the constructor created
		// with alpha 0.7.
		labelStyle.fontColor.a = a;
	}


}
