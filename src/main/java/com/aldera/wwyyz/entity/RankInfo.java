package com.aldera.wwyyz.entity;

import java.util.List;

/**
 * A rank list, best first. Count is what the list ranks by: wins, coins spent or sign-in days.
 */
public class RankInfo {
    private List<ModelsBean> Models;

    public List<ModelsBean> getModels() {
        return Models;
    }

    public static class ModelsBean {
        private String NickName;
        private String Avatar;
        /**
         * Count fills the %d of the list's figure format. Because it is an int, the format must
         * use an integer conversion.
         */
        private int Count;

        public String getNickName() {
            return NickName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public int getCount() {
            return Count;
        }
    }
}
