/*
 * Abstract callback; subclasses implement exitGame to handle leaving the game.
 */
package com.dralato.release.inter;

public abstract class OnKeyPress {
    public abstract void exitGame();
}
