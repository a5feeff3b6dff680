package com.teltero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does Unity's part and no more. It starts the game-server stand-in, builds an Activity,
 * calls StadiumUnityBridge.setActivity and init with an encrypted config, and the Unity stand-in
 * prints every UnitySendMessage that comes back. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        UnityHarness.start(UnityHarness.config());
        UnityHarness.idle(2000);
    }
}
