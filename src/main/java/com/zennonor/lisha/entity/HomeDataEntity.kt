package com.zennonor.lisha.entity

/**
 * @param banners 轮播图
 * @param popunAdvert 首页弹窗广告
 * @param categories 二级分类
 * @param limitTimeActive 限时活动
 */
data class HomeDataEntity(
    var banners: List<BannersEntity>,
    var popunAdvert: BannersEntity,
    var categories: List<CategoriesTypeEntity>,
    var limitTimeActive: List<LimitTimeBuyEntity>
)
