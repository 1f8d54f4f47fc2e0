/*
 * Base type for c; each instance gets two distinct Object fields, a and b, and its method a takes
 * an a_3 settings holder.
 */
package com.amap.api.col.s;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class b_2 {

    public final Object a;
    public final Object b;


    /**
     * Accepts any number of domain strings, including none; null entries are skipped.
     */
    public b_2(String... domains) {
        LinkedHashMap<String, Object> cache = new LinkedHashMap<>();
        a = new Object();
        new LinkedHashMap<>();
        b = new Object();
        ArrayList<String> domainList = new ArrayList<>();
        System.currentTimeMillis();
        cache.clear();
        domainList.clear();
        for (String d : domains) {
            if (d != null) {
                domainList.add(d);
            }
        }
    }


    public void a(a_2.a_3 s) {
        long ttl = s.b;
    }

}
