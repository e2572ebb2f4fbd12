/*
 * Holds the single unionId value returned in a bind reply.
 */
package com.zennonor.lisha.entity;

public class WxBindEntity {
    private String unionId;

    public String getUnionId() { return unionId; }
}
