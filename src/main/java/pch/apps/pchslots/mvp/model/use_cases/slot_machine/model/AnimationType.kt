/*
 * Pairs an animation kind with an integer value and maps the kind to an index.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

class AnimationType(val animationType: AnimationTypes, val value: Int) {
    /**
     * The index ignores declaration order: EPIC, declared last, gives 1.
     */
    val animationBaseOnType
        get() = when (animationType) {
            AnimationTypes.GREAT -> 0
            AnimationTypes.AWESOME -> 2
            AnimationTypes.BIG -> 3
            AnimationTypes.EPIC -> 1
        }

    enum class AnimationTypes {
        GREAT, AWESOME, BIG, EPIC
    }
}
