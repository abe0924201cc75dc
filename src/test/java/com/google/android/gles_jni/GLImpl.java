package com.google.android.gles_jni;

/**
 * Test-only stand-in for android-all's GLImpl, whose static initializer needs a native library
 * that Robolectric does not have. EGL10.EGL_NO_CONTEXT makes one; nothing calls it.
 */
public class GLImpl {
}
