package com.solnevik.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solnevik.core.interfaces.UnionCallBack;

/**
 * Records one callback; await() idles the main looper until it came (okhttp answers on its own thread).
 */
public class TestCallBack<T> implements UnionCallBack<T> {
    /**
     * Both onSuccess and onFailure count in calls, so calls above 1 means the callback ran more
     * than once.
     */
    public T data;
    public String error;
    public int calls;

    @Override
    public String onSuccess(T data) {
        this.data = data;
        calls++;
        return null;
    }

    @Override
    public void onFailure(String error) {
        this.error = error;
        calls++;
    }

    public TestCallBack<T> await() {
        // Waits at most 10 seconds for the first callback.
        long end = System.currentTimeMillis() + 10000;
        while (calls == 0 && System.currentTimeMillis() < end) {
            // Idling the main looper runs callbacks posted back from okhttp's thread, and the
            // sleep gives that thread time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no callback", calls > 0);
        return this;
    }

    public T ok() {
        await();
        // The error is the assertion message, so a failed ok() shows the server's text.
        assertNull(error, error);
        return data;
    }

    public String fail() {
        await();
        assertNotNull("expected a failure", error);
        return error;
    }
}
