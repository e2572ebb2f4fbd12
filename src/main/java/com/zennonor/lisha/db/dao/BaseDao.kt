package com.zennonor.lisha.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

//以下是扩充方法
@Dao
interface BaseDao<T> {
    //使用 @Insert 注解声明一个 “SQL 插入数据方法” ，并将值使用事务插入到数据表里面
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: T)
    //使用 @Insert 注解，并声明参数为一个 list 集合，可以将值的列表插入到数据表中
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: MutableList<T>)
    //使用 @Update 注解，可以将这个值更新到数据表中
    @Update
    fun update(element: T)
    //使用 @Delete 注解可以将声明的值删除
    @Delete
    fun delete(element: T)

    /**
     * Rows are matched by primary key; elements with no matching row are skipped.
     */
    @Delete
    fun deleteList(elements: MutableList<T>)
}
