/*
 * Renders list and combo box cells so that a StringFunction item shows the text from getName().
 * Any other value falls through to the default label rendering unchanged.
 */
package com.norrotor.example.stringmaster.gui.resources;

import com.norrotor.example.stringmaster.api.StringFunction;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each {@link StringFunction} of the function combo box by its display name.
 */
class StringFunctionRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (value instanceof StringFunction) {
            // The value is swapped before delegating, so the default selection and focus styling
            // still apply.
            value = ((StringFunction)value).getName();
        }
        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
}
