/*
 * Holds one card top-up request: card type, declared value, PIN, serial and note, plus merchant
 * credentials and a status set after submission. Its getters supply the query parameters of
 * RequestAPI.napTheGet. Two String getters convert the int fields for parameters that are declared
 * as String.
 */
package com.renveza.toolku.api;

public class NapThe {

    /**
     * Merchant id and API credentials have no setters, so every instance keeps these initial
     * values.
     */
    private int merchant_id = 0;
    private String api_user = "YOUR_API_USER";
    private String api_password = "YOUR_API_PASSWORD";
    private int card_type;
    private String card_type_str;
    private int price_guest;
    private String pin;
    private String seri;
    private String note;
    /**
     * Stays 0 until setStatus is called, because the constructor does not set it.
     */
    private int status;

    public NapThe(int card_type, int price_guest, String pin, String seri, String note) {
        this.card_type = card_type;
        this.price_guest = price_guest;
        this.pin = pin;
        this.seri = seri;
        this.note = note;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApi_user() {
        return api_user;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public String getApi_password() {
        return api_password;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSeri() {
        return seri;
    }

    public void setSeri(String seri) {
        this.seri = seri;
    }

    public int getCard_type() {
        return card_type;
    }

    /**
     * Decimal string of card_type, e.g. 2 gives "2", for the String-typed card_type query
     * parameter.
     */
    public String getCardTypeString() {
        return "" + card_type;
    }

    public String getCard_type_str() {
        return card_type_str;
    }

    public void setCard_type_str(String card_type_str) {
        this.card_type_str = card_type_str;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getPrice_guest() {
        return price_guest;
    }

    /**
     * Same conversion for price_guest, e.g. 50000 gives "50000".
     */
    public String getPriceGuestString() {
        return "" + price_guest;
    }

    public void setPrice_guest(int price_guest) {
        this.price_guest = price_guest;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
