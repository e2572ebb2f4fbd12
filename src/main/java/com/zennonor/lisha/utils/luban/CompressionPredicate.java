package com.zennonor.lisha.utils.luban;

/**
 * 压缩筛选器，可筛除指定规则的路径
 */
public interface CompressionPredicate {

    /**
     * 压缩筛选器
     *
     * @param path 压缩的路径
     * @return boolean 是否压缩 true为压缩，false为不压缩
     */
    boolean apply(String path);
}
