/*
 * Final b_2 subclass passing its domains to b_2's constructor and overriding a.
 */
package com.amap.api.col.s;

public final class c extends b_2 {


    public c(String... domains) {
        super(domains);
    }

    @Override
    public final void a(a_2.a_3 s) {
        long ttl = s.b;
    }

}
