/*
 * Runs a screen where the user picks a carrier from a spinner and a card value from radio buttons,
 * types a card code and serial, and submits the card to a remote top-up endpoint through Retrofit.
 * Choosing a carrier reads a percentage from a parallel string array, which sets the radio labels
 * and, through tinhLuot, the amount credited. Choosing a radio button stores the face value in
 * menhGiaNap. The submit button checks the fields and rejects cards already in the local
 * Transactions history before it shows a confirmation dialog. Only the dialog's positive button
 * builds a NapThe and calls callApiNapCard, whose asynchronous response is recorded in
 * Transactions, refreshes the list, balance and message, and ends with resetForm clearing the
 * shared fields.
 */
package com.renveza.toolku;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.renveza.toolku.api.APIClient;
import com.renveza.toolku.api.NapThe;
import com.renveza.toolku.api.RequestAPI;
import com.renveza.toolku.code.Key;
import com.renveza.toolku.code.KeyPrefs;
import com.renveza.toolku.code.Transaction;
import com.renveza.toolku.code.Transactions;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaymentActivity extends AppCompatActivity {
    Spinner spNhaMang;
    EditText txtMaThe;
    EditText txtSoSeri;
    TextView lblMessageNap;
    TextView lblPaymentBalance;
    RadioGroup rdMenhGia;
    RadioButton radio_50;
    RadioButton radio_100;
    RadioButton radio_200;
    RadioButton radio_300;
    RadioButton radio_500;
    RadioButton radio_1000;
    /**
     * Face value of the checked radio button in đồng; 0 until one is checked and again after
     * resetForm. The confirmation dialog reads it when it builds the request.
     */
    int menhGiaNap = 0;
    /**
     * Credited amount from tinhLuot; recomputed on each radio change and again from the server's
     * info_card when a response arrives, and that second value is the one stored.
     */
    int luotChoi = 0;
    Button btnPaymentQuayLaiMuaLuotHack;
    TextView lblTienNhanDuoc;


    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * History for the stored key's phone number, used both to reject repeated cards and to persist
     * and sum results.
     */
    Transactions transactions;
    KeyPrefs prefs;
    /**
     * Fraction applied to a face value, taken from the carrier's phan_tram_value entry divided by
     * 100; 0 for a "0" entry or after resetForm.
     */
    double phanTram = 0;
    Button btnPaymentNap;
    ListView lvTransactions;
    Context context;
    String gameId;
    /**
     * Loaded from KeyPrefs by gameId; its phone number scopes the history and is appended to the
     * request note.
     */
    private Key key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        gameId = getString(R.string.gameId);
        context = getApplicationContext();
        prefs = new KeyPrefs(context);
        key = prefs.getKey(gameId);

        this.setTitle("Mua xu");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Mua xu");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PaymentActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        btnPaymentNap = findViewById(R.id.btnPaymentNap);
        lvTransactions = findViewById(R.id.lvTransactions);
        spNhaMang = findViewById(R.id.spNhaMang);
        txtMaThe = findViewById(R.id.txtMaThe);
        txtSoSeri = findViewById(R.id.txtSoSeri);
        lblMessageNap = findViewById(R.id.lblMessageNap);
        lblPaymentBalance = findViewById(R.id.lblPaymentBalance);

        btnPaymentQuayLaiMuaLuotHack = findViewById(R.id.btnPaymentQuayLaiMuaLuotHack);

        rdMenhGia = findViewById(R.id.rdMenhGia);

        radio_50 = findViewById(R.id.radio_50);
        radio_100 = findViewById(R.id.radio_100);
        radio_200 = findViewById(R.id.radio_200);
        radio_300 = findViewById(R.id.radio_300);
        radio_500 = findViewById(R.id.radio_500);
        radio_1000 = findViewById(R.id.radio_1000);

        // The history and the balance shown here belong to the phone number of the key loaded just
        // above.
        transactions = new Transactions(context, key.getSoDienThoai());
        // Creating adapter for spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter
                .createFromResource(context, R.array.nha_mang, R.layout.spinner_item);

        // Drop down layout style
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // attaching data adapter to spinner
        spNhaMang.setAdapter(adapter);
        spNhaMang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner position indexes the parallel arrays phan_tram_value, nha_mang and
                // nha_mang_value, so they must keep the same order and length as the spinner
                // entries.
                String text = getResources().getStringArray(R.array.phan_tram_value)[position];
                String nhaMangStr = getResources().getStringArray(R.array.nha_mang)[position];

                if (!text.equals("0")) {
                    rdMenhGia.setVisibility(View.VISIBLE);
                    // For example, an entry "80" gives 0.8, and the 50.000 label then shows
                    // tinhLuot(50000, 0.8) = 40000.
                    phanTram = Double.parseDouble(text) / 100;
                    radio_50.setText(String.format("Mệnh giá %s đ (+%s xu vào tài khoản)", "50.000", tinhLuot(50000, phanTram)));
                    radio_100.setText(String.format("Mệnh giá %s đ (+%s xu vào tài khoản)", "100.000", tinhLuot(100000, phanTram)));
                    radio_200.setText(String.format("Mệnh giá %s đ (+%s xu vào tài khoản)", "200.000", tinhLuot(200000, phanTram)));
                    radio_300.setText(String.format("Mệnh giá %s đ (+%s xu vào tài khoản)", "300.000", tinhLuot(300000, phanTram)));
                    radio_500.setText(String.format("Mệnh giá %s đ (+%s xu vào tài khoản)", "500.000", tinhLuot(500000, phanTram)));
                    radio_1000.setText(String.format("Mệnh giá %s đ (+%s xu vào tài khoản)", "1.000.000", tinhLuot(1000000, phanTram)));

                    // carriers that offer no 300.000 / no 1.000.000 card
                    String[] nhaMangKhongCo300 = {"VietnamMobile", "Gate","Zing","Garena"};
                    // Matching is by exact display name from nha_mang, so renaming an entry there
                    // changes which denominations are hidden.
                    String[] nhaMangKhongCo1000 = {"VietnamMobile","Mobifone","VinaPhone", "Gate"};


                    if(Arrays.asList(nhaMangKhongCo300).contains(nhaMangStr)){
                        radio_300.setVisibility(View.GONE);
                    }else{
                        radio_300.setVisibility(View.VISIBLE);
                    }

                    if(Arrays.asList(nhaMangKhongCo1000).contains(nhaMangStr)){
                        radio_1000.setVisibility(View.GONE);
                    }else{
                        radio_1000.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A "0" percentage hides every denomination and zeroes both the fraction and
                    // the credited amount.
                    rdMenhGia.setVisibility(View.GONE);
                    phanTram = 0;
                    luotChoi = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rdMenhGia.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Reads the group's current checked id. When clearCheck runs from resetForm this
                // is -1, the default branch leaves menhGiaNap as it was, and resetForm then sets
                // it to 0.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                luotChoi = 0;
                // find which radio button is selected
                switch (selectedId) {
                    case R.id.radio_50:
                        menhGiaNap = 50000;
                        break;
                    case R.id.radio_100:
                        menhGiaNap = 100000;
                        break;
                    case R.id.radio_200:
                        menhGiaNap = 200000;
                        break;
                    case R.id.radio_300:
                        menhGiaNap = 300000;
                        break;
                    case R.id.radio_500:
                        menhGiaNap = 500000;
                        break;
                    case R.id.radio_1000:
                        menhGiaNap = 1000000;
                        break;
                    default:
                        break;
                }
                // For example, radio_200 with phanTram 0.8 gives luotChoi 160000.
                luotChoi = tinhLuot(menhGiaNap, phanTram);
            }
        });

        // Inflate the header view into the ListView
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.head_item_transaction, null, false);
        // The header takes the first row of the list, so adapter items appear below it.
        lvTransactions.addHeaderView(header);
        TransactionAdapter adapter_transactions = new TransactionAdapter(context, transactions.getListTransaction());
        lvTransactions.setAdapter(adapter_transactions);

        lblPaymentBalance.setText(transactions.getSumBalanceStr());


        // The dialog is built once and reused for every submit; its positive handler reads the
        // form when the user confirms, not when the submit button was tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

        builder.setMessage("Nếu chọn sai mệnh giá sẽ bị mất thẻ nạp. Bạn có chắc chắn là đã chọn đúng mệnh giá.")
                .setTitle("Bạn có chắc chắn");

        builder.setPositiveButton("Tôi chắc chắn!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                lblMessageNap.setText("Đang chờ xử lý... Vui lòng chờ trong vài giây. Không được thoát hoặc tắt ứng dụng.");
                // disable button while waiting
                btnPaymentNap.setEnabled(false);
                String nhaMang = getResources().getStringArray(R.array.nha_mang_value)[spNhaMang.getSelectedItemPosition()];
                String nhaMangStr = getResources().getStringArray(R.array.nha_mang)[spNhaMang.getSelectedItemPosition()];

                String maThe = txtMaThe.getText().toString();
                String soSeri = txtSoSeri.getText().toString();
                // The nha_mang_value entry is parsed as the numeric card type; the note joins
                // gameId and the key's phone number with a hyphen.
                NapThe napThe = new NapThe(Integer.parseInt(nhaMang), menhGiaNap, maThe, soSeri, gameId + "-" + key.getSoDienThoai());

                // Carries the display name so the response handler can store it with the
                // transaction.
                napThe.setCard_type_str(nhaMangStr);

                callApiNapCard(napThe);


            }
        });

        builder.setNegativeButton("Không, kiểm tra lại!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();


        // Checks run in order and return at the first failure, leaving a message and, for most
        // checks, moving focus to the field at fault.
        btnPaymentNap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nhaMang = getResources().getStringArray(R.array.nha_mang_value)[spNhaMang.getSelectedItemPosition()];
                String nhaMangStr = getResources().getStringArray(R.array.nha_mang)[spNhaMang.getSelectedItemPosition()];
                int menhGia = menhGiaNap;

                String maThe = txtMaThe.getText().toString();
                String soSeri = txtSoSeri.getText().toString();
                // A "-1" entry in nha_mang_value marks a spinner entry that is not a selectable
                // carrier.
                if (nhaMang.equals("-1")) {
                    lblMessageNap.setText("Vui lòng chọn Nhà mạng");
                    spNhaMang.requestFocusFromTouch();
                    return;
                }
                if (rdMenhGia.getCheckedRadioButtonId() == -1) {
                    lblMessageNap.setText("Vui lòng chọn Mệnh giá");
                    return;
                }
                // Only an exact empty string is rejected; text made of spaces passes.
                if (maThe.equals("")) {
                    lblMessageNap.setText("Vui lòng nhập Mã thẻ nạp");
                    txtMaThe.requestFocus();
                    return;
                }
                if (soSeri.equals("")) {
                    lblMessageNap.setText("Vui lòng nhập Số seri");
                    txtSoSeri.requestFocus();
                    return;
                }
                // A lookup candidate with status 0 and an empty message; a non-null result from
                // checkExistTransaction means the history already holds a matching card.
                Transaction transaction = new Transaction(1, nhaMangStr, menhGia, maThe, soSeri, 0, "");
                Transaction transaction_ret = transactions.checkExistTransaction(transaction);

                if (transaction_ret != null) {
                    // A nonzero stored status is reported as still pending and status 0 as already
                    // used; in both cases the dialog is not shown.
                    if (transaction_ret.getTrangThai() != 0) {
                        lblMessageNap.setText("Thẻ nạp đang chờ hệ thống xử lý. Vui lòng đợi vài phút.");
                    } else {
                        if (transaction_ret.getTrangThai() == 0) {
                            lblMessageNap.setText("Đã đã nạp lần trước. Vui lòng sử dụng thẻ khác.");
                        }
                    }
                    return;
                }

                // Only the dialog's positive button goes on to the network call.
                dialog.show();

            }
        });


        btnPaymentQuayLaiMuaLuotHack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentActivity.this.context, UserActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Sends the card fields through napTheGet and enqueues the call; Retrofit on Android runs the
     * callbacks on the main thread, so they update views directly.
     */
    private void callApiNapCard(NapThe napThe) {

        Retrofit retrofit = APIClient.getClient();
        RequestAPI requestAPI = retrofit.create(RequestAPI.class);
        Call<JsonObject> call = requestAPI.napTheGet(
                napThe.getMerchant_id(),
                napThe.getApi_user(),
                napThe.getApi_password(),
                napThe.getPin(),
                napThe.getSeri(),
                napThe.getCardTypeString(),
                napThe.getPriceGuestString(),
                napThe.getNote()
        );
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing, JSON-null or non-object body skips recording and leaves the form
                // filled in, though the button is still re-enabled below.
                if (response.body() != null && !response.body().isJsonNull() && response.body().isJsonObject()) {

                    JsonObject jsonObject_res = response.body().getAsJsonObject();
                    // Defaults used when a key is absent: code -1, an empty message and infoCard
                    // 0; an info_card that is explicitly JSON null also stays 0.
                    int code = -1;
                    String msg = "";
                    int infoCard = 0;
                    if (jsonObject_res.has("code")) {
                        code = jsonObject_res.get("code").getAsInt();
                    }
                    if (jsonObject_res.has("msg")) {
                        msg = jsonObject_res.get("msg").getAsString();
                    }
                    if (jsonObject_res.has("info_card")) {
                        if(!jsonObject_res.get("info_card").isJsonNull()){
                            infoCard = jsonObject_res.get("info_card").getAsInt();
                        }
                    }

                    // The credit comes from the value the server reports, not from the chosen
                    // denomination. For example, info_card 100000 with phanTram 0.8 credits 80000,
                    // while a missing or zero value credits nothing.
                    if (infoCard > 0) {
                        luotChoi = tinhLuot(infoCard, phanTram);
                    } else {
                        luotChoi = 0;
                    }
                    // Stores the credited amount in the slot that the duplicate check fills with
                    // the face value, along with the server's code and message as status and text.
                    Transaction transaction = new Transaction(1, napThe.getCard_type_str(), luotChoi, napThe.getPin(), napThe.getSeri(), code, msg);

                    // writeTransaction returns the updated list, which replaces the adapter a few
                    // lines below.
                    List<Transaction> transactionList = transactions.writeTransaction(transaction);

                    // Runs after luotChoi is computed, because resetForm zeroes phanTram.
                    resetForm();
                    TransactionAdapter adapter_transactions = new TransactionAdapter(context, transactionList);
                    lvTransactions.setAdapter(adapter_transactions);
                    lblPaymentBalance.setText(transactions.getSumBalanceStr());
                    lblMessageNap.setText(msg);

                    // Only codes 0 and 54 are logged as a purchase, with the card pin as the
                    // transaction id and info_card as the value in VND.
                    if (code == 0 || code == 54) {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, napThe.getPin());
                        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, napThe.getCard_type_str());
                        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "VND");
                        bundle.putDouble(FirebaseAnalytics.Param.VALUE, infoCard);
                        bundle.putDouble(FirebaseAnalytics.Param.TAX, 0);
                        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, 0);
                        bundle.putString(FirebaseAnalytics.Param.COUPON, "");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
                    }
                }
                // Reached for every response, whether or not its body could be used.
                btnPaymentNap.setEnabled(true);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed call leaves the form filled in so the same card can be sent again.
                lblMessageNap.setText("Lỗi kết nối với đơn vị thanh toán!");
                btnPaymentNap.setEnabled(true);
            }

        });
    }

    /**
     * Records a result without a network call: it treats the request's price_guest as the reported
     * value, uses the given code and message, and then refreshes the screen the same way
     * onResponse does.
     */
    private void callApiNapCard_Test(NapThe napThe, int code, String msg) {
        int infoCard = napThe.getPrice_guest();
        if (infoCard > 0) {
            luotChoi = tinhLuot(infoCard, phanTram);
        } else {
            luotChoi = 0;
        }
        Transaction transaction = new Transaction(1, napThe.getCard_type_str(), luotChoi, napThe.getPin(), napThe.getSeri(), code, msg);

        List<Transaction> transactionList = transactions.writeTransaction(transaction);

        resetForm();
        TransactionAdapter adapter_transactions = new TransactionAdapter(context, transactionList);
        lvTransactions.setAdapter(adapter_transactions);
        lblPaymentBalance.setText(transactions.getSumBalanceStr());
        lblMessageNap.setText(msg);

        btnPaymentNap.setEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each item starts its target activity, the payment item included, which opens a new
        // instance of this screen; any other id goes to the superclass.
        switch (id) {
            case R.id.home:
                Intent intent1 = new Intent(PaymentActivity.this.context, MainActivity.class);
                startActivity(intent1);
                return true;
            case R.id.payment:
                Intent intent2 = new Intent(PaymentActivity.this.context, PaymentActivity.class);
                startActivity(intent2);
                return true;
            case R.id.user:
                Intent intent3 = new Intent(PaymentActivity.this.context, UserActivity.class);
                startActivity(intent3);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * clearCheck fires the radio listener, which finds no checked id; the fields are zeroed
     * afterwards, so the next selection starts from a clean state.
     */
    public void resetForm() {
        spNhaMang.setSelection(0);
        rdMenhGia.clearCheck();

        menhGiaNap = 0;
        luotChoi = 0;
        phanTram = 0;
        txtMaThe.setText("");
        txtSoSeri.setText("");
    }

    /**
     * Multiplies and truncates toward zero through the int cast. For example, 50000 × 0.85 gives
     * 42500, and 333 × 0.5 = 166.5 gives 166.
     */
    public int tinhLuot(int menhgia, double phanTram) {
        return (int) (menhgia * phanTram);
    }


}
