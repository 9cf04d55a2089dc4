/*
 * Keeps a ledger of Transaction objects, one per suffix, as a JSON array in an app-private file.
 * Every call reads the whole list with Gson, and every change rewrites the whole file. Lookups,
 * status updates and the balance all start from a fresh read, so no list is cached between calls.
 */
package com.renveza.toolku.code;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Transactions {

    Context context;
    String fileName;
    BufferedReader br;
    FileWriter writer;
    Gson gson;
    public Transactions(Context context, String suffix) {
        this.context = context;
        // With suffix "abc" the file is "transactions abc.json"; a null suffix gives "transactions
        // .json".
        this.fileName = "transactions " + (suffix == null ? "" : suffix)   + ".json";
    }

    public List<Transaction> getListTransaction() {
        gson = new Gson();
        try {
            String json = Utils.readFile(context, this.fileName);
            // readFile creates a missing file holding "[]" and returns "" when reading fails, so a
            // new ledger parses as an empty list. Any read or parse error also yields an empty
            // list.
            if (!json.equals("")) {
                Type listType = new TypeToken<ArrayList<Transaction>>(){}.getType();
                List<Transaction> transactions = gson.fromJson(json, listType);
                return transactions;
            } else {
                return new ArrayList<Transaction>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<Transaction>();
        }
    }
    public String getJsonOfListTransaction(List<Transaction> transactions) {
        gson = new Gson();
        return gson.toJson(transactions);
    }
    public Transaction checkExistTransaction(Transaction tr) {
        // trả về nếu tìm thấy, trả về null nếu không tìm thấy
        for(Transaction x : this.getListTransaction()) {
            // Matches on carrier, card code and value, but not serial, unlike
            // updateStatusTransaction. A null carrier or code in tr throws NullPointerException.
            if(tr.getNhaMang().equals(x.getNhaMang())
                    && tr.getMaThe().equals(x.getMaThe())
                    && tr.getMenhGia() == x.getMenhGia()) {
                return x;
            }
        }
        return null;
    }

    public List<Transaction> writeTransaction(Transaction tr) {
        List<Transaction> listTransaction = this.getListTransaction();
        if(listTransaction != null) {
            // Ids are list size plus one, so with three stored entries the new one gets 4.
            tr.setId(listTransaction.size() + 1);
        } else {
            listTransaction = new ArrayList<Transaction>();
            tr.setId(1);
        }
        listTransaction.add(tr);
        String json = this.getJsonOfListTransaction(listTransaction);
        Utils.writeFile(context, this.fileName, json);
        return listTransaction;
    }
    public List<Transaction> updateStatusTransaction(Transaction tr) {
        List<Transaction> listTransaction = this.getListTransaction();
        for(Transaction x : listTransaction) {
            // Only the first entry with the same value, card code and serial is updated. The file
            // is rewritten even when nothing matched.
            if(tr.getMenhGia() == x.getMenhGia()
                    && tr.getMaThe().equals(x.getMaThe())
                    && tr.getSoSeri().equals(x.getSoSeri())) {
                x.setTrangThai(tr.getTrangThai());
                break;
            }
        }

        String json = this.getJsonOfListTransaction(listTransaction);
        Utils.writeFile(context, this.fileName, json);
        return listTransaction;
    }

    public int getSumBalance() {
        List<Transaction> listTransaction = this.getListTransaction();
        int sum = 0;
        if(listTransaction != null && listTransaction.size() > 0) {
            for(Transaction x : listTransaction) {
                // Only status 0 or 54 counts. loaiGD 1 adds the value, loaiGD 0 subtracts it, and
                // other types are ignored. E.g. a 100000 top-up and a 20000 purchase, both at
                // status 0, give 80000.
                if((x.getTrangThai() == 0 || x.getTrangThai() == 54)) {

                    if (x.getLoaiGD() == 1) {
                        sum += x.getMenhGia();
                    } else if (x.getLoaiGD() == 0){
                        sum -= x.getMenhGia();
                    }
                }
            }
        }
        return sum;
    }
    public String getSumBalanceStr() {
        return String.format("%,d", this.getSumBalance());
    }
}
