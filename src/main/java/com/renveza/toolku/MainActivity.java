package com.renveza.toolku;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renveza.toolku.code.Key;
import com.renveza.toolku.code.KeyPrefs;
import com.renveza.toolku.code.Utils;

public class MainActivity extends AppCompatActivity {
    Context context;
    Key key;
    KeyPrefs prefs;
    int luotHack = 0;
    boolean daKetNoi = false;

    private FirebaseAnalytics mFirebaseAnalytics;

    private Button btnHack;
    private EditText txtDisplayName;
    private EditText txtMaPhien;
    private Button btnVanTiepTheo;
    private Button btnVanTruocDo;
    private Button btnKetNoi;
    private TextView lblMessageHack;

    private VideoView videoView;
    private TextView txtPercentTai;
    private TextView txtPercentXiu;
    private String maPhienHienTai = "";
    private String gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_main);
        context = getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setTitle("Hack");
        // [START opening_screen]
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Hack");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // [END opening_screen]

        gameId = getString(R.string.gameId);
        btnHack = findViewById(R.id.btnHack);

        txtDisplayName = findViewById(R.id.txtDisplayName);
        txtMaPhien = findViewById(R.id.txtMaPhien);

        btnVanTiepTheo = findViewById(R.id.btnVanTiepTheo);
        btnVanTruocDo = findViewById(R.id.btnVanTruocDo);
        btnKetNoi = findViewById(R.id.btnKetNoi);
        lblMessageHack = findViewById(R.id.lblMessageHack);

        txtPercentTai = findViewById(R.id.txtPercentTai);
        txtPercentXiu = findViewById(R.id.txtPercentXiu);

        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.hack_typer);

        prefs = new KeyPrefs(context);
        key = prefs.getKey(gameId);
        if (key.getTenDangNhap().equals(""))
            daKetNoi = false;
        else
            daKetNoi = true;

        btnVanTruocDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vanText = txtMaPhien.getText().toString();
                if (vanText.equals(""))
                    vanText = "0";
                int van = Integer.parseInt(vanText);
                if (van > 0) {
                    van--;
                    txtMaPhien.setText("" + van);
                }
            }
        });
        btnVanTiepTheo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vanText = txtMaPhien.getText().toString();
                if (vanText.equals(""))
                    vanText = "0";
                int van = Integer.parseInt(vanText);
                van++;
                txtMaPhien.setText("" + van);
            }
        });
        trangThaiNutKetNoi();
        btnKetNoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String displayName = txtDisplayName.getText().toString();
                if (displayName.equals("")) {
                    lblMessageHack.setText("Bạn chưa kết nối với tài khoản trong game! Vui lòng nhập Tên hiển thị trong game và nhấn Kết nối.");
                    txtDisplayName.requestFocus();
                    return;
                }
                btnKetNoi.setEnabled(false);

                xacNhanKetNoiVaNgatKetNoi(displayName);
            }
        });

        luotHack = key.getLuotHack();
        btnHack.setText("Hack Kết Qu" + "ả (" + luotHack + ")");
        btnHack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key.getTenDangNhap().equals("")) {
                    lblMessageHack.setText("Bạn chưa kết nối với tài khoản trong game! Vui lòng nhập Tên hiển thị trong game và nhấn Kết nối.");
                    txtDisplayName.requestFocus();
                }
                else {
                    final String maPhien = txtMaPhien.getText().toString();
                    if (maPhien.equals("")) {
                        lblMessageHack.setText("Bạn chưa nhập Mã phiên. Vui lòng nhập Mã phiên và thử lại.");
                        txtMaPhien.requestFocus();
                        return;
                    }
                    if (maPhienHienTai.equals(maPhien)) {
                        lblMessageHack.setText("Mã phiên '" + maPhien + "' vừa hack xong. Vui lòng chọn mã phiên mới.");
                        txtMaPhien.requestFocus();
                        return;
                    }
                    lblMessageHack.setText("");
                    btnHack.setEnabled(false);
                    luotHack= key.getLuotHack();
                    if (luotHack < 0) {
                        luotHack = 0;
                        key.setLuotHack(luotHack);
                        prefs.setUser(key,gameId);
                        btnHack.setText("Hack Kết Qu" + "ả (" + luotHack + ")");
                        btnHack.setEnabled(true);
                    }
                    else
                    if (luotHack == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Bạn không còn lượt hack nào. Để tiếp tục, vui lòng nhấn vào nút Nhận lượt hack.")
                                .setTitle("Thông báo")
                                .setPositiveButton("+ Nhận lượt hack", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent acIntent = new Intent(context, UserActivity.class);
                                        startActivity(acIntent);
                                    }
                                })
                                .setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        builder.show();
                        btnHack.setEnabled(true);
                    }
                    else {
                            videoView.start();
                        new CountDownTimer(10000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                int seconds = (int) (millisUntilFinished / 1000);
                                if (seconds > 2) {
                                    String[] tkxString = phanTichKetQua();
                                    txtPercentTai.setText(tkxString[0]);
                                    txtPercentXiu.setText(tkxString[1]);
                                    if ((seconds % 2) == 0)
                                        btnHack.setText("Đang hack..");
                                    else
                                        btnHack.setText("Đang hack...");
                                }
                                else {
                                    btnHack.setText("Hack thành công");
                                    txtPercentTai.setText("***");
                                    txtPercentXiu.setText("***");
                                }
                            }

                            @Override
                            public void onFinish() {
                                luotHack--;
                                key.setLuotHack(luotHack);
                                prefs.setUser(key,gameId);
                                btnHack.setText("Hack Kết Qu" + "ả (" + luotHack + ")");

                                String[] tkxString = KetQua();
                                txtPercentTai.setText(tkxString[0]);
                                txtPercentXiu.setText(tkxString[1]);
                                maPhienHienTai = maPhien;

                                btnHack.setEnabled(true);
                            }

                        }.start();
                    }
                }
            }
        });
    }

    private String[] KetQua() {
        String[] arrT = {"***","***"};
        int percentTai = Utils.randomFromTo(70,99);
        int percentXiu = 100 - percentTai;
        String sPercent1 = "" + percentTai;
        String sPercent2 = "" + percentXiu;
        if (sPercent1.length() == 1)
            sPercent1 = "0" + sPercent1;
        if (sPercent2.length() == 1)
            sPercent2 = "0" + sPercent2;

        long rand = Math.round(Math.random());
        // 0: Tai, 1: Xiu
        if (rand == 0) {
            arrT[0] = sPercent1 + "%";
            arrT[1] = sPercent2 + "%";
        }else {
            arrT[0] = sPercent2 + "%";
            arrT[1] = sPercent1 + "%";
        }
        return arrT;
    }

    private String[] phanTichKetQua() {
        String[] arrT = {"***","***"};
        int percentTai = Utils.randomFromTo(1,99);
        int percentXiu = 100 - percentTai;
        String sTai = "" + percentTai;
        String sXiu = "" + percentXiu;
        if (sTai.length() == 1)
            sTai = "0" + sTai;
        if (sXiu.length() == 1)
            sXiu = "0" + sXiu;
        arrT[0] = sTai + "%";
        arrT[1] = sXiu + "%";
        return arrT;
    }
    private void xacNhanKetNoiVaNgatKetNoi(final String displayName) {
        String message="";
        if (daKetNoi)
            message = "Bạn có thật sự muốn Ngắt kết nối không?";
        else
            message = "Bạn có chắc chắn '" + displayName + "' là tên hiển thị chính xác trong game?";
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(message)
                .setTitle("Xác nhận")
                .setPositiveButton("Có", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (daKetNoi) {
                            key.setTenDangNhap("");
                            prefs.setUser(key,gameId);
                            daKetNoi = false;
                            trangThaiNutKetNoi();
                        } else {
                            new CountDownTimer(10000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    int seconds = (int) (millisUntilFinished / 1000);
                                    if (seconds > 2) {
                                        if ((seconds % 2) == 0)
                                            btnKetNoi.setText("Đang kết nối..");
                                        else
                                            btnKetNoi.setText("Đang kết nối...");
                                    }
                                    else {
                                        btnKetNoi.setText("Kết nối thành công");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    key.setTenDangNhap(displayName);
                                    prefs.setUser(key,gameId);
                                    daKetNoi = true;
                                    trangThaiNutKetNoi();
                                }

                            }.start();
                        }
                    }
                })
                .setNegativeButton("Không", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        btnKetNoi.setEnabled(true);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        btnKetNoi.setEnabled(true);
                    }
                });
        builder.show();
    }
    private void trangThaiNutKetNoi() {
        if (daKetNoi)
            btnKetNoi.setText("Ngắt kết nối");
        else
            btnKetNoi.setText("Kết nối");
        btnKetNoi.setEnabled(true);
        txtDisplayName.setEnabled(!daKetNoi);

        txtDisplayName.setText(key.getTenDangNhap());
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

        switch(id){
            case R.id.home:
                startActivity(new Intent(context,MainActivity.class));
                return true;
            case R.id.user:
                startActivity(new Intent(context,UserActivity.class));
                return true;
            case R.id.payment:
                startActivity(new Intent(context,PaymentActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

}
