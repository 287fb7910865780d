/*
 * Fills the won-toys grid from a list that addList can swap out. Each cell shows the toy product's
 * image and name together with the award status text the backend sent.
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
import com.aldera.wwyyz.entity.MyToysInfo;
import com.aldera.wwyyz.framework.utils.GlideUtils;

import java.util.List;

/**
 * The won toys' grid: image, name and award status.
 */
public class MyToysAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final because addList replaces it with the caller's list.
     */
    private List<MyToysInfo.ModelsBean> list;

    public MyToysAdapter(Context context, List<MyToysInfo.ModelsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows the given list in place of the one shown.
     */
    public void addList(List<MyToysInfo.ModelsBean> list) {
        // The new list replaces the old reference, so nothing is appended; the caller owns the
        // list's contents from here on.
        this.list = list;
        notifyDataSetChanged();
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
        // A recycled cell is reused and only inflated when none is offered; every field is set
        // again below, so old data never shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_toy, parent, false);
        }
        MyToysInfo.ModelsBean toy = list.get(position);
        GlideUtils.loadImage(context, (ImageView) convertView.findViewById(R.id.image), toy.getProductInfo().getProductImg());
        ((TextView) convertView.findViewById(R.id.name)).setText(toy.getProductInfo().getName());
        ((TextView) convertView.findViewById(R.id.state)).setText(toy.getAwardStatusDesc());
        return convertView;
    }
}
