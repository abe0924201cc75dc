package com.pritelor.demoOneGameEngine.SantaClash;

public final class R$style {
	public static final int GdxTheme = 0x7f040000;
}
