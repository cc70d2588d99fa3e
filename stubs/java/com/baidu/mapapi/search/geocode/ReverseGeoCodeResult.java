// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeResult, filled from an android.location.Address.
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
    }

    private final LatLng location;
    private final AddressComponent detail = new AddressComponent();
    private String address = "";
    private String sematicDescription = "";

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
    }

    /** A part the platform leaves out is empty, as in the SDK's answers. */
    void fill(Address found) {
        detail.province = text(found.getAdminArea());
        detail.city = text(found.getLocality() != null ? found.getLocality() : found.getSubAdminArea());
        detail.district = text(found.getSubLocality());
        detail.street = text(found.getThoroughfare());
        detail.streetNumber = text(found.getSubThoroughfare());
        // The SDK composes its own address text; here it is the platform geocoder's first address
        // line, in that geocoder's format and language.
        address = found.getMaxAddressLineIndex() >= 0 ? text(found.getAddressLine(0))
                : detail.province + detail.city + detail.district + detail.street + detail.streetNumber;
        sematicDescription = text(found.getFeatureName());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** The position that was looked up. */
    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return detail;
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }
}
