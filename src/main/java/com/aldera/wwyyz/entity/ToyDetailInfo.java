/*
 * Describes one item: a nested ProductInfoBean plus a Quantity, an int award status with its text
 * form and a double Currency amount. Both the outer class and the nested bean implement
 * Serializable, so an instance can go through Java serialization as long as every field holds
 * serializable values. Accessors read and write fields directly, without checks or copies.
 */
package com.aldera.wwyyz.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; changing the
 * fields changes that value, and forms serialized earlier no longer read back.
 */
public class ToyDetailInfo implements Serializable {

    /**
     * Must stay a Serializable type; otherwise serializing a ToyDetailInfo with this field set
     * throws NotSerializableException.
     */
    private ProductInfoBean ProductInfo;
    private int Quantity;
    /**
     * AwardStatus and AwardStatusDescribe are separate fields, so updating one does not touch the
     * other.
     */
    private int AwardStatus;
    private String AwardStatusDescribe;
    private double Currency;

    public ProductInfoBean getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(ProductInfoBean ProductInfo) {
        this.ProductInfo = ProductInfo;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public int getAwardStatus() {
        return AwardStatus;
    }

    public void setAwardStatus(int AwardStatus) {
        this.AwardStatus = AwardStatus;
    }

    public String getAwardStatusDescribe() {
        return AwardStatusDescribe;
    }

    public void setAwardStatusDescribe(String AwardStatusDescribe) {
        this.AwardStatusDescribe = AwardStatusDescribe;
    }

    public double getCurrency() {
        return Currency;
    }

    public void setCurrency(double Currency) {
        this.Currency = Currency;
    }

    /**
     * Also Serializable because it is stored inside ToyDetailInfo; like the outer class, it
     * declares no serialVersionUID.
     */
    public static class ProductInfoBean implements Serializable {

        private int Pid;
        private int CategoryId;
        private String CategoryName;
        private String Name;
        /**
         * Held as a double here, while the ProductInfoBean types in CatchRecordInfo and MyToysInfo
         * hold Cost as an int.
         */
        private double Cost;
        private boolean IsHot;
        private boolean IsNewArrival;
        private String ProductImg;

        /**
         * CostConvert is a separate string that setCost does not refresh.
         */
        private String CostConvert;
        private String H5Play;

        // 兑换游戏币
        private int ExchangeCurrency;
        // 包邮满几件
        private int FreeShippingCounts;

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

        public double getCost() {
            return Cost;
        }

        public void setCost(double Cost) {
            this.Cost = Cost;
        }


        public String getCostConvert() {
            return CostConvert;
        }

        public void setCostConvert(String costConvert) {
            CostConvert = costConvert;
        }

        /**
         * JavaBeans naming exposes isIsHot as a property named isHot.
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

        public void setH5Play(String H5Play) {
            this.H5Play = H5Play;
        }

        public int getExchangeCurrency() {
            return ExchangeCurrency;
        }

        /**
         * The parameter is lowercase, so the bare field name on the left is assigned without this.
         */
        public void setExchangeCurrency(int exchangeCurrency) {
            ExchangeCurrency = exchangeCurrency;
        }

        public int getFreeShippingCounts() {
            return FreeShippingCounts;
        }

        public void setFreeShippingCounts(int freeShippingCounts) {
            FreeShippingCounts = freeShippingCounts;
        }
    }
}
