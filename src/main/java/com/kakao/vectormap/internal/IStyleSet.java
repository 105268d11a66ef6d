/*
 * Abstract base carrying integer style flags that start at zero.
 */
package com.kakao.vectormap.internal;

public abstract class IStyleSet {
    public int styleFlags = 0;
}
