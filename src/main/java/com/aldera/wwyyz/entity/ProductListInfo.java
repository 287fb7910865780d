/*
 * Carries one page of product entries: a HasNextPage flag plus a list of ModelsBean. Each entry
 * has name, category, cost, flag and image fields like the nested ProductInfoBean types elsewhere.
 * It also adds OnlineCounts, along with ExchangeCurrency and FreeShippingCounts as ToyDetailInfo's
 * bean has. Accessors read and write fields directly, with no validation or copying.
 */
package com.aldera.wwyyz.entity;

import java.util.List;

public class ProductListInfo {

    private boolean HasNextPage;
    /**
     * Null until setModels runs, not an empty list.
     */
    private List<ModelsBean> Models;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public List<ModelsBean> getModels() {
        return Models;
    }

    /**
     * Keeps the caller's list, so later changes the caller makes to it show through getModels.
     */
    public void setModels(List<ModelsBean> Models) {
        this.Models = Models;
    }

    public static class ModelsBean {

        private int Pid;
        private int CategoryId;
        private String CategoryName;
        private String Name;
        /**
         * Cost is an int and CostConvert a separate string; neither setter updates the other.
         */
        private int Cost;
        private boolean IsHot;
        private boolean IsNewArrival;
        private String ProductImg;
        /**
         * ExchangeCurrency, FreeShippingCounts and OnlineCounts default to 0 and change only
         * through their own setters.
         */
        private int ExchangeCurrency;
        private int FreeShippingCounts;
        private int OnlineCounts;
        private String CostConvert;
        private String H5Play;

        public int getExchangeCurrency() {
            return ExchangeCurrency;
        }

        public void setExchangeCurrency(int exchangeCurrency) {
            ExchangeCurrency = exchangeCurrency;
        }

        public int getFreeShippingCounts() {
            return FreeShippingCounts;
        }

        public void setFreeShippingCounts(int freeShippingCounts) {
            FreeShippingCounts = freeShippingCounts;
        }

        public int getOnlineCounts() {
            return OnlineCounts;
        }

        public void setOnlineCounts(int onlineCounts) {
            OnlineCounts = onlineCounts;
        }

        public int getPid() {
            return Pid;
        }

        public void setPid(int Pid) {
            this.Pid = Pid;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCost() {
            return Cost;
        }

        public void setCost(int Cost) {
            this.Cost = Cost;
        }

        public String getCostConvert() {
            return CostConvert;
        }

        public void setCostConvert(String costConvert) {
            CostConvert = costConvert;
        }

        /**
         * JavaBeans naming turns isIsHot into a property called isHot.
         */
        public boolean isIsHot() {
            return IsHot;
        }

        public void setIsHot(boolean IsHot) {
            this.IsHot = IsHot;
        }

        public boolean isIsNewArrival() {
            return IsNewArrival;
        }

        public void setIsNewArrival(boolean IsNewArrival) {
            this.IsNewArrival = IsNewArrival;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public String getH5Play() {
            return H5Play;
        }

        /**
         * The parameter is lowercase, so the plain H5Play on the left is the field.
         */
        public void setH5Play(String h5Play) {
            H5Play = h5Play;
        }
    }
}
