package com.renveza.toolku;

public final class R {
  private R() {}

  public static final class anim {
    public static final int move = 0x7f01001d;

    private anim() {}
  }

  public static final class array {
    public static final int goi_cuoc = 0x7f030000;

    public static final int goi_cuoc_value = 0x7f030001;

    public static final int menh_gia = 0x7f030002;

    public static final int menh_gia_value = 0x7f030003;

    public static final int nha_mang = 0x7f030004;

    public static final int nha_mang_value = 0x7f030005;

    public static final int phan_tram_value = 0x7f030006;

    public static final int user_mua_hang = 0x7f030007;

    private array() {}
  }

  public static final class attr {
    public static final int fullscreenBackgroundColor = 0x7f0401c8;

    public static final int fullscreenTextColor = 0x7f0401c9;

    private attr() {}
  }

  public static final class color {
    public static final int bgColumnGrid = 0x7f060021;

    public static final int black = 0x7f060022;

    public static final int black_overlay = 0x7f060023;

    public static final int grey = 0x7f06005f;

    public static final int light_blue_600 = 0x7f060062;

    public static final int light_blue_900 = 0x7f060063;

    public static final int light_blue_A200 = 0x7f060064;

    public static final int light_blue_A400 = 0x7f060065;

    public static final int purple_200 = 0x7f060249;

    public static final int purple_500 = 0x7f06024a;

    public static final int purple_700 = 0x7f06024b;

    public static final int teal_200 = 0x7f060259;

    public static final int teal_700 = 0x7f06025a;

    public static final int white = 0x7f060260;

    private color() {}
  }

  public static final class drawable {
    public static final int analysis = 0x7f080055;

    public static final int analysis128 = 0x7f080056;

    public static final int analytics = 0x7f080057;

    public static final int bgbox = 0x7f08005a;

    public static final int cash_on_delivery = 0x7f080063;

    public static final int cash_on_delivery128 = 0x7f080064;

    public static final int color_button = 0x7f080065;

    public static final int connected = 0x7f080066;

    public static final int connected_color = 0x7f080067;

    public static final int deposit = 0x7f080068;

    public static final int deposit128 = 0x7f080069;

    public static final int fail = 0x7f08006f;

    public static final int logo_for_app_tran = 0x7f080079;

    public static final int send = 0x7f0800a3;

    public static final int sucess = 0x7f0800a4;

    private drawable() {}
  }

  public static final class id {
    public static final int barrier2 = 0x7f090058;

    public static final int btnHack = 0x7f090063;

    public static final int btnKetNoi = 0x7f090064;

    public static final int btnLogOut = 0x7f090065;

    public static final int btnLogin = 0x7f090066;

    public static final int btnNapThem = 0x7f090067;

    public static final int btnPaymentNap = 0x7f090068;

    public static final int btnPaymentQuayLaiMuaLuotHack = 0x7f090069;

    public static final int btnThanhToan = 0x7f09006a;

    public static final int btnUserHackKQ = 0x7f09006b;

    public static final int btnVanTiepTheo = 0x7f09006c;

    public static final int btnVanTruocDo = 0x7f09006d;

    public static final int constraintLayout = 0x7f09008d;

    public static final int constraintLayout2 = 0x7f09008e;

    public static final int constraintLayout3 = 0x7f09008f;

    public static final int constraintLayout4 = 0x7f090090;

    public static final int constraintLayoutTop = 0x7f090091;

    public static final int guideline2 = 0x7f0900e6;

    public static final int guideline3 = 0x7f0900e7;

    public static final int guideline4 = 0x7f0900e8;

    public static final int guideline5 = 0x7f0900e9;

    public static final int guideline7 = 0x7f0900ea;

    public static final int guideline8 = 0x7f0900eb;

    public static final int home = 0x7f0900ee;

    public static final int imStatus = 0x7f0900f7;

    public static final int imageView = 0x7f0900f9;

    public static final int imageView2 = 0x7f0900fa;

    public static final int imageView3 = 0x7f0900fb;

    public static final int lblMessageHack = 0x7f090107;

    public static final int lblMessageNap = 0x7f090108;

    public static final int lblMessegeLogin = 0x7f090109;

    public static final int lblPaymentBalance = 0x7f09010a;

    public static final int lblUserBalance = 0x7f09010b;

    public static final int lblUserLuot = 0x7f09010c;

    public static final int lblUserLuotHack1 = 0x7f09010d;

    public static final int lblUserName = 0x7f09010e;

    public static final int lblUserPhone = 0x7f09010f;

    public static final int lblUserTang = 0x7f090110;

    public static final int lblUserThanhToanMessage = 0x7f090111;

    public static final int lblUserTong = 0x7f090112;

    public static final int lblYear = 0x7f090113;

    public static final int linearLayout2 = 0x7f09011a;

    public static final int linearLayout4 = 0x7f09011b;

    public static final int lvTransactions = 0x7f09011e;

    public static final int payment = 0x7f090179;

    public static final int radio_100 = 0x7f090182;

    public static final int radio_1000 = 0x7f090183;

    public static final int radio_200 = 0x7f090184;

    public static final int radio_300 = 0x7f090185;

    public static final int radio_50 = 0x7f090186;

    public static final int radio_500 = 0x7f090187;

    public static final int rdMenhGia = 0x7f090189;

    public static final int spGoiCuoc = 0x7f0901b8;

    public static final int spNhaMang = 0x7f0901b9;

    public static final int textView11 = 0x7f0901ea;

    public static final int textView1119 = 0x7f0901eb;

    public static final int textView119 = 0x7f0901ec;

    public static final int textView12 = 0x7f0901ed;

    public static final int textView14 = 0x7f0901ee;

    public static final int textView16 = 0x7f0901ef;

    public static final int textView17 = 0x7f0901f0;

    public static final int textView19 = 0x7f0901f1;

    public static final int textView26 = 0x7f0901f2;

    public static final int textView27 = 0x7f0901f3;

    public static final int textView28 = 0x7f0901f4;

    public static final int textView29 = 0x7f0901f5;

    public static final int textView30 = 0x7f0901f6;

    public static final int textView4 = 0x7f0901f7;

    public static final int textView5 = 0x7f0901f8;

    public static final int textView8 = 0x7f0901f9;

    public static final int textView9 = 0x7f0901fa;

    public static final int tvAmout = 0x7f090214;

    public static final int tvGiaoDich = 0x7f090215;

    public static final int tvID = 0x7f090216;

    public static final int tvTrangThai = 0x7f090217;

    public static final int txtDisplayName = 0x7f090218;

    public static final int txtMaPhien = 0x7f090219;

    public static final int txtMaThe = 0x7f09021a;

    public static final int txtPercentTai = 0x7f09021b;

    public static final int txtPercentXiu = 0x7f09021c;

    public static final int txtSoDienThoai = 0x7f09021d;

    public static final int txtSoSeri = 0x7f09021e;

    public static final int txtStatus = 0x7f09021f;

    public static final int txtTai = 0x7f090220;

    public static final int txtUserMuaHang = 0x7f090221;

    public static final int txtXiu = 0x7f090222;

    public static final int user = 0x7f090228;

    public static final int videoView = 0x7f09022a;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0c001c;

    public static final int activity_payment = 0x7f0c001d;

    public static final int activity_start = 0x7f0c001e;

    public static final int activity_user = 0x7f0c001f;

    public static final int head_item_transaction = 0x7f0c0030;

    public static final int item_transaction = 0x7f0c0031;

    public static final int spinner_dropdown_item = 0x7f0c006b;

    public static final int spinner_item = 0x7f0c006c;

    private layout() {}
  }

  public static final class menu {
    public static final int menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    private mipmap() {}
  }

  public static final class raw {
    public static final int hack_typer = 0x7f100001;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11001c;

    public static final int default_web_client_id = 0x7f110026;

    public static final int dummy_button = 0x7f110027;

    public static final int dummy_content = 0x7f110028;

    public static final int gameId = 0x7f11002d;

    public static final int gcm_defaultSenderId = 0x7f11002e;

    public static final int google_api_key = 0x7f11002f;

    public static final int google_app_id = 0x7f110030;

    public static final int google_crash_reporting_api_key = 0x7f110031;

    public static final int google_storage_bucket = 0x7f110032;

    public static final int project_id = 0x7f110083;

    public static final int title_1 = 0x7f110086;

    public static final int title_2 = 0x7f110087;

    public static final int title_activity_fullscreen = 0x7f110088;

    private string() {}
  }

  public static final class style {
    public static final int ThemeOverlay_ToolGo88N_FullscreenContainer = 0x7f1202c3;

    public static final int Theme_MyApplication = 0x7f12025d;

    public static final int Theme_ToolGo88N = 0x7f12025e;

    public static final int Theme_ToolGo88N_Fullscreen = 0x7f12025f;

    public static final int Widget_Theme_ToolGo88N_ActionBar_Fullscreen = 0x7f120421;

    public static final int Widget_Theme_ToolGo88N_ButtonBar_Fullscreen = 0x7f120422;

    private style() {}
  }

  public static final class styleable {
    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static final int FullscreenAttrs_fullscreenTextColor = 1;

    public static final int[] FullscreenAttrs = new int[] {
      0x7f0401c8, 0x7f0401c9
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
