// Stand-in for the map vendor's location SDK (a device and positioning service, not rebuilt):
// a fix from Android's LocationManager with the address of its nearest entry in regions.csv.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private String adcode = "";
    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    /** 0 for a fix; 12 when no position can be had (location off). */
    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setAddress(String province, String city, String district, String adcode) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
    }
}
