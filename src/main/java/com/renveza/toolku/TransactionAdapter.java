package com.renveza.toolku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renveza.toolku.code.Transaction;

import java.util.List;

/**
 * Shows each Transaction as one item_transaction row. The resource id passed to super is 0 because
 * getView inflates the layout itself.
 */
public class TransactionAdapter extends ArrayAdapter<Transaction> {

    public TransactionAdapter(Context context, List<Transaction> transactions) {
        super(context, 0, transactions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Lấy đối tượng transaction tại vị trí hiện tại
        Transaction thisTrans = getItem(position);

        // Kiểm tra nếu chưa có view, thì inflate layout item_transaction.xml
        if (convertView == null) {
            // Recycled rows keep their old contents, so every view below is set again on each
            // call.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_transaction, parent, false);
        }
        String loaiGiaoDich = "Nạp";
        String signal = "";

        // LoaiGD 1 is a top-up and any other value a purchase. A top-up gets "+" only for status 0
        // or 54. A purchase always gets "-", whatever its status.
        if(thisTrans.getLoaiGD() == 1){
            if(thisTrans.getTrangThai() == 0 || thisTrans.getTrangThai() == 54)
            {
                signal = "+";
            }
        }
        else {
            loaiGiaoDich = "Mua";
            signal = "-";
        }
        // A null message shows as "(null)" through string concatenation.
        String msgStr = " (" + thisTrans.getMsg() + ")";

        // Lấy các view từ layout
        TextView tvIDTransaction = convertView.findViewById(R.id.tvID);
        TextView tvGiaoDichTransaction = convertView.findViewById(R.id.tvGiaoDich);
        TextView tvAmoutTransaction = convertView.findViewById(R.id.tvAmout);
        ImageView imStatus = convertView.findViewById(R.id.imStatus);

        // Gán dữ liệu vào các view
        tvIDTransaction.setText(thisTrans.getIdStr());
        tvGiaoDichTransaction.setText(loaiGiaoDich + ": " + thisTrans.getNhaMang() + " - " + thisTrans.getMaThe() + msgStr);

        tvAmoutTransaction.setText(signal +  thisTrans.getMenhGiaStr());
        // This uses the same 0-or-54 test as the sign, so a top-up shows "+" exactly when it shows
        // the success icon.
        if(thisTrans.getTrangThai() == 0 || thisTrans.getTrangThai() == 54)
        {
            imStatus.setImageResource(R.drawable.sucess);
        }
        else {
            imStatus.setImageResource(R.drawable.fail);
        }
        return convertView;
    }
}
