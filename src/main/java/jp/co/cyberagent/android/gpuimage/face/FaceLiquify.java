package jp.co.cyberagent.android.gpuimage.face;

/**
 * One face-shaping entry of a sticker (read with Gson): the key point it moves (44, 46, 48 and 50
 * are the contour points, 52 the jaw) and how. A null field leaves that part as it is.
 */
public class FaceLiquify {
    private Integer point;
    /**
     * Direction of the push: the filter's positive-way flag for this point.
     */
    private Integer shaping;
    private Float radiusRatio;
    private Float level;
    private Float offsetVertical;
    private Float offsetHorizontal;

    public FaceLiquify() {
    }

    public FaceLiquify(Integer point) {
        this.point = point;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getShaping() {
        return shaping;
    }

    public Float getRadiusRatio() {
        return radiusRatio;
    }

    public Float getLevel() {
        return level;
    }

    public Float getOffsetVertical() {
        return offsetVertical;
    }

    public Float getOffsetHorizontal() {
        return offsetHorizontal;
    }
}
