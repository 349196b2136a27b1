/*
 * Adapts a Kotlin three-argument function to RxJava 2's Function3 so the tracking use cases can
 * combine three values; kind picks between the game and tournament helpers.
 */
package pch.apps.pchslots.mvp.model.use_cases.game;

import io.reactivex.functions.Function3;

public final class TrackCompleteFunc3 implements Function3 {
    public final int kind;
    public final kotlin.jvm.functions.Function3 function;

    /**
     * Takes the function first and kind second, the reverse of the one-argument adapters.
     */
    public TrackCompleteFunc3(kotlin.jvm.functions.Function3 function3, int i) {
        this.kind = i;
        this.function = function3;
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        // Kind 0 means game tracking; any other value means tournament tracking.
        return this.kind != 0 ? TrackTournamentCompleteUseCaseImpl.applyAdditionalDataLambda(this.function, first, second, third) : TrackGameCompleteUseCaseImpl.applyAdditionalDataLambda(this.function, first, second, third);
    }
}
