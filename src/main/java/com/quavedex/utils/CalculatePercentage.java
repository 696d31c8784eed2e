/*
 * Integer percentage of value1 over value2, truncated: 1 and 3 give 33, and equal values give 100.
 */
package com.quavedex.utils;

public class CalculatePercentage {
    public static int getPercentage(int value1,int value2){
        if(value1 == value2){
            return 100;
        }
        else{
            return value1 * 100/value2;
        }

    }
}
