package com.renveza.toolku.code;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyPrefs {
	public static final String KEY_PREFIX = "com.ntnstudio.tooltx.KEY";

	private static final String PREFS_NAME = "com.our.package.UserPrefs";
	private static final String KEY_TEN_DANG_NHAP = "com.ntnstudio.tooltx.TEN_DANG_NHAP";
	private static final String KEY_SO_DIEN_THOAI = "com.ntnstudio.tooltx.SO_DIEN_THOAI";
	private static final String KEY_LUOT_HACK = "com.ntnstudio.tooltx.KEY_LUOT_HACK";
	private static final String KEY_LUOT_KHUYEN_MAI = "com.ntnstudio.tooltx.KEY_LUOT_KHUYEN_MAI";

	private static SharedPreferences settings;
	private static SharedPreferences.Editor editor;

	public KeyPrefs(Context context) {
		if (settings == null) {
			settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		}
		editor = settings.edit();
	}

	private String getFieldKey(String x, String f) {
		return KEY_PREFIX + x + "_" + f;
	}

    public void setUser(Key user, String x) {
        if (user == null)
            return;

        editor.putString(getFieldKey(x,KEY_TEN_DANG_NHAP), user.getTenDangNhap());
        editor.putString(getFieldKey(x,KEY_SO_DIEN_THOAI), user.getSoDienThoai());
        editor.putInt(getFieldKey(x,KEY_LUOT_HACK), user.getLuotHack());

        editor.commit();
    }

    public Key getKey(String x) {
		String tenDangNhap = settings.getString(getFieldKey(x,KEY_TEN_DANG_NHAP), "");
		String soDienThoai = settings.getString(getFieldKey(x,KEY_SO_DIEN_THOAI), "");
		int luotHack = settings.getInt(getFieldKey(x,KEY_LUOT_HACK), 0);
		settings.getInt(getFieldKey(x,KEY_LUOT_KHUYEN_MAI), 0);

        Key user = new Key();
        user.setSoDienThoai(soDienThoai);
        user.setTenDangNhap(tenDangNhap);
        user.setLuotHack(luotHack);

        return user;
	}
    public void deleteUser(String x) {
        if (x == null)
            return;

        editor.remove(getFieldKey(x,KEY_TEN_DANG_NHAP));
        editor.remove(getFieldKey(x,KEY_SO_DIEN_THOAI));
        editor.remove(getFieldKey(x,KEY_LUOT_HACK));
        editor.remove(getFieldKey(x,KEY_LUOT_KHUYEN_MAI));
        editor.commit();
    }
}
