/*
 * Holds several strings and two booleans. It also holds a list of SignInsBean entries, each
 * carrying a Date string, and a list of SignInInfoAwardConfigBean entries, each pairing a Day
 * string with an int AwardCurrency. Accessors read and write fields directly; nothing links
 * TodaySignIn to the SignIns list or matches SignIns against the award days.
 */
package com.aldera.wwyyz.entity;

import java.util.List;

public class RechargeInfo {

    private String CultivationH5;
    /**
     * The accessors isGotNewCustomerBonus and setGotNewCustomerBonus drop the Is prefix, so a
     * JavaBeans reader sees a property named gotNewCustomerBonus while the field itself is
     * IsGotNewCustomerBonus.
     */
    private boolean IsGotNewCustomerBonus;
    private String RechargeH5;
    private String ContactQR;
    private String ContactPhone;
    private boolean TodaySignIn;
    /**
     * Both lists are null until set, not empty.
     */
    private List<SignInsBean> SignIns;
    private List<SignInInfoAwardConfigBean> SignInInfoAwardConfig;

    public String getCultivationH5() {
        return CultivationH5;
    }

    public void setCultivationH5(String cultivationH5) {
        CultivationH5 = cultivationH5;
    }

    public boolean isGotNewCustomerBonus() {
        return IsGotNewCustomerBonus;
    }

    public void setGotNewCustomerBonus(boolean gotNewCustomerBonus) {
        IsGotNewCustomerBonus = gotNewCustomerBonus;
    }

    public String getRechargeH5() {
        return RechargeH5;
    }

    public void setRechargeH5(String RechargeH5) {
        this.RechargeH5 = RechargeH5;
    }

    public String getContactQR() {
        return ContactQR;
    }

    public void setContactQR(String ContactQR) {
        this.ContactQR = ContactQR;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public boolean isTodaySignIn() {
        return TodaySignIn;
    }

    public void setTodaySignIn(boolean TodaySignIn) {
        this.TodaySignIn = TodaySignIn;
    }

    public List<SignInsBean> getSignIns() {
        return SignIns;
    }

    public void setSignIns(List<SignInsBean> SignIns) {
        this.SignIns = SignIns;
    }

    public List<SignInInfoAwardConfigBean> getSignInInfoAwardConfig() {
        return SignInInfoAwardConfig;
    }

    public void setSignInInfoAwardConfig(List<SignInInfoAwardConfigBean> SignInInfoAwardConfig) {
        this.SignInInfoAwardConfig = SignInInfoAwardConfig;
    }

    public static class SignInsBean {

        /**
         * Kept as a raw string; this class does not parse it.
         */
        private String Date;

        public String getDate() {
            return Date;
        }

        /**
         * The parameter is named like the field, so this. is needed for the value to reach it.
         */
        public void setDate(String Date) {
            this.Date = Date;
        }
    }

    public static class SignInInfoAwardConfigBean {

        /**
         * Day is a string while AwardCurrency is an int, and neither is checked.
         */
        private String Day;
        private int AwardCurrency;

        public String getDay() {
            return Day;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public int getAwardCurrency() {
            return AwardCurrency;
        }

        public void setAwardCurrency(int AwardCurrency) {
            this.AwardCurrency = AwardCurrency;
        }
    }
}
