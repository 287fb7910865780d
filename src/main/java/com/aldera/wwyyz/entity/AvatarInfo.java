/*
 * Holds a single Url string, which is null until setUrl stores one.
 */
package com.aldera.wwyyz.entity;

public class AvatarInfo {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        // The parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and Url would stay null.
        this.Url = Url;
    }

}
