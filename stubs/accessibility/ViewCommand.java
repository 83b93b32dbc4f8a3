package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

// Stands in for androidx.core's AccessibilityViewCommand under another name: the same interface.
public interface ViewCommand extends AccessibilityViewCommand {
}
