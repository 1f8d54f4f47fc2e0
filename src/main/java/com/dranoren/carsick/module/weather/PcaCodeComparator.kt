/*
 * Sorts by !isLocal, where false comes first, so located cities lead; ties are broken by code.
 */
package com.dranoren.carsick.module.weather

import com.dranoren.carsick.data.bean.PcaCode

/** Located cities first, then by adcode. */
class PcaCodeComparator<T : PcaCode> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValuesBy(a, b, { !it.isLocal }, { it.code })
}
