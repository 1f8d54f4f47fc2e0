/*
 * The ids must stay distinct, since setVariable tells item from listener by the id alone.
 */
package com.dranoren.carsick;

/** The binding variable ids that the adapters hand to the row bindings (as data binding generates). */
public final class BR {
    public static final int item = 1;
    public static final int listener = 10;
}
