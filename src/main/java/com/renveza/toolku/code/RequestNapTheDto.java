/*
 * Pairs a user's combined key string with one transaction and serializes both as JSON under "key"
 * and "theNap".
 */
package com.renveza.toolku.code;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestNapTheDto {
    private String key;
    private Transaction transaction;
    /**
     * The id argument is not stored, so the Transaction built here keeps id 0. A null key throws,
     * because getKey is called on it.
     */
    public RequestNapTheDto(int loaiGD, Key key, String nhaMang, int menhGia, String maThe, String soSeri, int trangThai, String msg, int id){
        this.key = key.getKey();
        this.transaction = new Transaction(loaiGD, nhaMang, menhGia, maThe, soSeri, trangThai, msg);
    }

    public RequestNapTheDto(Key key, Transaction transaction) {
        this.key = key.getKey();
        this.transaction = transaction;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("key", this.key);
        json.put("theNap", this.transaction.toJsonObject());
        return json;
    }
}
