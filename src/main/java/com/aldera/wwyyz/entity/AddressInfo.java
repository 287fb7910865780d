/*
 * Holds one ArrayList of ProvinceBean items; the getter returns the very list the setter stored,
 * which is null until set.
 */
package com.aldera.wwyyz.entity;

import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;

public class AddressInfo {

    private ArrayList<ProvinceBean> Models;

    public ArrayList<ProvinceBean> getModels() {
        return Models;
    }

    public void setModels(ArrayList<ProvinceBean> models) {
        Models = models;
    }
}
