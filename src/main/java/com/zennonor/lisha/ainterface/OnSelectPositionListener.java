/*
 * Listener for choosing a position with its strings, and for liking or unliking an id with a
 * collect count.
 */
package com.zennonor.lisha.ainterface;

import java.util.List;

public interface OnSelectPositionListener {
    void onSelectPosition(int position, List<String> stringList);

    void onLike(String id,int collectNum);

    void unOnLike(String id,int collectNum);
}
