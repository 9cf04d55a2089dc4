package com.renveza.toolku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renveza.toolku.code.Key;
import com.renveza.toolku.code.KeyPrefs;
import com.renveza.toolku.code.Transaction;
import com.renveza.toolku.code.Transactions;
import com.renveza.toolku.code.Utils;

public class UserActivity extends AppCompatActivity {
    Context context;
    Key key;
    KeyPrefs prefs;
    Transactions transactions;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String gameId;

    private TextView lblUserPhone;
    private TextView lblUserName;
    private TextView lblUserBalance;
    private TextView lblUserLuot;
    private TextView lblUserThanhToanMessage;
    private Spinner spGoiCuoc;
    private Button btnThanhToan;
    private Button btnNapThem;
    private Button btnUserHackKQ;
    private Button btnLogOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setTitle("Tài khoản");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Tài khoản");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        gameId = getString(R.string.gameId);
        context = getApplicationContext();
        prefs = new KeyPrefs(context);
        key = prefs.getKey(gameId);
        transactions = new Transactions(context, key.getSoDienThoai());

        lblUserPhone = findViewById(R.id.lblUserPhone);
        lblUserName = findViewById(R.id.lblUserName);
        lblUserBalance = findViewById(R.id.lblUserBalance);
        lblUserLuot = findViewById(R.id.lblUserLuot);
        lblUserThanhToanMessage = findViewById(R.id.lblUserThanhToanMessage);
        spGoiCuoc = findViewById(R.id.spGoiCuoc);
        btnThanhToan = findViewById(R.id.btnThanhToan);
        btnNapThem = findViewById(R.id.btnNapThem);
        btnUserHackKQ = findViewById(R.id.btnUserHackKQ);
        btnLogOut = findViewById(R.id.btnLogOut);
        hienThiThongTin();

        ArrayAdapter<CharSequence> adapter = ArrayAdapter
                .createFromResource(context, R.array.goi_cuoc, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spGoiCuoc.setAdapter(adapter);

        btnThanhToan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = spGoiCuoc.getSelectedItemPosition();
                String goiCuoc = getResources().getStringArray(R.array.goi_cuoc)[position];
                int luot = Integer.parseInt(getResources().getStringArray(R.array.goi_cuoc_value)[position]);
                int menhGia = Integer.parseInt(getResources().getStringArray(R.array.menh_gia_value)[position]);
                if (transactions.getSumBalance() < menhGia) {
                    Utils.popupConfirmNapThem(UserActivity.this, "Không đủ xu",
                            "Số xu trong tài khoản không đủ để mua gói '" + goiCuoc + "'. Vui lòng nạp thêm tiền.").show();
                    return;
                }
                transactions.writeTransaction(new Transaction(0, goiCuoc, menhGia, "", "", 0, "Mua " + luot + " lượt hack"));
                key.setLuotHack(key.getLuotHack() + luot);
                prefs.setUser(key, gameId);
                hienThiThongTin();
                lblUserThanhToanMessage.setText("Mua thành công gói '" + goiCuoc + "'. Bạn được cộng " + luot + " lượt hack.");
            }
        });
        btnNapThem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PaymentActivity.class));
            }
        });
        btnUserHackKQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MainActivity.class));
            }
        });
        btnLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.deleteUser(gameId);
                startActivity(new Intent(context, StartActivity.class));
            }
        });
    }

    private void hienThiThongTin() {
        lblUserPhone.setText("Số điện thoại: " + key.getSoDienThoai());
        lblUserName.setText("Tên hiển thị trong game: " + key.getTenDangNhap());
        lblUserBalance.setText("Số dư: " + transactions.getSumBalanceStr() + " xu");
        lblUserLuot.setText("Lượt hack: " + key.getLuotHack());
    }
}
