// Stand-in for EasyRecyclerView (not served by any registry here): an adapter over a list, with a
// footer after the rows. The "more" footer asks its listener for the next page once it is shown;
// stopMore() puts the "no more" footer in its place, and adding rows brings "more" back.
package com.luck.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_MORE = -1;
    private static final int TYPE_NO_MORE = -2;

    private final List<T> objects = new ArrayList<>();
    private int moreLayout;
    private int noMoreLayout;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener onItemClickListener;
    private boolean noMore;
    private boolean asked;

    /**
     * The context is ignored here, whereas the library's adapter keeps it for getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            objects.addAll(items);
        }
        noMore = false;
        asked = false;
        notifyDataSetChanged();
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    public int getPosition(T item) {
        return objects.indexOf(item);
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        onLoadMoreListener = listener;
    }

    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
    }

    public void stopMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    private int footerLayout() {
        return objects.isEmpty() ? 0 : noMore ? noMoreLayout : moreLayout;
    }

    @Override
    public int getItemCount() {
        return objects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == objects.size()) {
            return noMore ? TYPE_NO_MORE : TYPE_MORE;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            return new BaseViewHolder(parent, viewType == TYPE_MORE ? moreLayout : noMoreLayout);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position < objects.size()) {
            holder.setData(objects.get(position), position);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
        } else if (!noMore && !asked && onLoadMoreListener != null) {
            // Asked once for each "more" footer, after the layout pass that shows it.
            asked = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }
}
