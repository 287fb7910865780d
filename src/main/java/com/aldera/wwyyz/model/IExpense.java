/*
 * One expense-list request taking ordered LinkedHashMap parameters and returning void.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;

public interface IExpense {
    void getExpenseList(LinkedHashMap<String, Object> param);
}
