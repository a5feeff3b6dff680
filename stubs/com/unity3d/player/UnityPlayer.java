// Stand-in for Unity's UnityPlayer (the game engine is not part of this program).
// UnitySendMessage is what the engine would deliver to a GameObject; here each message
// is printed as one line and kept in order, so a test or the start example can read
// what Unity would have received.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (messages) {
            messages.add(new String[]{gameObject, method, message});
            messages.notifyAll();
        }
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
