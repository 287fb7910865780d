/*
 * Displays a user's catch history in a RecyclerView. The adapter makes one CatchRecordViewHolder
 * per row, and binding a row loads the product image through Glide, writes the category name and
 * converted creation time, and marks the catch as won or lost. The stored context is shared by the
 * holders for Glide loading and for color lookups.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.entity.CatchRecordInfo;

public class CatchRecordAdapter extends RecyclerArrayAdapter<CatchRecordInfo.ModelsBean> {
    /**
     * Kept so the inner holder can reach it for Glide and for resolving colors.
     */
    private Context context;
    public CatchRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new CatchRecordViewHolder(parent);
    }

    /**
     * Only delegates to RecyclerArrayAdapter, so position lookup behaves as in the base class.
     */
    @Override
    public int getPosition(CatchRecordInfo.ModelsBean item) {
        return super.getPosition(item);
    }

    public class CatchRecordViewHolder extends BaseViewHolder<CatchRecordInfo.ModelsBean> {
        TextView name = $(R.id.name);
        TextView time = $(R.id.time);
        TextView state = $(R.id.state);
        ImageView iv = $(R.id.iv);
        public CatchRecordViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_catch_record);
        }

        @Override
        public void setData(CatchRecordInfo.ModelsBean data, int position) {
            // Each item is expected to carry non-null product info, which both the image and the
            // name read from.
            Glide.with(context)
                    .asBitmap()
                    .load(data.getProductInfo().getProductImg())
                    .into(iv);
            name.setText(data.getProductInfo().getCategoryName());
            time.setText(data.getCreateTimeConvert());
            // Only isWin equal to 1 counts as a win in mainColor; any other value, such as 0 or 2,
            // shows the failure text in color_999999.
            if (data.getIsWin() == 1){
                state.setText("抓取娃娃成功");
                state.setTextColor(context.getResources().getColor(R.color.mainColor));
            } else {
                state.setText("抓取娃娃失败");
                state.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }
}
