// Stand-in for the Tencent LBS place search web service: asks the stub server, which searches the places in its data file.
/*
 * Stub server contract (base = api.url in assets/app.properties, default http://127.0.0.1:8686/):
 *   POST {base}place/search   Content-Type: application/json   body {"keyword":"<text>","region":"<city name>"}
 *   ("region" is left out when the app has no city) ->
 *   {"state":0,"data":[{"title":"..","address":"..","province":"..","city":"..","lat":22.54,"lng":114.05}]}
 * The state goes to the listener's onSuccess as its status; a failed request goes to onFailure. Both on the main thread.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import stubs.StubServer;

public class TencentSearch {
    private final Context context;

    public TencentSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject().put("keyword", param.keyword)
                        .putOpt("region", param.region == null ? null : param.region.city);
                JSONObject r = StubServer.post(context, "place/search", body);
                SearchResultObject result = new SearchResultObject();
                JSONArray a = r.optJSONArray("data");
                for (int i = 0; a != null && i < a.length(); i++) {
                    JSONObject p = a.getJSONObject(i);
                    SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
                    d.title = p.optString("title");
                    d.address = p.optString("address");
                    d.ad_info = new SearchResultObject.AdInfo();
                    d.ad_info.province = p.optString("province");
                    d.ad_info.city = p.optString("city");
                    d.latLng = new LatLng(p.getDouble("lat"), p.getDouble("lng"));
                    result.data.add(d);
                }
                int state = r.getInt("state");
                main.post(() -> listener.onSuccess(state, result));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(-1, e.toString(), e));
            }
        }).start();
    }
}
