/*
 * Abstract base holding a raw, mutable styles map for subclasses.
 */
package com.kakao.vectormap.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class IStyleAdapter {
    public Map styles = new HashMap<>();
}
