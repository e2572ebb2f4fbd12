// Stand-in for the Tencent LBS place search parameters: a keyword within a city.
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public final String keyword;
    public final Region region;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public static class Region {
        public String city;

        public Region poi(String city) {
            this.city = city;
            return this;
        }
    }
}
