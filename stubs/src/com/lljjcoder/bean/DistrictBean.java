// Stand-in for the city picker library's beans: a district.
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    @Override
    public String toString() {
        return name;
    }
}
