package com.aldera.wwyyz.entity;

import java.util.List;

/**
 * One page of the points history, with the points balance.
 */
public class IntegralInfo {
    /**
     * This is the balance. Each model's Integral is the size of one change, and its Direct gives
     * the direction.
     */
    private int Integral;
    /**
     * When false, this page is the last one.
     */
    private boolean HasNextPage;
    private List<ModelsBean> Models;

    public int getIntegral() {
        return Integral;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<ModelsBean> getModels() {
        return Models;
    }

    /**
     * One change of points; Direct is 1 for points gained and -1 for points spent.
     */
    public static class ModelsBean {
        private String Remark;
        private String CreatedTime;
        private int Direct;
        private int Integral;

        public String getRemark() {
            return Remark;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public int getDirect() {
            return Direct;
        }

        public int getIntegral() {
            return Integral;
        }
    }
}
