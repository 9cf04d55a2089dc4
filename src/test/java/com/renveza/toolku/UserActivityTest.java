package com.renveza.toolku;

import static com.renveza.toolku.TestScreens.nextStarted;
import static com.renveza.toolku.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.renveza.toolku.code.Key;
import com.renveza.toolku.code.KeyPrefs;
import com.renveza.toolku.code.Transaction;
import com.renveza.toolku.code.Transactions;
import com.renveza.toolku.code.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    private KeyPrefs prefs;
    private Transactions transactions;

    @Before
    public void setUp() {
        prefs = TestScreens.freshPrefs();
        Key key = prefs.getKey(TestScreens.gameId());
        key.setSoDienThoai("0901234567");
        key.setTenDangNhap("Player1");
        key.setLuotHack(2);
        prefs.setUser(key, TestScreens.gameId());
        transactions = new Transactions(RuntimeEnvironment.getApplication(), "0901234567");
    }

    private UserActivity open() {
        return Robolectric.buildActivity(UserActivity.class).setup().get();
    }

    @Test
    public void tooFewCoinsOffersATopUp() {
        transactions.writeTransaction(new Transaction(1, "Viettel", 15000, "111", "222", 0, "ok"));
        UserActivity activity = open();
        assertEquals("Số dư: 15,000 xu", text(activity, R.id.lblUserBalance));
        activity.findViewById(R.id.btnThanhToan).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.idle();
        assertEquals(PaymentActivity.class.getName(), nextStarted(activity));
        assertEquals(2, prefs.getKey(TestScreens.gameId()).getLuotHack());
        assertEquals(1, transactions.getListTransaction().size());

        android.app.AlertDialog confirm = Utils.popupConfirm(activity, "Xác nhận", "Mua 10 lượt hack?");
        confirm.show();
        assertEquals("Mua 10 lượt hack?", shadowOf(confirm).getMessage().toString());
        assertEquals("Xác nhận", shadowOf(confirm).getTitle().toString());
    }

    @Test
    public void enoughCoinsBuyTurns() {
        transactions.writeTransaction(new Transaction(1, "Viettel", 80000, "111", "222", 0, "ok"));
        transactions.writeTransaction(new Transaction(1, "Viettel", 40000, "333", "444", 99, "refused"));
        UserActivity activity = open();
        assertEquals("Số điện thoại: 0901234567", text(activity, R.id.lblUserPhone));
        assertEquals("Tên hiển thị trong game: Player1", text(activity, R.id.lblUserName));
        assertEquals("Số dư: 80,000 xu", text(activity, R.id.lblUserBalance));
        assertEquals("Lượt hack: 2", text(activity, R.id.lblUserLuot));

        activity.findViewById(R.id.btnThanhToan).performClick(); // 10 turns for 20.000 coins
        assertEquals("Số dư: 60,000 xu", text(activity, R.id.lblUserBalance));
        assertEquals("Lượt hack: 12", text(activity, R.id.lblUserLuot));
        assertEquals(12, prefs.getKey(TestScreens.gameId()).getLuotHack());
        assertTrue(text(activity, R.id.lblUserThanhToanMessage).startsWith("Mua thành công"));

        List<Transaction> list = transactions.getListTransaction();
        View row = new TransactionAdapter(activity, list).getView(2, null, null);
        assertEquals("3", ((TextView) row.findViewById(R.id.tvID)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tvGiaoDich)).getText().toString().startsWith("Mua: 10 lượt hack"));
        assertEquals("-20,000", ((TextView) row.findViewById(R.id.tvAmout)).getText().toString());
    }

    @Test
    public void buttonsOpenTopUpAndHack() {
        UserActivity activity = open();
        activity.findViewById(R.id.btnNapThem).performClick();
        assertEquals(PaymentActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.btnUserHackKQ).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void logOutForgetsTheUser() {
        UserActivity activity = open();
        activity.findViewById(R.id.btnLogOut).performClick();
        assertEquals(StartActivity.class.getName(), nextStarted(activity));
        assertEquals("", prefs.getKey(TestScreens.gameId()).getSoDienThoai());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(nextStarted(start));
    }
}
