/*
 * Computes a forecast's lowest temperature, records it on the first hour and stores that hour on
 * the city.
 */
package com.dranoren.carsick.module.weather

import com.dranoren.carsick.data.bean.Hour24
import com.dranoren.carsick.data.bean.PcaCode

class MinTempCalculator(
    private val code: PcaCode,
) {
    /** 计算最低温度，存入首个小时数据的 maxTemp 并写入 PcaCode */
    fun calculate(hours: List<Hour24>?) {
        val firstHour = hours?.firstOrNull()
        // Unparsable temps count as 0: "12","x","9" gives 0, while "12","9" gives 9. Null or empty
        // input leaves both values null.
        val minV = hours?.minOfOrNull { it.temp.toIntOrNull() ?: 0 }
        firstHour?.maxTemp = minV.toString()
        code.mHour24.set(firstHour)
    }
}
