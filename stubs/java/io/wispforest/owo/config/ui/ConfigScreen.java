/*
 * Stand-in for owo-lib (not served here): its config screen, only as the target of ConfigScreenMixin.
 * Closing it does nothing more here.
 */
package io.wispforest.owo.config.ui;

public class ConfigScreen {
    public void onClose() {
    }
}
