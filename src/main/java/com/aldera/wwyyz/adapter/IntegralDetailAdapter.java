/*
 * Lists points history entries in the same row layout as coin history, writing remark, creation
 * time and a signed points amount per row.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.entity.IntegralInfo;

public class IntegralDetailAdapter extends RecyclerArrayAdapter<IntegralInfo.ModelsBean> {
    public IntegralDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new IntegralDetailViewHolder(parent);
    }

    @Override
    public int getPosition(IntegralInfo.ModelsBean item) {
        return super.getPosition(item);
    }

    public class IntegralDetailViewHolder extends BaseViewHolder<IntegralInfo.ModelsBean> {
        TextView content = $(R.id.content);
        TextView time = $(R.id.time);
        TextView coin = $(R.id.coins);
        public IntegralDetailViewHolder(ViewGroup parent) {
            // Same item_notification layout as the coin history rows.
            super(parent, R.layout.item_notification);
        }

        @Override
        public void setData(IntegralInfo.ModelsBean data, int position) {
            // Null items are skipped, leaving whatever a recycled holder last showed.
            if (null != data){
                content.setText(data.getRemark());
                time.setText(data.getCreatedTime());
                // Direct gives the sign, e.g. direct 1 and integral 20 shows "20"; concatenation
                // turns the product into text for setText.
                coin.setText(data.getDirect() * data.getIntegral()+"");
            }
        }
    }
}
