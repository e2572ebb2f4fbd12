/*
 * Generic page of results: a list of T items plus the page number, read-only.
 */
package com.zennonor.lisha.entity;

import java.util.List;

//分页列表
public class BaseListEntity<T> {
    private List<T> list;
    private int pageNo;

    public List<T> getList() { return list; }
    public int getPageNo() { return pageNo; }
}
