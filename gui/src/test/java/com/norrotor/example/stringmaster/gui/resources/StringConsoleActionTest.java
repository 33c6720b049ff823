/*
 * Tests the action that opens the string console. It checks the action's name and icon, that
 * repeated invocations reuse one console instance, and that building the console with no
 * StringFunction available fails with an IllegalStateException.
 */
package com.norrotor.example.stringmaster.gui.resources;

import java.lang.reflect.Field;

import javax.swing.Action;

import org.junit.Test;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

import static org.junit.Assert.*;

public class StringConsoleActionTest {

    @Test
    public void opensOneAndTheSameConsole() {
        StringConsoleAction action = new StringConsoleAction();
        assertEquals("String Console", action.getValue(Action.NAME));
        assertNotNull(action.getValue(Action.SMALL_ICON));

        action.actionPerformed(null);
        TopComponent first = StringConsoleTopComponent.findInstance();
        action.actionPerformed(null);
        // assertSame compares identity, so a second console built by the second call fails here.
        assertSame(first, StringConsoleTopComponent.findInstance());
    }

    @Test
    public void refusesToOpenWithoutFunctions() throws Exception {
        // forget the singleton that another test may have made, so the console is built anew
        Field instance = StringConsoleTopComponent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the owner object.
        instance.set(null, null);
        try {
            // Lookups.executeWith runs the call with Lookup.EMPTY as the default lookup, so no
            // StringFunction can be found.
            Lookups.executeWith(Lookup.EMPTY, () -> StringConsoleTopComponent.getDefault());
            fail("the console opened with no StringFunction");
        } catch (IllegalStateException e) {
            assertEquals("No StringFunctions Available!!!", e.getMessage());
        }
    }
}
