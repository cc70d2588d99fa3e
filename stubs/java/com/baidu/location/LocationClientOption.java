// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption.
package com.baidu.location;

/**
 * The coordinate type, the address type and the priority are taken and not used: fixes keep the
 * platform's coordinates, come without an address, and both GPS and network are asked.
 */
public class LocationClientOption {

    /** Below 1000 ms one fix per start or requestLocation, otherwise one every scanSpan ms. */
    int scanSpan;
    /** When set, requestLocation waits for a fresh fix instead of answering with the last known one. */
    boolean disableCache;

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setPriority(int priority) {
    }

    public void disableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }
}
