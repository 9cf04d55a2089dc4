package com.renveza.toolku;

import static com.renveza.toolku.TestScreens.nextStarted;
import static com.renveza.toolku.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.renveza.toolku.code.KeyPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void savesThePhoneNumberAndSkipsTheFormNextTime() {
        KeyPrefs prefs = TestScreens.freshPrefs();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR), text(activity, R.id.lblYear));
        assertNull(nextStarted(activity));

        activity.findViewById(R.id.btnLogin).performClick();
        assertTrue(text(activity, R.id.lblMessegeLogin).startsWith("Nhập chính xác số điện thoại"));
        assertNull(nextStarted(activity));

        ((EditText) activity.findViewById(R.id.txtSoDienThoai)).setText("0901234567");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("", text(activity, R.id.lblMessegeLogin));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertEquals("0901234567", prefs.getKey(TestScreens.gameId()).getSoDienThoai());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("0901234567", text(again, R.id.txtSoDienThoai));
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }
}
