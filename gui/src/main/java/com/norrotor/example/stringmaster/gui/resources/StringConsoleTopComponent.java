/*
 * Window that lets a user pick a text function found through the global Lookup, type input, and
 * see that function's result. The constructor builds the Swing layout, refills the combo box with
 * every StringFunction registered in Lookup.getDefault(), and wires the button to call invoke on
 * the selected one. One shared instance lives in a static field: findInstance asks the
 * WindowManager first and falls back to getDefault, which creates the window lazily. Serialization
 * writes a ResolvableHelper whose readResolve also returns getDefault, so a restored window
 * resolves to that same instance.
 */
package com.norrotor.example.stringmaster.gui.resources;

import com.norrotor.example.stringmaster.api.StringFunction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.openide.ErrorManager;
import org.openide.awt.Mnemonics;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component that applies the selected string function to the input text.
 */
final class StringConsoleTopComponent extends TopComponent {

    /**
     * Lazily created shared window returned by getDefault, guarded by the class lock of the
     * synchronized static methods.
     */
    private static StringConsoleTopComponent instance;
    /** path to the icon used by the component and its open action */
    static final String ICON_PATH = "com/norrotor/example/stringmaster/gui/resources/stringmaster_window.gif";
    
    /**
     * ID under which the window system stores and finds this component; findInstance and
     * preferredID must agree on it.
     */
    private static final String PREFERRED_ID = "StringConsoleTopComponent";
    
    private JComboBox functionCombo;
    private JTextArea inputTextArea;
    private JButton invokeButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea outputTextArea;
    
    private StringConsoleTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(StringConsoleTopComponent.class, "CTL_StringConsoleTopComponent"));
        setToolTipText(NbBundle.getMessage(StringConsoleTopComponent.class, "HINT_StringConsoleTopComponent"));
        setIcon(Utilities.loadImage(ICON_PATH, true));
        
        // Combo items are StringFunction objects rather than strings, so a custom renderer decides
        // how each one is shown.
        functionCombo.setRenderer( new StringFunctionRenderer());
        DefaultComboBoxModel model = (DefaultComboBoxModel)functionCombo.getModel();
        // Drops the placeholder strings that initComponents puts in the model, so only functions
        // found below remain.
        model.removeAllElements();
        
        // populate the combo box via the Lookup
        Lookup.Template tpl = new Lookup.Template(StringFunction.class);
        // Asks the default Lookup for every registered implementation of StringFunction.
        Lookup.Result result = Lookup.getDefault().lookup(tpl);
        Collection c = result.allInstances();
        for (Iterator i = c.iterator(); i.hasNext(); ) {
            StringFunction sf = (StringFunction)i.next();
            model.addElement(sf);
        }
                
        // With no functions the button has nothing to call, so construction stops here; because
        // the exception escapes the constructor, getDefault leaves instance null and its next call
        // tries again.
        if (model.getSize() == 0) {
            invokeButton.setEnabled(false);
            throw new IllegalStateException("No StringFunctions Available!!!");
        } 
        
        // Each click reads the whole input text, runs the function selected at that moment and
        // replaces the output text; DefaultComboBoxModel selects the first added element, so a
        // selection exists once the model is non-empty.
        invokeButton.addActionListener(new ActionListener() {            
            public void actionPerformed(ActionEvent e) {
                String input = inputTextArea.getText();
                StringFunction func = (StringFunction)functionCombo.getSelectedItem();
                String output = func.invoke(input);
                outputTextArea.setText(output);
            }
        });
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds a single column of rows: function label and combo, input label and area, the
        // button, then output label and area.
        jLabel1 = new JLabel();
        functionCombo = new JComboBox<>();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        inputTextArea = new JTextArea();
        jLabel3 = new JLabel();
        jScrollPane2 = new JScrollPane();
        outputTextArea = new JTextArea();
        invokeButton = new JButton();

        Mnemonics.setLocalizedText(jLabel1, "Function:");

        functionCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        Mnemonics.setLocalizedText(jLabel2, "Input:");

        inputTextArea.setColumns(20);
        inputTextArea.setRows(5);
        jScrollPane1.setViewportView(inputTextArea);

        Mnemonics.setLocalizedText(jLabel3, "Output:");

        outputTextArea.setColumns(20);
        outputTextArea.setRows(5);
        jScrollPane2.setViewportView(outputTextArea);

        Mnemonics.setLocalizedText(invokeButton, "Invoke Selected Function");

        // Horizontally, labels sit at the left edge, the combo and input area stretch from a
        // flexible gap, and the button aligns to the trailing edge.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel1)
                            .add(jLabel2))
                        .addPreferredGap(LayoutStyle.RELATED, 66, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jScrollPane1)
                            .add(functionCombo, 0, 294, Short.MAX_VALUE)))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jLabel3)
                        .add(81, 81, 81)
                        .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE))
                    .add(GroupLayout.TRAILING, invokeButton))
                .addContainerGap())
        );
        // Vertically, fixed gaps of 27, 25, 20 and 23 pixels separate the rows, the input and
        // output areas keep fixed heights of 90 and 95, and the final gap of at least 52 absorbs
        // extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(27, 27, 27)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(functionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(25, 25, 25)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel2)
                    .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .add(20, 20, 20)
                .add(invokeButton)
                .add(23, 23, 23)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3))
                .addContainerGap(52, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * Gets default instance. Do not use directly: reserved for *.settings files only,
     * i.e. deserialization routines; otherwise you could get a non-deserialized instance.
     * To obtain the singleton instance, use {@link #findInstance}.
     */
    public static synchronized StringConsoleTopComponent getDefault() {
        // The first call builds the window, which throws if no StringFunction is registered; later
        // calls return the same object.
        if (instance == null) {
            instance = new StringConsoleTopComponent();
        }
        return instance;
    }
    
    /**
     * Obtain the StringConsoleTopComponent instance. Never call {@link #getDefault} directly!
     */
    public static synchronized StringConsoleTopComponent findInstance() {
        // Looks the window up by PREFERRED_ID so that the instance the window system restored or
        // docked is reused.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find StringConsole component. It will not be located properly in the window system.");
            // The window system does not know the component yet, so a warning is logged and the
            // lazily built instance is used.
            return getDefault();
        }
        if (win instanceof StringConsoleTopComponent) {
            return (StringConsoleTopComponent)win;
        }
        // Another component holds the same ID; after logging, the shared instance is returned in
        // its place.
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_ALWAYS has the window system save this component whether it is open or
        // closed, which leads to writeReplace.
        return TopComponent.PERSISTENCE_ALWAYS;
    }
    
    @Override
    public void componentOpened() {
    }
    
    @Override
    public void componentClosed() {
    }
    
    /**
     * Replaces this in object stream.
     */
    @Override
    public Object writeReplace() {
        // Only the helper is written, so no Swing state or text content goes into the stream.
        return new ResolvableHelper();
    }
    
    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
    
    final static class ResolvableHelper implements Serializable {
        private static final long serialVersionUID = 1L;
        public Object readResolve() {
            // Deserialization maps to getDefault, so it never creates a second window.
            return StringConsoleTopComponent.getDefault();
        }
    }
}
