/*
 * Models one card transaction with its carrier, value, card code, serial, status, type and
 * message, and converts it to and from org.json objects. Transactions also stores lists of these
 * through Gson, which reads and writes these fields by name.
 */
package com.renveza.toolku.code;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction {
    private int id;
    private String nhaMang;
    private int menhGia;
    private String maThe;
    private String soSeri;
    private int trangThai;
    private int loaiGD;
    private String msg;

    public String getMsg() {
        // A null message reads as "", so toJsonObject always emits a msg string.
        if(this.msg == null) {
            return "";
        } else {
            return msg;
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Transaction(int loaiGD, String nhaMang, int menhGia, String maThe, String soSeri, int trangThai, String msg){
        this.loaiGD = loaiGD;
        this.nhaMang = nhaMang;
        this.menhGia = menhGia;
        this.maThe = maThe;
        this.soSeri = soSeri;
        this.trangThai = trangThai;
        this.msg = msg;
    }
    /**
     * Every key is required: getInt and getString throw JSONException when a key is missing, so a
     * partial object fails construction.
     */
    public Transaction(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.loaiGD = json.getInt("loaiGD");
        this.nhaMang = json.getString("nhaMang");
        this.menhGia = json.getInt("menhGia");
        this.maThe = json.getString("maThe");
        this.soSeri = json.getString("soSeri");
        this.trangThai = json.getInt("trangThai");
        this.msg = json.getString("msg");
    }

    public int getId() {
        return id;
    }
    public String getIdStr() {
        return "" + id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNhaMang() {
        return nhaMang;
    }

    public void setNhaMang(String nhaMang) {
        this.nhaMang = nhaMang;
    }

    public int getMenhGia() {
        return menhGia;
    }

    public String getMenhGiaStr() {
        // Groups thousands by the default locale, e.g. 100000 becomes "100,000" in an English
        // locale.
        return String.format("%,d", this.menhGia);
    }

    public void setMenhGia(int menhGia) {
        this.menhGia = menhGia;
    }

    public String getMaThe() {
        return maThe;
    }

    public void setMaThe(String maThe) {
        this.maThe = maThe;
    }

    public String getSoSeri() {
        return soSeri;
    }

    public void setSoSeri(String soSeri) {
        this.soSeri = soSeri;
    }

    public int getTrangThai() {
        return trangThai;
    }
    public String getTrangThaiStr() {
        return "" + trangThai;
    }

    public void setTrangThai(int trangThai) {
        this.trangThai = trangThai;
    }

    public String getLoaiGDText() {
        // Only loaiGD 1 gives the first label; every other value, including 0, gives the second.
        return this.loaiGD == 1 ? "Nạp" : "Mua";
    }
    public int getLoaiGD() {
        return loaiGD;
    }

    public void setLoaiGD(int loaiGD) {
        this.loaiGD = loaiGD;
    }
    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        // A Transaction built by the field constructor has id 0 until
        // Transactions.writeTransaction assigns one.
        json.put("id", this.id);

        json.put("loaiGD", this.loaiGD);
        json.put("nhaMang", this.nhaMang);
        json.put("menhGia", this.menhGia);
        json.put("maThe", this.maThe);
        json.put("soSeri", this.soSeri);
        json.put("trangThai", this.trangThai);
        json.put("msg", this.getMsg());

        return json;
    }
}
