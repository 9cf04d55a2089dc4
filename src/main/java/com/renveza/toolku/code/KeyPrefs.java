/*
 * Persists one Key per game id in a private SharedPreferences file, prefixing each field with the
 * game id so several games are stored side by side. The SharedPreferences and its editor are
 * static, so all KeyPrefs instances share them. An instance must be constructed before any call,
 * and each new instance replaces the shared editor.
 */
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

	/**
	 * With gameId "g1" and field F, the stored key is KEY_PREFIX + "g1_" + F.
	 */
	private String getFieldKey(String gameId, String field) {
		return KEY_PREFIX + gameId + "_" + field;
	}

    public void setUser(Key user, String gameId) {
        if (user == null)
            return;

        editor.putString(getFieldKey(gameId,KEY_TEN_DANG_NHAP), user.getTenDangNhap());
        editor.putString(getFieldKey(gameId,KEY_SO_DIEN_THOAI), user.getSoDienThoai());
        editor.putInt(getFieldKey(gameId,KEY_LUOT_HACK), user.getLuotHack());

        // commit() writes synchronously and blocks until the write is done.
        editor.commit();
    }

    /**
     * Missing fields come back as "" and 0, so a game that was never saved yields an empty Key
     * rather than null. Phone, idGame and idInstall are left null.
     */
    public Key getKey(String gameId) {
		String tenDangNhap = settings.getString(getFieldKey(gameId,KEY_TEN_DANG_NHAP), "");
		String soDienThoai = settings.getString(getFieldKey(gameId,KEY_SO_DIEN_THOAI), "");
		int luotHack = settings.getInt(getFieldKey(gameId,KEY_LUOT_HACK), 0);
		settings.getInt(getFieldKey(gameId,KEY_LUOT_KHUYEN_MAI), 0);

        Key user = new Key();
        user.setSoDienThoai(soDienThoai);
        user.setTenDangNhap(tenDangNhap);
        user.setLuotHack(luotHack);

        return user;
	}
    public void deleteUser(String gameId) {
        if (gameId == null)
            return;

        editor.remove(getFieldKey(gameId,KEY_TEN_DANG_NHAP));
        editor.remove(getFieldKey(gameId,KEY_SO_DIEN_THOAI));
        editor.remove(getFieldKey(gameId,KEY_LUOT_HACK));
        editor.remove(getFieldKey(gameId,KEY_LUOT_KHUYEN_MAI));
        editor.commit();
    }
}
