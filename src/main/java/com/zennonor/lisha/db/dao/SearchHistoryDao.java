/*
 * Room queries over search history, each filtered by its type code.
 */
package com.zennonor.lisha.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.zennonor.lisha.db.table.SearchHistoryTable;

import java.util.List;

@Dao
public interface SearchHistoryDao extends BaseDao<SearchHistoryTable> {

    @Query("SELECT * FROM search_history WHERE type = :type ORDER BY id DESC")
    LiveData<List<SearchHistoryTable>> queryHistoryByType(int type);

    @Query("DELETE FROM search_history WHERE type = :type")
    void deleteByType(int type);
}
