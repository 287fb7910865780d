/*
 * Builds rows for a list of strings using the shared item_notification layout, with each holder
 * inflating that layout.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.aldera.wwyyz.R;

public class NotificationAdapter extends RecyclerArrayAdapter<String> {
    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new NotificationViewHolder(parent);
    }

   /**
    * Reuses the layout that coin and points rows also use, including its coins view.
    */
   public class NotificationViewHolder extends BaseViewHolder<String> {
        TextView content = $(R.id.content);
        TextView time = $(R.id.time);
        TextView coin = $(R.id.coins);
        public NotificationViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_notification);
        }

        @Override
        public void setData(String data, int position) {
            // GONE hides the coins view and frees its space, since these rows carry no amount.
            coin.setVisibility(View.GONE);
        }
    }
}
