package com.solnevik.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solnevik.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs GameActivity under Robolectric against the stand-in server (mvn -Pstart test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        SdkServer server = new SdkServer().start();
        // Set before setup(), which runs onCreate and onStart and so calls init.
        System.setProperty("sdk.server", server.url());
        System.out.println("server " + server.url());
        try {
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            // Waits at most 15000 ms for the first answer.
            long end = System.currentTimeMillis() + 15000;
            while (game.answers == 0 && System.currentTimeMillis() < end) {
                // Idling runs posted work such as login; sleeping 10 ms keeps the loop from
                // spinning.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // One more idle runs the login posted by the last answer.
            shadowOf(Looper.getMainLooper()).idle();
            // null when nothing was started.
            Intent screen = shadowOf(game).getNextStartedActivity();
            System.out.println("screen opened: " + (screen == null ? "none" : screen.getComponent().getClassName()));
        } finally {
            // Runs even if the test throws, so the property never leaks into other tests.
            server.stop();
            System.clearProperty("sdk.server");
        }
    }
}
