package com.zennonor.lisha.utils.luban;

import java.io.IOException;
import java.io.InputStream;

/**
 *  分离出输入流的来源
 */
public interface InputStreamProvider {
    /**
     * 输入流
     *
     * @return the input stream 返回输入流
     * @throws IOException 异常，如空文件等
     */
    InputStream open() throws IOException;

    /**
     *
     * @return the unique path of this stream 返回完整路径
     */
    String getPath();
}
