/*
 * Lists saved delivery addresses, showing consignee, phone and address per row. Each row's modify
 * button opens AddAddressActivity with that row's address bean and a title, so the address can be
 * edited there. The context kept by the adapter is what the click handler starts the activity
 * from.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.activity.AddAddressActivity;
import com.aldera.wwyyz.entity.ReceiptInfo;

public class ReceiptAdapter extends RecyclerArrayAdapter<ReceiptInfo.ModelsBean> {
    /**
     * Held so the click handler can build the intent and start the activity.
     */
    private Context context;
    public ReceiptAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new ReceiptViewHolder(parent);
    }

    /**
     * Plain delegation to the base class position lookup.
     */
    @Override
    public int getPosition(ReceiptInfo.ModelsBean item) {
        return super.getPosition(item);
    }

    public class ReceiptViewHolder extends BaseViewHolder<ReceiptInfo.ModelsBean> {
        TextView name = $(R.id.name);
        TextView phone = $(R.id.phone);
        TextView address = $(R.id.address);
        Button modify = $(R.id.modify);
        public ReceiptViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_receipt_address);
        }

        @Override
        public void setData(ReceiptInfo.ModelsBean data, int position) {
            name.setText(data.getConsignee());
            phone.setText(data.getPhone());
            address.setText(data.getAddress());
            // A new listener is set on every bind, replacing the one from the holder's earlier
            // row, so a click always carries the bean currently shown.
            modify.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context,AddAddressActivity.class);
                            // putExtra accepts this bean only because it is Serializable or
                            // Parcelable; AddAddressActivity reads it back under the key
                            // "ADDRESS".
                            intent.putExtra("ADDRESS",data);
                            // Passed under "Title"; the text means "modify mailing address".
                            intent.putExtra("Title","修改邮寄地址");
                            // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a
                            // non-Activity context, and this intent does not set it, so the
                            // adapter should be built with an Activity.
                            context.startActivity(intent);
                        }
                    }
            );
        }
    }
}
