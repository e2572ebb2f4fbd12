package com.zennonor.lisha.utils.luban;

import java.io.File;

/**
 *
 * 压缩监听
 */
public interface OnCompressListener {

    /**
     * Receives the start of a compression, its resulting file, or its failure.
     */
    void onStart();
    /**
     * 压缩成功
     *
     * @param file 压缩后的file
     */
    void onSuccess(File file);

    /**
     * 压缩失败
     *
     * @param e 异常
     */
    void onError(Throwable e);
}
