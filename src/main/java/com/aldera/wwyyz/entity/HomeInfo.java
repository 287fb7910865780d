package com.aldera.wwyyz.entity;

import java.util.List;

/**
 * The home page: banner pages and product categories, one tab each.
 */
public class HomeInfo {
    /**
     * The names match JSON keys as Gson reads them. A key the answer lacks leaves its list null.
     */
    private List<BannersBean> Banners;
    private List<CategorysBean> Categorys;

    public List<BannersBean> getBanners() {
        return Banners;
    }

    public List<CategorysBean> getCategorys() {
        return Categorys;
    }

    /**
     * Type 0 opens an app screen named by Url ("invite": the invitation); any other type opens Url
     * as a web page titled Title.
     */
    public static class BannersBean {
        private int Type;
        private String Url;
        private String Title;
        private String ImgUrl;

        public int getType() {
            return Type;
        }

        public String getUrl() {
            return Url;
        }

        public String getTitle() {
            return Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }
    }

    /**
     * Each category is one tab. Its CategoryId is sent with every product page request of that
     * tab's CommonFragment.
     */
    public static class CategorysBean {
        private int CategoryId;
        private String CategoryName;

        public int getCategoryId() {
            return CategoryId;
        }

        public String getCategoryName() {
            return CategoryName;
        }
    }
}
