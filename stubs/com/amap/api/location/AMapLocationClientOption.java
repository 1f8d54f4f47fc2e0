// Stand-in for the map vendor's location SDK: how often fixes come (ms) and whether they carry an
// address.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean needAddress = true;
    private long interval = 2000;

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
