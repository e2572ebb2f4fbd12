/*
 * Room row in the categories table keyed by id, also Parcelable for passing between components.
 */
package com.zennonor.lisha.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "categories")
data class CategoriesTypeEntity(@PrimaryKey  var id:String,var name:String,var icon:String) : Parcelable
