/*
 * Carries one page of currency entries: a HasNextPage flag, a top-level Currency figure and a list
 * of ModelsBean records, each with before and after amounts, a remark and a time string. Accessors
 * read and write fields directly with no validation, so nothing here ties AfterCurrency to
 * BeforeCurrency or to the outer Currency.
 */
package com.aldera.wwyyz.entity;

import java.util.List;

public class CoinDetailInfo {

    private boolean HasNextPage;
    /**
     * The outer Currency is a separate field from each ModelsBean's Currency, and both default to
     * 0.
     */
    private int Currency;
    private List<ModelsBean> Models;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public int getCurrency() {
        return Currency;
    }

    public void setCurrency(int Currency) {
        this.Currency = Currency;
    }

    public List<ModelsBean> getModels() {
        return Models;
    }

    public void setModels(List<ModelsBean> Models) {
        this.Models = Models;
    }

    public static class ModelsBean {

        /**
         * Held as a plain int; any value is accepted, and none is checked against the other
         * amounts.
         */
        private int Direct;
        private int Currency;
        private int BeforeCurrency;
        private int AfterCurrency;
        private String Remark;
        /**
         * Kept as a raw string, not a parsed time, and null until set.
         */
        private String CreatedTime;

        public int getDirect() {
            return Direct;
        }

        public void setDirect(int Direct) {
            this.Direct = Direct;
        }

        public int getCurrency() {
            return Currency;
        }

        public void setCurrency(int Currency) {
            this.Currency = Currency;
        }

        public int getBeforeCurrency() {
            return BeforeCurrency;
        }

        public void setBeforeCurrency(int BeforeCurrency) {
            this.BeforeCurrency = BeforeCurrency;
        }

        public int getAfterCurrency() {
            return AfterCurrency;
        }

        public void setAfterCurrency(int AfterCurrency) {
            this.AfterCurrency = AfterCurrency;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }
    }
}
