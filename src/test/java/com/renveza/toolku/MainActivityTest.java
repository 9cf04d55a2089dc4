package com.renveza.toolku;

import static com.renveza.toolku.TestScreens.nextStarted;
import static com.renveza.toolku.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.VideoView;

import com.renveza.toolku.code.Key;
import com.renveza.toolku.code.KeyPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private KeyPrefs prefs;

    @Before
    public void setUp() {
        prefs = TestScreens.freshPrefs();
    }

    private MainActivity open(String tenDangNhap, int luotHack) {
        Key key = prefs.getKey(TestScreens.gameId());
        key.setSoDienThoai("0901234567");
        key.setTenDangNhap(tenDangNhap);
        key.setLuotHack(luotHack);
        prefs.setUser(key, TestScreens.gameId());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void clickLatestDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        TestScreens.idle();
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void connectsAfterTheCountDownAndDisconnects() {
        MainActivity activity = open("", 0);
        activity.findViewById(R.id.btnKetNoi).performClick();
        assertTrue(text(activity, R.id.lblMessageHack).startsWith("Bạn chưa kết nối"));

        EditText name = activity.findViewById(R.id.txtDisplayName);
        name.setText("Player1");
        activity.findViewById(R.id.btnKetNoi).performClick();
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.findViewById(R.id.btnKetNoi).isEnabled());
        activity.findViewById(R.id.btnKetNoi).performClick();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        TestScreens.idle();
        assertTrue(activity.findViewById(R.id.btnKetNoi).isEnabled());
        activity.findViewById(R.id.btnKetNoi).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitSeconds(5);
        assertTrue(text(activity, R.id.btnKetNoi).startsWith("Đang kết nối"));
        waitSeconds(6);
        assertEquals("Ngắt kết nối", text(activity, R.id.btnKetNoi));
        assertFalse(name.isEnabled());
        assertEquals("Player1", prefs.getKey(TestScreens.gameId()).getTenDangNhap());

        activity.findViewById(R.id.btnKetNoi).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Kết nối", text(activity, R.id.btnKetNoi));
        assertTrue(name.isEnabled());
        assertEquals("", prefs.getKey(TestScreens.gameId()).getTenDangNhap());
    }

    @Test
    public void stepsTheSessionCodeNeverBelowZero() {
        MainActivity activity = open("", 0);
        activity.findViewById(R.id.btnVanTiepTheo).performClick();
        assertEquals("1", text(activity, R.id.txtMaPhien));
        activity.findViewById(R.id.btnVanTruocDo).performClick();
        activity.findViewById(R.id.btnVanTruocDo).performClick();
        assertEquals("0", text(activity, R.id.txtMaPhien));
    }

    @Test
    public void hackRefusesWithoutConnectionOrSessionCode() {
        MainActivity activity = open("", 3);
        activity.findViewById(R.id.btnHack).performClick();
        assertTrue(text(activity, R.id.lblMessageHack).startsWith("Bạn chưa kết nối"));

        activity = open("Player1", 3);
        activity.findViewById(R.id.btnHack).performClick();
        assertTrue(text(activity, R.id.lblMessageHack).startsWith("Bạn chưa nhập Mã phiên"));
        assertEquals(3, prefs.getKey(TestScreens.gameId()).getLuotHack());
    }

    @Test
    public void hackWithoutTurnsOffersUserActivity() {
        MainActivity activity = open("Player1", 0);
        ((EditText) activity.findViewById(R.id.txtMaPhien)).setText("12");
        activity.findViewById(R.id.btnHack).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("+ Nhận lượt hack", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(UserActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void hackSpendsATurnAndShowsTheResult() {
        MainActivity activity = open("Player1", 2);
        assertEquals("Hack Kết Quả (2)", text(activity, R.id.btnHack));
        ((EditText) activity.findViewById(R.id.txtMaPhien)).setText("12");
        activity.findViewById(R.id.btnHack).performClick();
        VideoView video = activity.findViewById(R.id.videoView);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        waitSeconds(3);
        assertTrue(text(activity, R.id.txtPercentTai).matches("\\d\\d%"));
        assertTrue(text(activity, R.id.btnHack).startsWith("Đang hack"));
        waitSeconds(8);
        int tai = Integer.parseInt(text(activity, R.id.txtPercentTai).replace("%", ""));
        int xiu = Integer.parseInt(text(activity, R.id.txtPercentXiu).replace("%", ""));
        assertEquals(100, tai + xiu);
        assertTrue(Math.max(tai, xiu) >= 70 && Math.max(tai, xiu) <= 99);
        assertEquals("Hack Kết Quả (1)", text(activity, R.id.btnHack));
        assertEquals(1, prefs.getKey(TestScreens.gameId()).getLuotHack());

        activity.findViewById(R.id.btnHack).performClick();
        assertTrue(text(activity, R.id.lblMessageHack).contains("vừa hack xong"));
    }

    @Test
    public void menusOpenTheNamedScreens() {
        MainActivity main = open("", 0);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        for (android.app.Activity activity : new android.app.Activity[] {main, payment}) {
            shadowOf(activity).clickMenuItem(R.id.home);
            assertEquals(MainActivity.class.getName(), nextStarted(activity));
            shadowOf(activity).clickMenuItem(R.id.user);
            assertEquals(UserActivity.class.getName(), nextStarted(activity));
            shadowOf(activity).clickMenuItem(R.id.payment);
            assertEquals(PaymentActivity.class.getName(), nextStarted(activity));
        }
    }
}
