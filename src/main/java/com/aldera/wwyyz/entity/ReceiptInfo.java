package com.aldera.wwyyz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class ReceiptInfo {
    private List<ModelsBean> Models;

    public List<ModelsBean> getModels() {
        return Models;
    }

    /**
     * One address; Address is the street address within Province, City and District. Freight is
     * the postage in coins for a shipment below the free-shipping count.
     */
    public static class ModelsBean implements Serializable {
        private int DeliveryId;
        private String Consignee;
        private String Phone;
        private String Province;
        private String City;
        private String District;
        private String Address;
        /**
         * The postage is a double, so it can hold a fraction of a coin.
         */
        private double Freight;

        public int getDeliveryId() {
            return DeliveryId;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getPhone() {
            return Phone;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getDistrict() {
            return District;
        }

        public String getAddress() {
            return Address;
        }

        public double getFreight() {
            return Freight;
        }
    }
}
