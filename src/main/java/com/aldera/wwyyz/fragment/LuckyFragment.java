/*
 * Fetches the lucky rank list without parameters and shows each Count as wins.
 */
package com.aldera.wwyyz.fragment;

/**
 * Players ranked by toys won.
 */
public class LuckyFragment extends RankFragment {
    @Override
    protected void getList() {
        model.getLuckyList(null);
    }

    @Override
    protected String figureFormat() {
        return "抓中%d次";
    }
}
