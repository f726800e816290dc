/*
 * Formats a double to exactly two decimals, rounding half up; going through String.valueOf keeps
 * the decimal form, so 2.675 becomes 2.68, not 2.67.
 */
package com.quarevio.txb.toolutils;

import java.math.BigDecimal;

/**
 * 数字格式: 保留两位小数 (四舍五入)
 */
public class DoubleTool {

    public static String FormatDoubleNumber(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
