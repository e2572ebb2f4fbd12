/*
 * Room row for one remembered search term under a type code, also exposed through OptionInterface
 * as an id and text pair.
 */
package com.zennonor.lisha.db.table;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zennonor.lisha.ainterface.OptionInterface;

/**
 * 搜索历史；type 1 地址搜索，2 商品搜索。同一 type 下同一词只留最新一条
 */
@Entity(tableName = "search_history", indices = {@Index(value = {"value", "type"}, unique = true)})
public class SearchHistoryTable implements OptionInterface {
    // Stays 0 until insert; Room treats 0 as unset and assigns the next id.
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String value;
    public int type;

    public SearchHistoryTable(String value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public String getTargetId() {
        // Before the row is inserted this returns "0".
        return String.valueOf(id);
    }

    @Override
    public String getTargetValue() {
        return value;
    }
}
