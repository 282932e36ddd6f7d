package gamelib.api;

/**
 * Store channel the build is made for.
 */
public enum Channel {
    Default
}
