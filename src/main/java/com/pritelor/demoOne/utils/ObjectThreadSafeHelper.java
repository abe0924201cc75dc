/*
 * Holds one object reference whose construction, reads and writes are each guarded by a lock. The
 * lock is static, so every instance shares it.
 */
package com.pritelor.demoOne.utils;

public class ObjectThreadSafeHelper {
    private static final Object stateLock = new Object();
    private Object state;

    public ObjectThreadSafeHelper(Object object) {
        synchronized (stateLock) {
            state = object;
        }
    }

    public void SetState(Object object) {
        synchronized (stateLock) {
            state = object;
        }
    }

    public Object GetState() {
        synchronized (stateLock) {
            return state;
        }
    }
}
