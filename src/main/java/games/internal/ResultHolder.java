/*
 * Keeps the options screen reference given at construction.
 */
package games.internal;

public final class ResultHolder extends HolderBase {
    public final OptionsScreen holder;

    public ResultHolder(OptionsScreen optionsScreen) {
        this.holder = optionsScreen;
    }
}
