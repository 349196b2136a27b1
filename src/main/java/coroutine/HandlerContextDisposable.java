/*
 * Ties a Runnable to the handler of a coroutine handler context, so disposing the handle cancels
 * that runnable's pending post.
 */
package coroutine;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerContextDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable runnable;

    public HandlerContextDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.runnable = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        // Removes only the pending posts of this exact runnable; if it has already run, nothing
        // happens.
        this.handlerContext.handler.removeCallbacks(this.runnable);
    }
}
