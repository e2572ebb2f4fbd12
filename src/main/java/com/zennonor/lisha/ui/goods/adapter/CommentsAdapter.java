/*
 * Binds one row of a comments list: avatar, name, text, time, like count, star rating, and a like
 * button. It also fills a strip of up to three image thumbnails. Likes and image taps are reported
 * to one optional OnSelectPositionListener set from outside. Clicks resolve the adapter position
 * when they happen, not when the row is bound.
 */
package com.zennonor.lisha.ui.goods.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnSelectPositionListener;
import com.zennonor.lisha.entity.CommentEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import java.util.List;

public class CommentsAdapter extends CommonAdapter<CommentEntity> {

    /**
     * Receives both like taps and image taps. While unset, both kinds of click do nothing.
     */
    private OnSelectPositionListener mOnSelectPositionListener;
    /**
     * Created once in the constructor and reused to inflate thumbnail views on every bind.
     */
    private LayoutInflater layoutInflater;

    public CommentsAdapter(Context context, List<CommentEntity> datas) {
        super(context, R.layout.item_comments_layout, datas);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(CommViewHolder holder, CommentEntity commentEntity) {
        GlideUtil.getInstance().loadCircularHead((ImageView) holder.getView(R.id.ivUserIcon),
                UrlBase.getImageUrl(commentEntity.getHeadImg()));

        holder.setText(R.id.tvUserName, commentEntity.getNickname());
        holder.setText(R.id.tvContent, commentEntity.getContent());
        holder.setText(R.id.tvCreateTime, commentEntity.getCreateTime());
        holder.setText(R.id.tvCommentInfo,
                mContext.getString(R.string.string_comment_info2, commentEntity.getLikesCount()));

        ImageView ivLike = holder.getView(R.id.ivLike);
        ivLike.setOnClickListener(v -> {
            if (mOnSelectPositionListener != null) {
                // getPosition(holder) is read at click time, so the reported index stays correct
                // after the list shifts.
                mOnSelectPositionListener.onLike(commentEntity.getId(), getPosition(holder));
            }
        });
        // An already-liked comment shows the filled icon and has its button disabled, so onLike
        // can only fire for comments not yet liked. Enabling it in the else branch matters because
        // rows are recycled.
        if (commentEntity.commentIsLike()) {
            ivLike.setEnabled(false);
            ivLike.setImageResource(R.drawable.ic_like_fill);
        } else {
            ivLike.setEnabled(true);
            ivLike.setImageResource(R.drawable.ic_like);
        }


        //图片处理
        LinearLayout llImages = holder.getView(R.id.llImagesRoot);
        List<String> images = commentEntity.getImages();
        if (images != null && !images.isEmpty()) {
            llImages.setVisibility(View.VISIBLE);
            // Recycled rows still hold the previous comment's thumbnails, so the container is
            // emptied before rebuilding.
            llImages.removeAllViews();
            for (int i = 0; i < images.size(); i++) {
                // Stops after indices 0, 1 and 2, so at most three thumbnails are shown whatever
                // the list size.
                if (i > 2) {
                    break;
                }
                String imageUrl = images.get(i);
                ImageView imageView = (ImageView) layoutInflater
                        .inflate(R.layout.item_image_104_layout, llImages, false);
                // Copied into a final local so each click lambda keeps its own index. The listener
                // gets that index plus the full image list, including images not shown.
                final int index = i;
                imageView.setOnClickListener(v -> {
                    if (mOnSelectPositionListener != null) {
                        mOnSelectPositionListener.onSelectPosition(index, images);
                    }
                });

                GlideUtil.getInstance().loadItemRoundImage(imageView, UrlBase.getImageUrl(imageUrl));
                llImages.addView(imageView);
            }
            // The vertical "查看更多" label is added whenever there are three or more images. Example:
            // 5 images give 3 thumbnails plus the label; 2 images give 2 thumbnails and no label.
            if (images.size()>=3){
                TextView textView=new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.color777777));
                textView.setText("查\n看\n更\n多");
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity= Gravity.CENTER_VERTICAL;
                layoutParams.leftMargin=ScreenUtil.dp2px(mContext,8.0F);
                textView.setLayoutParams(layoutParams);
                llImages.addView(textView);
            }
        } else {
            // With no images the strip is hidden entirely, so a recycled row does not keep an old
            // comment's thumbnails.
            llImages.setVisibility(View.GONE);
        }

        RatingBar ratingBarUserSource = holder.getView(R.id.ratingBarUserSource);
        ratingBarUserSource.setRating(commentEntity.getRank());
    }

    public void setOnSelectPositionListener(OnSelectPositionListener mOnSelectPositionListener) {
        this.mOnSelectPositionListener = mOnSelectPositionListener;
    }
}
