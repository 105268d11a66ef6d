package com.kakao.vectormap.internal;

/**
 * Base of the shapes an IShapeContainer holds. The container only switches their layer visibility.
 */
public abstract class IShape {
    public abstract void setLayerVisible(boolean visible);
}
