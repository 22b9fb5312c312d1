/*
 * Callback for showing or hiding a given toolbar on request.
 */
package app.ui.actions;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarVisibilityListener {
    void setVisible(Toolbar toolbar, boolean visible);
}
