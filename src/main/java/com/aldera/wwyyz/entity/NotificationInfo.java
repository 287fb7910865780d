/*
 * Holds an int Interval and a list of ModelsBean entries, each an Avatar string and a Message
 * string; accessors read and write fields directly, and the list is null until set.
 */
package com.aldera.wwyyz.entity;

import java.util.List;

public class NotificationInfo {

    /**
     * Starts at 0 until set; the class puts no unit or range on it.
     */
    private int Interval;
    private List<ModelsBean> Models;

    public int getInterval() {
        return Interval;
    }

    public void setInterval(int Interval) {
        this.Interval = Interval;
    }

    public List<ModelsBean> getModels() {
        return Models;
    }

    public void setModels(List<ModelsBean> Models) {
        this.Models = Models;
    }

    public static class ModelsBean {

        private String Avatar;
        private String Message;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
