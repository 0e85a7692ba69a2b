/* Stand-in for VideoSpeed of CainCamera's video module (not published): the speed levels of VideoSpeedLevelBar, speed = play/cut speed. */
package speed;

public enum SpeedLevel {
    SPEED_L0(1f / 3f),
    SPEED_L1(0.5f),
    SPEED_L2(1f),
    SPEED_L3(2f),
    SPEED_L4(3f);

    public final float speed;

    SpeedLevel(float speed) {
        this.speed = speed;
    }
}
