package com.kakao.vectormap.graphics.gl;

/**
 * EGL surface and context events, reported by the EGL factories.
 */
public interface IEglLifeCycleCallback {
    void eglSurfaceCreated();

    void eglSurfaceDestroyed();

    void eglContextDestroyed();
}
