/*
 * Supplies ten static suspend-style bodies that ignore every argument, receiver and continuation
 * included, and return Unit directly instead of a suspension marker, so a caller sees each one as
 * already finished.
 */
package fullscreen;

import com.draratix.android.sdk.fullscreen.i0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Default implementations that do nothing and complete immediately.
public final class FullscreenStubs {
    /**
     * Returns Unit for any int, even with a null receiver, since nothing is dereferenced.
     */
    public static Object noOpIntEvent(i0_2 receiver, int i, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Both strings may be null, because none of the three values is read.
     */
    public static Object noOpStringIntStringEvent(i0_2 receiver, String text, int i, String extra, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object noOpEvent(i0_2 receiver, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object noOpSecondIntEvent(i0_2 receiver, int i, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object noOpStringEvent(i0_2 receiver, String text, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object noOpSecondEvent(i0_2 receiver, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The flag is ignored, so true and false give the same Unit result.
     */
    public static Object noOpBooleanEvent(i0_2 receiver, boolean flag, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object noOpThirdEvent(i0_2 receiver, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object noOpSecondBooleanEvent(i0_2 receiver, boolean flag, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The continuation is never resumed; returning Unit is what reports completion.
     */
    public static Object noOpFourthEvent(i0_2 receiver, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
