/*
 * Two void password-recovery calls, a code request and the recovery itself, each taking a map.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IForgetPsw {
    void findPswCode(Map<String, Object> param);

    void findPsw(Map<String, Object> param);
}
