package com.pritelor.demoOneGameEngine.SantaClash;

public final class R$string {
    public static final int app_name=0x7f030000;
}
