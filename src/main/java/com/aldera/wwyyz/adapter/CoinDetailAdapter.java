/*
 * Lists coin history entries, one CoinDetailViewHolder per row, showing each entry's remark,
 * creation time and signed coin amount.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.entity.CoinDetailInfo;

public class CoinDetailAdapter extends RecyclerArrayAdapter<CoinDetailInfo.ModelsBean> {
    public CoinDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new CoinDetailViewHolder(parent);
    }

    @Override
    public int getPosition(CoinDetailInfo.ModelsBean item) {
        return super.getPosition(item);
    }

    public class CoinDetailViewHolder extends BaseViewHolder<CoinDetailInfo.ModelsBean> {
        TextView content = $(R.id.content);
        TextView time = $(R.id.time);
        TextView coin = $(R.id.coins);
        public CoinDetailViewHolder(ViewGroup parent) {
            // Shares the item_notification layout, whose coins view holds the amount.
            super(parent, R.layout.item_notification);
        }

        @Override
        public void setData(CoinDetailInfo.ModelsBean data, int position) {
            // A null item leaves the views untouched, so a recycled holder keeps showing its
            // previous row.
            if (data != null){
                content.setText(data.getRemark());
                time.setText(data.getCreatedTime());
                // The sign comes from direct times currency, e.g. direct -1 and currency 50 shows
                // "-50"; appending "" makes setText receive text rather than a number.
                coin.setText (data.getDirect() * data.getCurrency()+"");
            }

        }
    }
}
