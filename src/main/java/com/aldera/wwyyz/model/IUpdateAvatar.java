/*
 * A single avatar update that takes a File rather than a parameter map.
 */
package com.aldera.wwyyz.model;

import java.io.File;

public interface IUpdateAvatar {
    void updateAvatar(File file);
}
