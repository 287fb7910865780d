/*
 * Carries one page of records: a HasNextPage flag plus a list of ModelsBean entries, each nesting
 * its own ProductInfoBean. Every accessor reads or writes its field directly, with no checks or
 * copies, so lists and nested objects are shared with whoever set them. Objects and strings start
 * null, numbers 0 and flags false until a setter runs.
 */
package com.aldera.wwyyz.entity;

import java.util.List;

public class CatchRecordInfo {

    /**
     * False by default, so a holder that was never filled reads as the last page.
     */
    private boolean HasNextPage;
    /**
     * Null, not empty, until setModels runs, so loops over getModels must check for null first.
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
     * Stores the reference as given; later edits the caller makes to that list show through
     * getModels.
     */
    public void setModels(List<ModelsBean> Models) {
        this.Models = Models;
    }

    public static class ModelsBean {

        private int Pid;
        private int Cost;
        /**
         * Held as an int rather than a boolean, so any int value can be stored, not just two.
         */
        private int IsWin;
        /**
         * CreateTime and CreateTimeConvert are separate strings; neither is derived from the other
         * here, so each must be set on its own.
         */
        private String CreateTime;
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

        public int getIsWin() {
            return IsWin;
        }

        public void setIsWin(int IsWin) {
            this.IsWin = IsWin;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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
         * A nested type of its own: its fields match MyToysInfo.ModelsBean.ProductInfoBean, but
         * the two are distinct classes and one cannot be assigned to the other.
         */
        public static class ProductInfoBean {

            private int Pid;
            private int CategoryId;
            private String CategoryName;
            private String Name;
            /**
             * Cost and CostConvert are stored independently, so setting one leaves the other
             * unchanged.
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
             * The parameter is lowercase, so the bare name on the left refers to the field without
             * this.
             */
            public void setCostConvert(String costConvert) {
                CostConvert = costConvert;
            }

            /**
             * Under JavaBeans naming, isIsHot exposes a property called isHot, not hot.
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
        }
    }
}
