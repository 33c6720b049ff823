/*
 * Menu or toolbar action that opens the string console window and gives it focus, reusing the one
 * window instance that the window system or StringConsoleTopComponent supplies.
 */
package com.norrotor.example.stringmaster.gui.resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;

public class StringConsoleAction extends AbstractAction {

    public StringConsoleAction() {
        // The label comes from the package's resource bundle under the CTL_StringConsoleAction
        // key.
        super(NbBundle.getMessage(StringConsoleAction.class, "CTL_StringConsoleAction"));
        
        // Menus and toolbars show the window's icon.
        putValue(SMALL_ICON, new ImageIcon(Utilities.loadImage(StringConsoleTopComponent.ICON_PATH, true)));
    }
    
    public void actionPerformed(ActionEvent evt) {
        TopComponent win = StringConsoleTopComponent.findInstance();
        win.open();
        win.requestActive();
    }
    
}
