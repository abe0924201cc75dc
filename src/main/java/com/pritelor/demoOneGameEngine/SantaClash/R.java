package com.pritelor.demoOneGameEngine.SantaClash;

public final class R {
}
