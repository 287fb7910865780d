/*
 * One call that posts an invite code given as a parameter map and returns void.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IInputInvitation {
    void postInviteCode(Map<String, Object> param);
}
