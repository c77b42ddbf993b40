// Stand-in for QMUI's dialog action (served only as QMUI 2.x, an AndroidX build): only what the app calls.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
