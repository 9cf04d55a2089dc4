package com.renveza.toolku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renveza.toolku.code.Key;
import com.renveza.toolku.code.KeyPrefs;

import java.util.Calendar;

public class StartActivity extends AppCompatActivity {
    EditText txtSoDienThoai;
    TextView lblYear;
    TextView lblMessegeLogin;
    Button btnLogin;
    Context context;
    Key key;
    KeyPrefs prefs;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String gameId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getSupportActionBar() returns null when the theme has no action bar, and this line would
        // then throw.
        getSupportActionBar().hide();
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Bắt đầu");
        bundle.putString("screen_class", "StartActivity");
        this.mFirebaseAnalytics.logEvent("screen_view", bundle);
        gameId = getString(R.string.gameId);
        context = getApplicationContext();
        btnLogin = findViewById(R.id.btnLogin);
        txtSoDienThoai = findViewById(R.id.txtSoDienThoai);
        lblMessegeLogin = findViewById(R.id.lblMessegeLogin);
        lblYear = findViewById(R.id.lblYear);
        prefs = new KeyPrefs(context);
        key = prefs.getKey(gameId);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        lblYear.setText("© " + year);
        // A saved phone number skips the form and opens MainActivity at once. onCreate still wires
        // the button, so coming back shows the number prefilled. The saved number must be
        // non-null; an unset one has to be the empty string.
        if(!key.getSoDienThoai().equals("")) {
            txtSoDienThoai.setText(key.getSoDienThoai());
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
        }
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String soDienThoai =  txtSoDienThoai.getText().toString();
                // Only the empty string is rejected. Whitespace or any other text is saved as
                // typed.
                if(soDienThoai.equals(""))
                {
                    lblMessegeLogin.setText("Nhập chính xác số điện thoại. Để khi có sự cố trong quá trình sử dụng được hỗ trợ kịp thời!");
                    txtSoDienThoai.requestFocus();
                    return;
                }
                lblMessegeLogin.setText("");
                // The number is saved before navigating, so the next launch passes the check above
                // and skips this screen.
                key.setSoDienThoai(soDienThoai);
                prefs.setUser(key,gameId);
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
