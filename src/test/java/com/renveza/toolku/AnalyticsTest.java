package com.renveza.toolku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void eachScreenLogsItsScreenView() {
        TestScreens.freshPrefs();
        for (Class<? extends Activity> screen : java.util.List.of(
                StartActivity.class, MainActivity.class, PaymentActivity.class, UserActivity.class)) {
            Robolectric.buildActivity(screen).setup();
            assertTrue(screen.getSimpleName(), ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(
                    log -> log.msg.startsWith("screen_view") && log.msg.contains("screen_class=" + screen.getSimpleName())));
        }
    }
}
