package com.renveza.toolku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renveza.toolku.code.KeyPrefs;

import org.robolectric.RuntimeEnvironment;

/** What the screen tests share. */
final class TestScreens {
    private TestScreens() {}

    static String gameId() {
        return RuntimeEnvironment.getApplication().getString(R.string.gameId);
    }

    /** KeyPrefs keeps its SharedPreferences in a static field from one test to the next: start each test with no saved user. */
    static KeyPrefs freshPrefs() {
        KeyPrefs prefs = new KeyPrefs(RuntimeEnvironment.getApplication());
        prefs.deleteUser(gameId());
        return prefs;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class name of the next activity that activity started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
