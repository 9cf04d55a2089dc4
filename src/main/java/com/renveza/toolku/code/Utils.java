/*
 * Helpers for reading and writing small text files in the app's private files directory, plus
 * builders for two confirmation dialogs and a random integer. readFile and writeFile both create a
 * missing file first and seed it with "[]", so callers storing JSON arrays see an empty array
 * instead of a missing file.
 */
package com.renveza.toolku.code;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.renveza.toolku.PaymentActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Utils {
    public static boolean fileExists(Context context, String fileName) {
        // getFileStreamPath resolves the name inside the app's private files directory, the same
        // place openFileInput and openFileOutput use.
        File file = context.getFileStreamPath(fileName);
        if (file == null || !file.exists()) {
            return false;
        }
        return true;
    }

    public static void writeFile(Context context, String fileName, String content) {
        FileOutputStream fOut = null;

        try {
            // For a new file, createNewFile calls writeFile again to seed "[]". That inner call
            // stops recursing because the file now exists, and the outer call then overwrites the
            // file with content.
            if(!Utils.fileExists(context, fileName)) {
                Utils.createNewFile(context, fileName);
            }
            // MODE_PRIVATE truncates the file, so content replaces all of it. Bytes use the
            // platform default charset.
            fOut  = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fOut.write(content.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) try { fOut.close(); } catch (IOException e) { e.printStackTrace(); }
        }
    }

    public static String readFile(Context context, String fileName) {
        try {
            if(!Utils.fileExists(context, fileName)) {
                Utils.createNewFile(context, fileName);
            }

            FileInputStream fin = context.openFileInput(fileName);
            InputStreamReader inputStreamReader =
                    new InputStreamReader(fin);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Every line, including the last, gets a trailing newline, so a file holding "[]"
                // reads back as "[]\n".
                stringBuffer.append(line + "\n");
            }
            bufferedReader.close();
            return stringBuffer.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when opening or reading fails. An empty string is the failure value that
        // Transactions tests for.
        return "";
    }

    private static void createNewFile(Context context, String fileName) {
        try {
            File newFile = new File(context.getFilesDir(), fileName);
            newFile.createNewFile();
            writeFile(context, fileName, "[]");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AlertDialog popupConfirmNapThem(Context context, String title, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg)
                .setTitle(title)
                .setPositiveButton("+ Nạp thêm tiền", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The positive button starts PaymentActivity from the given context; the
                        // negative button only dismisses the dialog.
                        Intent i = new Intent(context, PaymentActivity.class);
                        context.startActivity(i);
                    }
                });
        builder.setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
// Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        // The dialog is returned without being shown; the caller must call show().
        return dialog;
    }

    public static AlertDialog popupConfirm(Context context, String title, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg)
                .setTitle(title)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
// Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        return dialog;
    }
    public static int randomFromTo(int from, int to){
        // Returns a value in [from, to] inclusive. With from 1 and to 6, Math.random() in [0,1)
        // times 6, plus 1, floors to 1 through 6.
        return (int)Math.floor(Math.random() * (to - from + 1) + from);
    }
}
