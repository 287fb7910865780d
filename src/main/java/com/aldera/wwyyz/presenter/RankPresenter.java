/*
 * Three GETs, each with the caller's query, to Api's lucky, expense and sign list URLs; all three
 * answer one callback and are told apart by URL.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IExpense;
import com.aldera.wwyyz.model.ILucky;

import java.util.LinkedHashMap;

/**
 * The rank lists: lucky, spending, and sign-in with its type (0 running, 1 total).
 */
public class RankPresenter extends BasePresenter implements ILucky, IExpense {
    public RankPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getLuckyList(LinkedHashMap<String, Object> param) {
        get(Api.GET_LUCKY_LIST_URL, param);
    }

    @Override
    public void getExpenseList(LinkedHashMap<String, Object> param) {
        get(Api.GET_EXPENSE_LIST_URL, param);
    }

    /**
     * The type value reaches the query through String.valueOf, so an Integer 1 and a String "1"
     * send the same text.
     */
    public void getSignList(LinkedHashMap<String, Object> param) {
        get(Api.GET_SIGN_LIST_URL, param);
    }
}
