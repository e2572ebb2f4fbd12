/*
 * Callbacks a comments screen receives from its presenter; each has an empty default, so an
 * implementing view overrides only the results it handles.
 */
package com.zennonor.lisha.ui.goods.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.CommentEntity;

import java.util.List;

/**
 * 商品评论
 */
public interface ICommentsView extends BaseView {
    default void resultComments(List<CommentEntity> entities){

    }

    default void resultImagePath(List<String> imagePaths){

    }

    default void submitSuccess(){

    }

    default void likeSuccess(int position){

    }

    default void unLikeSuccess(int position){

    }

}
