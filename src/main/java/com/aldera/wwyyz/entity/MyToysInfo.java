/*
 * Carries one page of ModelsBean entries with a HasNextPage flag and an AccumulateHitScore total.
 * Each entry holds an int award status plus a text form, two time strings and a nested
 * ProductInfoBean. Accessors read and write fields directly, so lists and nested objects are
 * shared by reference with whoever set them, and nothing recomputes AccumulateHitScore from the
 * entries. Unset objects read as null, numbers as 0 and flags as false.
 */
package com.aldera.wwyyz.entity;

import java.util.List;

public class MyToysInfo {

    private boolean HasNextPage;
    /**
     * Null rather than empty until setModels runs, so iteration needs a null check.
     */
    private List<ModelsBean> Models;

    /**
     * Set independently of Models; adding entries does not change it.
     */
    private int AccumulateHitScore;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public List<ModelsBean> getModels() {
        return Models;
    }

    public void setModels(List<ModelsBean> Models) {
        this.Models = Models;
    }

    public int getAccumulateHitScore() {
        return AccumulateHitScore;
    }

    /**
     * The lowercase parameter lets the bare field name on the left refer to the field.
     */
    public void setAccumulateHitScore(int accumulateHitScore) {
        AccumulateHitScore = accumulateHitScore;
    }

    public static class ModelsBean {

        private int Pid;
        private int Cost;
        private String CreateTime;
        /**
         * AwardStatus and AwardStatusDesc are kept separately; setting the int leaves the text
         * unchanged, so both must be set together to stay consistent.
         */
        private int AwardStatus;
        private String AwardStatusDesc;
        /**
         * Not derived from CreateTime by this class; it is whatever string the setter last stored.
         */
        private String CreateTimeConvert;
        private ProductInfoBean ProductInfo;

        public int getPid() {
            return Pid;
        }

        public void setPid(int Pid) {
            this.Pid = Pid;
        }

        public int getCost() {
            return Cost;
        }

        public void setCost(int Cost) {
            this.Cost = Cost;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getAwardStatus() {
            return AwardStatus;
        }

        public void setAwardStatus(int AwardStatus) {
            this.AwardStatus = AwardStatus;
        }

        public String getAwardStatusDesc() {
            return AwardStatusDesc;
        }

        public void setAwardStatusDesc(String AwardStatusDesc) {
            this.AwardStatusDesc = AwardStatusDesc;
        }

        public String getCreateTimeConvert() {
            return CreateTimeConvert;
        }

        public void setCreateTimeConvert(String CreateTimeConvert) {
            this.CreateTimeConvert = CreateTimeConvert;
        }

        public ProductInfoBean getProductInfo() {
            return ProductInfo;
        }

        public void setProductInfo(ProductInfoBean ProductInfo) {
            this.ProductInfo = ProductInfo;
        }

        /**
         * Its own nested class: it has the same fields as
         * CatchRecordInfo.ModelsBean.ProductInfoBean, but the two types are distinct and instances
         * cannot be swapped.
         */
        public static class ProductInfoBean {

            private int Pid;
            private int CategoryId;
            private String CategoryName;
            private String Name;
            /**
             * An int here, whereas ToyDetailInfo.ProductInfoBean keeps Cost as a double.
             */
            private int Cost;
            private String CostConvert;
            private boolean IsHot;
            private boolean IsNewArrival;
            private String ProductImg;
            private String H5Play;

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

            /**
             * The parameter is lowercase, so the unqualified name on the left is the field.
             */
            public void setCostConvert(String costConvert) {
                CostConvert = costConvert;
            }

            public boolean isIsHot() {
                return IsHot;
            }

            public void setIsHot(boolean IsHot) {
                this.IsHot = IsHot;
            }

            /**
             * Under JavaBeans naming, isIsNewArrival exposes a property named isNewArrival.
             */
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
             * Because the parameter is named like the field, this. is what makes the assignment
             * reach the field.
             */
            public void setH5Play(String H5Play) {
                this.H5Play = H5Play;
            }
        }
    }
}
