/*
 * Template for animation builders: subclasses fill in context and soundPlayer and set initialized,
 * and build() calls createAnimation only when that flag is true, otherwise it throws
 * AnimationNotInitializedException.
 */
package pch.apps.pchslots.ui.animation;

import android.content.Context;

import pch.apps.libraries.ui.widgets.sound.SoundPlayer;

/**
 * Parent builder for all animations.
 * It checks that the builder was initialized before building
 **/

public abstract class AnimationBuilder {

    public Context  context;
    public SoundPlayer soundPlayer;
    public boolean initialized = false;

    public abstract  Animation    createAnimation();

    public final Animation build() throws AnimationNotInitializedException{
        if(initialized){
            return createAnimation();
        }else{
            throw new AnimationNotInitializedException();
        }
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing builder instance.
     */
    public class AnimationNotInitializedException extends  RuntimeException{
        public AnimationNotInitializedException(){
            super("Please make sure to call init method before building the instance!");
        }
    }

}
