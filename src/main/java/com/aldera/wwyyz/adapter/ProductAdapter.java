/*
 * Fills a category's product grid, one cell per product, with its image, name and the cost of one
 * play. The adapter holds the fragment's own list, so it shows whatever that list contains after
 * notifyDataSetChanged is called.
 */
package com.aldera.wwyyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.entity.ProductListInfo;
import com.aldera.wwyyz.framework.utils.GlideUtils;

import java.util.List;

/**
 * A category's product grid: image, name and the coins one play costs.
 */
public class ProductAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The same list instance CommonFragment clears and fills, so this adapter never copies or
     * reloads data itself.
     */
    private final List<ProductListInfo.ModelsBean> list;

    public ProductAdapter(Context context, List<ProductListInfo.ModelsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only inflated when none is offered; all three fields are
        // rewritten for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        }
        ProductListInfo.ModelsBean product = list.get(position);
        GlideUtils.loadImage(context, (ImageView) convertView.findViewById(R.id.image), product.getProductImg());
        ((TextView) convertView.findViewById(R.id.name)).setText(product.getName());
        ((TextView) convertView.findViewById(R.id.cost)).setText(product.getCost() + "币/次");
        return convertView;
    }
}
