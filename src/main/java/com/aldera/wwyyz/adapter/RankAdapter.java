/*
 * Shows rank rows in list order, so a row's rank is its position plus one. Each screen passes a
 * format string, so the same row can show wins, coins spent or days.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.entity.RankInfo;
import com.aldera.wwyyz.framework.utils.GlideUtils;

/**
 * A rank list's rows: rank, avatar, nickname, and the figure written with the list's format.
 */
public class RankAdapter extends RecyclerArrayAdapter<RankInfo.ModelsBean> {
    private final Context context;
    /**
     * Must hold one %d, which takes the row's Count.
     */
    private final String figureFormat;

    public RankAdapter(Context context, String figureFormat) {
        super(context);
        this.context = context;
        this.figureFormat = figureFormat;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankViewHolder(parent);
    }

    public class RankViewHolder extends BaseViewHolder<RankInfo.ModelsBean> {
        /**
         * Java runs field initializers after the super constructor, so item_rank has been inflated
         * before these lookups.
         */
        TextView rank = $(R.id.rank);
        ImageView avatar = $(R.id.avatar);
        TextView nick = $(R.id.nick);
        TextView figure = $(R.id.figure);

        public RankViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_rank);
        }

        @Override
        public void setData(RankInfo.ModelsBean data, int position) {
            // Position is zero-based, so the first row shows rank 1; this holds only while the
            // list arrives best first.
            rank.setText(String.valueOf(position + 1));
            GlideUtils.loadImage(context, avatar, data.getAvatar());
            nick.setText(data.getNickName());
            // With "%d天" and a Count of 5, the figure reads "5天".
            figure.setText(String.format(figureFormat, data.getCount()));
        }
    }
}
