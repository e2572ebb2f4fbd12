/*
 * Holds one comment's data and the viewing user's like state, with helpers that read the like flag
 * and adjust the mutable like count.
 */
package com.zennonor.lisha.entity

data class CommentEntity(
  val content: String,
  val createTime: String,
  val headImg: String,
  val id: String,
  val images: List<String>,
  var likesCount: Int,
  val newUserLiked: Int,
  val nickname: String,
  val orderId: Int,
  val productId: Int,
  val rank: Int,
  val sharesCount: Int,
  val storeId: Int,
  val userId: Int,
  val visited: Int,
  val visitsCount: Int,
  var userThumbsFlag: Int //用户是否是点过赞的
) {
    /**
     * 该评论用户是否是点过赞的
     */
    fun commentIsLike(): Boolean {
        // Only the value 1 counts as liked.
        return userThumbsFlag == 1
    }


    fun addLikedCount() {
        likesCount++
    }

    fun subLikedCount() {
        // Decrements first, then clamps, so unliking at zero leaves 0, not -1.
        likesCount--
        if (likesCount < 0) {
            likesCount = 0
        }
    }
}
