package com.aldera.wwyyz.fragment;

import java.util.LinkedHashMap;

/**
 * Players ranked by sign-in days: type 0 by their running days, type 1 by their total days.
 */
public class SignDetailFragment extends RankFragment {
    private final int type;

    public SignDetailFragment(int type) {
        this.type = type;
    }

    @Override
    protected void getList() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>(1);
        // Type 0 ranks by running days and 1 by total days. The value is sent as given.
        param.put("Type", type);
        model.getSignList(param);
    }

    @Override
    protected String figureFormat() {
        return "%d天";
    }
}
