/*
 * Lets the user choose an address by panning a Baidu map and returns it to the calling activity.
 * The map opens on MainActivity.lastLocation, and each finished pan sends the map centre to a
 * GeoCoder. Its asynchronous reply fills the address views and the four public strings. Submit
 * copies those strings into the result intent with result code 1. The map view and geocoder follow
 * the activity lifecycle and are released in onDestroy.
 */
package briroza.xinglian.ui.home.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import briroza.xinglian.R;
import briroza.xinglian.ui.root.MainActivity;

/**
 * 类描述：百度地图.
 */
public class BaiDuMapActivity extends AppCompatActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    /**
     * Taken from the bound map view in onCreate; null until then.
     */
    BaiduMap mBaiduMap = null;
    GeoCoder mSearch = null;
    /**
     * Start empty, so submitting before any successful lookup returns four empty strings.
     */
    public String province = "", city = "", district = "", detail = "";

    @Bind(R.id.order_back)
    LinearLayout orderBack;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.address_message)
    TextView addressMessage;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        mBaiduMap = bmapView.getMap();
        // Fixes the starting zoom level at 15 before any location is applied.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build());
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setMyLocationEnabled(true);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Reads MainActivity.lastLocation directly, so it must be set before this screen opens.
        // Accuracy 100 and direction 90 are fixed values, not measured ones.
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(100)
                .direction(90)
                .latitude(MainActivity.lastLocation.getLatitude())
                .longitude(MainActivity.lastLocation.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locationData);
        mBaiduMap.setMyLocationEnabled(true);
        LatLng latLng = new LatLng(MainActivity.lastLocation.getLatitude(), MainActivity.lastLocation.getLongitude());
        // The first lookup, so the address shows before the user pans.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before super.onPause, mirroring onResume, where it resumes after
        // super.onResume.
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder and then the map before the activity itself is torn down.
        mSearch.destroy();
        bmapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // A placeholder that stays until the reverse lookup for the new centre returns or fails.
        addressMessage.setText("正在获取地址信息...");
    }

    @Override
    public void onMapStatusChange(final MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(final MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        // mapStatus.target is the map centre when the pan ends; each finished pan starts one
        // lookup, and its reply arrives in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On a null or failed result, only the message changes. The province, city, district and
        // detail from the last good lookup stay, so submit still returns them.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            addressMessage.setText("抱歉，未能找到结果");
            return;
        }
        //获取地图中心点的地址
        mBaiduMap.clear();
        // Moves the map centre onto the point the geocoder returned.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
        province = reverseGeoCodeResult.getAddressDetail().province;
        city = reverseGeoCodeResult.getAddressDetail().city;
        district = reverseGeoCodeResult.getAddressDetail().district;
        // Street and number are joined with no separator, e.g. street "Main Rd" and number "12"
        // give "Main Rd12".
        detail = reverseGeoCodeResult.getAddressDetail().street + reverseGeoCodeResult.getAddressDetail().streetNumber;
        address.setText(reverseGeoCodeResult.getAddress());
        addressMessage.setText("[当前]" + reverseGeoCodeResult.getSematicDescription());
    }

    @OnClick({R.id.order_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                onBackPressed();
                break;
            case R.id.submit:
                // The extras are written into the intent that launched this activity, and that
                // same intent is handed back as the result.
                getIntent().putExtra("province",province);
                getIntent().putExtra("city",city);
                getIntent().putExtra("district",district);
                getIntent().putExtra("detail",detail);
                // The caller sees result code 1 rather than RESULT_OK, so its onActivityResult
                // must check for 1.
                setResult(1,getIntent());
                finish();
                break;
        }
    }
}
