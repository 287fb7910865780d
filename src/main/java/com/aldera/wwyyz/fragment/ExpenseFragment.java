/*
 * Fetches the expense rank list without parameters and shows each Count as coins spent.
 */
package com.aldera.wwyyz.fragment;

/**
 * Players ranked by coins spent.
 */
public class ExpenseFragment extends RankFragment {
    @Override
    protected void getList() {
        model.getExpenseList(null);
    }

    @Override
    protected String figureFormat() {
        return "消费%d币";
    }
}
