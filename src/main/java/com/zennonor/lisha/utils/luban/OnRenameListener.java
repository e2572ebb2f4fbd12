package com.zennonor.lisha.utils.luban;

/**
 *  压缩文件重命名监听
 */
public interface OnRenameListener {

    /**
     * 压缩文件新的名字
     * @param filePath 路径
     * @return 文件名
     */
    String rename(String filePath);
}
