/*
 * Holds a double Integral, an int ExchangeRate and a list of ExchangesBean pairs, each holding an
 * Integral and a Currency amount as doubles; accessors read and write fields directly.
 */
package com.aldera.wwyyz.entity;

import java.util.List;

public class ExchangeInfo {

    private double Integral;
    private List<ExchangesBean> Exchanges;
    /**
     * Stored as an int while the amounts are doubles; it is 0 until set.
     */
    private int ExchangeRate;

    public double getIntegral() {
        return Integral;
    }

    public void setIntegral(double Integral) {
        this.Integral = Integral;
    }

    public List<ExchangesBean> getExchanges() {
        return Exchanges;
    }

    public void setExchanges(List<ExchangesBean> Exchanges) {
        this.Exchanges = Exchanges;
    }

    public int getExchangeRate() {
        return ExchangeRate;
    }

    /**
     * The parameter is lowercase, so the bare field name on the left is assigned without this.
     */
    public void setExchangeRate(int exchangeRate) {
        ExchangeRate = exchangeRate;
    }

    public static class ExchangesBean {

        private double Integral;
        private double Currency;

        public double getIntegral() {
            return Integral;
        }

        public void setIntegral(double Integral) {
            this.Integral = Integral;
        }

        public double getCurrency() {
            return Currency;
        }

        public void setCurrency(double Currency) {
            this.Currency = Currency;
        }
    }
}
