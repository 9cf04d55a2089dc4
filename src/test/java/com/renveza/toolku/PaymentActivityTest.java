package com.renveza.toolku;

import static com.renveza.toolku.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.renveza.toolku.code.Key;
import com.renveza.toolku.code.KeyPrefs;
import com.renveza.toolku.stub.CardApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private CardApiStub cardApi;
    private PaymentActivity activity;

    @Before
    public void setUp() throws Exception {
        KeyPrefs prefs = TestScreens.freshPrefs();
        Key key = prefs.getKey(TestScreens.gameId());
        key.setSoDienThoai("0901234567");
        prefs.setUser(key, TestScreens.gameId());
        cardApi = new CardApiStub();
        System.setProperty("toolku.api.url", cardApi.url());
        activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        cardApi.stop();
        System.clearProperty("toolku.api.url");
    }

    private void chooseCarrier(int position) {
        ((Spinner) activity.findViewById(R.id.spNhaMang)).setSelection(position);
        TestScreens.idle();
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void fill(int carrier, int denomination, String maThe, String soSeri) {
        chooseCarrier(carrier);
        ((RadioButton) activity.findViewById(denomination)).setChecked(true);
        ((EditText) activity.findViewById(R.id.txtMaThe)).setText(maThe);
        ((EditText) activity.findViewById(R.id.txtSoSeri)).setText(soSeri);
    }

    /** Confirms the card in the dialog and waits for the card API's answer. */
    private void sendCard() throws InterruptedException {
        Button nap = activity.findViewById(R.id.btnPaymentNap);
        nap.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.idle();
        for (int i = 0; i < 400 && text(activity, R.id.lblMessageNap).startsWith("Đang chờ xử lý"); i++) {
            Thread.sleep(25);
            TestScreens.idle();
        }
        assertTrue(nap.isEnabled());
    }

    private View row(int position) {
        ListView list = activity.findViewById(R.id.lvTransactions);
        return list.getAdapter().getView(position, null, list);
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imStatus)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void carriersShowTheirDenominationsAndCoins() {
        assertFalse(visible(R.id.rdMenhGia));
        chooseCarrier(1); // Viettel, 80%
        assertTrue(visible(R.id.rdMenhGia));
        assertEquals("Mệnh giá 100.000 đ (+80000 xu vào tài khoản)", text(activity, R.id.radio_100));
        assertTrue(visible(R.id.radio_300) && visible(R.id.radio_1000));
        chooseCarrier(2); // Mobifone
        assertTrue(visible(R.id.radio_300) && !visible(R.id.radio_1000));
        chooseCarrier(7); // Garena, 75%
        assertEquals("Mệnh giá 50.000 đ (+37500 xu vào tài khoản)", text(activity, R.id.radio_50));
        assertTrue(!visible(R.id.radio_300) && visible(R.id.radio_1000));
        chooseCarrier(0);
        assertFalse(visible(R.id.rdMenhGia));
    }

    @Test
    public void missingFieldsEachShowTheirMessage() {
        View nap = activity.findViewById(R.id.btnPaymentNap);
        nap.performClick();
        assertEquals("Vui lòng chọn Nhà mạng", text(activity, R.id.lblMessageNap));
        chooseCarrier(1);
        nap.performClick();
        assertEquals("Vui lòng chọn Mệnh giá", text(activity, R.id.lblMessageNap));
        ((RadioButton) activity.findViewById(R.id.radio_100)).setChecked(true);
        nap.performClick();
        assertEquals("Vui lòng nhập Mã thẻ nạp", text(activity, R.id.lblMessageNap));
        ((EditText) activity.findViewById(R.id.txtMaThe)).setText("111122223333");
        nap.performClick();
        assertEquals("Vui lòng nhập Số seri", text(activity, R.id.lblMessageNap));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unpaidCardIsSavedAsAFailedRow() throws Exception {
        fill(1, R.id.radio_100, "111122223333", "444455556666");
        sendCard();
        assertEquals("Thẻ không được chấp nhận", text(activity, R.id.lblMessageNap));
        assertEquals("0", text(activity, R.id.lblPaymentBalance));
        View row = row(1);
        assertEquals("Nạp: Viettel - 111122223333 (Thẻ không được chấp nhận)",
                ((android.widget.TextView) row.findViewById(R.id.tvGiaoDich)).getText().toString());
        assertEquals("0", ((android.widget.TextView) row.findViewById(R.id.tvAmout)).getText().toString());
        assertEquals(R.drawable.fail, icon(row));
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spNhaMang)).getSelectedItemPosition());
        assertEquals("", text(activity, R.id.txtMaThe));
        assertEquals("", text(activity, R.id.txtSoSeri));
    }

    @Test
    public void chargedCardRaisesTheBalanceByItsCoins() throws Exception {
        cardApi.setCharging(true);
        fill(1, R.id.radio_100, "111122223333", "444455556666");
        sendCard();
        assertEquals("Nạp thẻ thành công", text(activity, R.id.lblMessageNap));
        assertEquals("80,000", text(activity, R.id.lblPaymentBalance));
        View row = row(1);
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tvID)).getText().toString());
        assertEquals("+80,000", ((android.widget.TextView) row.findViewById(R.id.tvAmout)).getText().toString());
        assertEquals(R.drawable.sucess, icon(row));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(
                log -> log.msg.startsWith("purchase") && log.msg.contains("transaction_id=111122223333")));
    }

    @Test
    public void failedConnectionShowsItsMessage() throws Exception {
        cardApi.stop();
        fill(1, R.id.radio_100, "111122223333", "444455556666");
        sendCard();
        assertEquals("Lỗi kết nối với đơn vị thanh toán!", text(activity, R.id.lblMessageNap));
        assertEquals("0", text(activity, R.id.lblPaymentBalance));
    }
}
