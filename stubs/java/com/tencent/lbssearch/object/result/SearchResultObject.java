// Stand-in for the Tencent LBS place search result.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObject {
    public List<SearchResultData> data = new ArrayList<>();

    public static class SearchResultData {
        public String title;
        public String address;
        public AdInfo ad_info;
        public LatLng latLng;
    }

    public static class AdInfo {
        public String province;
        public String city;
    }
}
