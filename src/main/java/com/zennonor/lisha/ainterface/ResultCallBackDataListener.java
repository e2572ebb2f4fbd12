/*
 * Callback that delivers a list of CommentEntity results.
 */
package com.zennonor.lisha.ainterface;

import com.zennonor.lisha.entity.CommentEntity;

import java.util.List;

public interface ResultCallBackDataListener {
    void resultCallBack(List<CommentEntity> data);
}
