/*
 * Data a banner page needs: identifiers, type, link target and image path.
 */
package com.zennonor.lisha.widget.bannerview;

public interface ViewPageActionInterface {

    String getIId();

    String getIAppId();

    int getIType();

    String getILink();

    String getImageUrl();

}
