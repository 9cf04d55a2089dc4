/*
 * Identifies a user by phone, game and install, and carries that user's stored login name, phone
 * number and luotHack counter.
 */
package com.renveza.toolku.code;

public class Key {
    private String idInstall;
    private String idGame;
    private String phone;
    private String tenDangNhap;
    private String soDienThoai;
    private int luotHack;

    public Key(String phone, String idInstall, String idGame) {
        this.phone = phone;
        this.idInstall = idInstall;
        this.idGame = idGame;
    }

    public Key() {

    }

    /**
     * Joins phone, game id and install id with hyphens, e.g. "p-g-i". After the no-argument
     * constructor all three are null, giving "null-null-null".
     */
    public String getKey() {
        return phone + "-" + idGame + "-" + idInstall;
    }

    public int getLuotHack() {
        return luotHack;
    }

    public void setLuotHack(int luotHack) {
        this.luotHack = luotHack;
    }

    public String getTenDangNhap() {
        return tenDangNhap;
    }

    public void setTenDangNhap(String tenDangNhap) {
        this.tenDangNhap = tenDangNhap;
    }

    public String getSoDienThoai() {
        return soDienThoai;
    }

    public void setSoDienThoai(String soDienThoai) {
        this.soDienThoai = soDienThoai;
    }
}
