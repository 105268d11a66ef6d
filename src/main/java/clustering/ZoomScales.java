package clustering;

// Meters per tile and meters per pixel (512 px tiles) for zoom levels 0..21
public abstract class ZoomScales {
    public static final double[] zoomScales;
    public static final double[] tileScales;

    static {
        zoomScales = new double[22];
        tileScales = new double[22];
        for (int i = 0; i < zoomScales.length; i++) {
            // 4.007501668557849E7 is twice 20037508.342789244, the half extent used in GridIndex.
            // At zoom 1, s is about 20037508 m per tile, or about 39136 m per pixel.
            double s = (4.007501668557849E7 / (1 << i));
            zoomScales[i] = s;
            tileScales[i] = s / 512.0d;
        }
    }
}
