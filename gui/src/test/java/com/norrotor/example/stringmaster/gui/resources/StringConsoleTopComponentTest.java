/*
 * Tests the string console through its private Swing fields, which are read by reflection. The
 * first test checks that each listed function appears under its display name and gives the
 * expected output for a fixed input. The second checks that Java serialization of the console
 * yields back the same instance.
 */
package com.norrotor.example.stringmaster.gui.resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.Test;

import static org.junit.Assert.*;

public class StringConsoleTopComponentTest {

    @Test
    public void invokesEachRegisteredFunctionByItsName() throws Exception {
        StringConsoleTopComponent console = StringConsoleTopComponent.getDefault();
        JComboBox combo = (JComboBox)field(console, "functionCombo");
        JTextArea output = (JTextArea)field(console, "outputTextArea");
        JButton invoke = (JButton)field(console, "invokeButton");
        ((JTextArea)field(console, "inputTextArea")).setText("hello world");
        // "hello world" has 11 characters, so Length must print 11.
        Map<String, String> expected = Map.of("Upper Case", "HELLO WORLD", "Length", "11");

        assertEquals(expected.size(), combo.getItemCount());
        for (int i = 0; i < combo.getItemCount(); i++) {
            // The name comes from the combo's own renderer, so the expected map is keyed by what a
            // user sees. An unexpected name gives a null expectation and fails.
            JLabel shown = (JLabel)combo.getRenderer().getListCellRendererComponent(new JList(), combo.getItemAt(i), i, false, false);
            combo.setSelectedIndex(i);
            invoke.doClick();
            assertEquals(shown.getText(), expected.get(shown.getText()), output.getText());
        }
    }

    @Test
    public void deserializesToTheSameConsole() throws Exception {
        StringConsoleTopComponent console = StringConsoleTopComponent.getDefault();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(console);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // readObject must return the existing singleton, not a copy.
            assertSame(console, in.readObject());
        }
    }

    /**
     * Only fields declared on the owner's own class are found, not inherited ones.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
