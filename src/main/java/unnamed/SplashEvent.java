package unnamed;

/**
 * Posted on the RxBus when the app is ready to leave the splash screen; BaseSplashActivity then
 * opens its launch intent.
 */
public final class SplashEvent {
}
