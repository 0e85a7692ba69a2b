package crop;

/**
 * A crop ratio of width to height, such as 4:3.
 */
public class BaseAspectRatio {
    public final int width;
    public final int height;

    public BaseAspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
