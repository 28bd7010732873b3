/*
 * Builds a Swing panel where SQL text, typed or loaded from a file, is run on demand, and each
 * statement and the text returned for it are appended to a read-only history area beside a results
 * table. Three buttons drive the flow. Abrir Script reads a chosen file through
 * Mfiles.Abrirscript, which writes straight into the static txt1 field. Limpiar empties txt1, and
 * Ejecutar passes txt1's text to Matekdd.CC.getselect and appends the result to the history kept
 * in ren. Because every component field is static, building a second editor replaces the
 * components that the first one and Mfiles refer to.
 */
package Sylavex;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import paquetes.Mfiles;

public class editor extends javax.swing.JPanel {

    /**
     * Kept as one instance, so the chooser reopens in the directory of the last pick instead of
     * starting fresh on each click.
     */
    private JFileChooser fc = new JFileChooser();
    private String texto = new String();
    /**
     * History text shown in txt2. It only grows: each run appends to it, and Limpiar clears txt1
     * but not this.
     */
    private String ren = "";

    /** Crea una nueva instancia de editor interno */
    public editor() {
        initComponents();
    }

    /** Este metodo se llama desde el constructor para inicializar el formulario. */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txt2 = new javax.swing.JTextArea();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        txt1 = new javax.swing.JTextArea();
        btn_eje = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        btn_eje1 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        tbl_resulset = new javax.swing.JTable();

        // With a null layout, each child is placed only by its setBounds call, so a component
        // added without bounds would keep zero size and not show.
        setLayout(null);

        jPanel1.setLayout(null);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Historial ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
        jScrollPane1.setAutoscrolls(true);
        txt2.setColumns(20);
        // Read-only because the next run rewrites its whole text from ren, which would discard any
        // edits made here.
        txt2.setEditable(false);
        txt2.setFont(new java.awt.Font("Dialog", 1, 12));
        txt2.setForeground(new java.awt.Color(153, 153, 153));
        txt2.setRows(15);
        txt2.setTabSize(5);
        txt2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jScrollPane1.setViewportView(txt2);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(20, 30, 280, 380);

        add(jPanel1);
        jPanel1.setBounds(10, 10, 320, 430);

        jPanel2.setLayout(null);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Instrucciones SQL ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
        txt1.setColumns(20);
        txt1.setLineWrap(true);
        txt1.setRows(5);
        // Starting query shown in the input area until the user types over it, presses Limpiar or
        // loads a script.
        txt1.setText("select * from apariencia");
        jScrollPane2.setViewportView(txt1);

        jPanel2.add(jScrollPane2);
        jScrollPane2.setBounds(20, 20, 570, 150);

        btn_eje.setText("Ejecutar");
        btn_eje.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ejecutar(evt);
            }
        });

        jPanel2.add(btn_eje);
        btn_eje.setBounds(640, 110, 210, 25);

        jButton1.setText("Abrir Script");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1abrir(evt);
            }
        });

        jPanel2.add(jButton1);
        jButton1.setBounds(640, 30, 210, 25);

        btn_eje1.setText("Limpiar");
        btn_eje1.setName("lmp");
        btn_eje1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_eje1limpiar(evt);
            }
        });

        jPanel2.add(btn_eje1);
        btn_eje1.setBounds(640, 70, 210, 25);

        add(jPanel2);
        jPanel2.setBounds(10, 440, 880, 180);

        jPanel3.setLayout(null);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Resultados ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
        // Starts as a four-by-four grid of empty cells under generic headers.
        tbl_resulset.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tbl_resulset.setCellSelectionEnabled(true);
        jScrollPane3.setViewportView(tbl_resulset);

        jPanel3.add(jScrollPane3);
        jScrollPane3.setBounds(13, 33, 520, 370);

        add(jPanel3);
        jPanel3.setBounds(340, 10, 550, 430);

    }

    /**
     * Clears only the input area; the history in ren and txt2 keeps every earlier run.
     */
    private void btn_eje1limpiar(java.awt.event.ActionEvent evt) {
        txt1.setText("");
    }

    private void jButton1abrir(java.awt.event.ActionEvent evt) {
        String arc;

        // Modal: blocks until the user picks a file or cancels, and only APPROVE_OPTION leads to a
        // read, so cancelling does nothing.
        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File f = fc.getSelectedFile();
            // The path is rebuilt from the chooser's current directory plus the file's name;
            // Abrirscript joins the two with the platform separator and loads the contents into
            // txt1 itself.
            String dir = fc.getCurrentDirectory().toString();
            arc = fc.getName(f);

            String res = Mfiles.Abrirscript(dir, arc);

            // Abrirscript devuelve "ok" o el texto de la excepcion
            if (!"ok".equals(res)) {
                // Only a fixed message is shown; the exception text that Abrirscript returned in
                // res is not displayed.
                JOptionPane.showMessageDialog(this, "Error: al Abrir !",
                        "Editor", JOptionPane.ERROR_MESSAGE);
            }

        }
    }

    private void ejecutar(java.awt.event.ActionEvent evt) {
        // Each run appends a line holding a space, then the statement and a newline, then whatever
        // getselect returns. For example, with ren empty and txt1 holding "select 1", ren becomes
        // " \nselect 1\n" followed by that returned text, and txt2 then shows the whole
        // accumulated history.
        ren = ren + " \n";
        ren = ren + txt1.getText();
        ren = ren + "\n";
        System.out.println(txt1.getText());
        ren = ren + Matekdd.CC.getselect(txt1.getText());
        txt2.setText(ren);
    }

    /**
     * Public and static, so Mfiles reaches txt1 without an editor reference.
     */
    public static javax.swing.JButton btn_eje;
    public static javax.swing.JButton btn_eje1;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JScrollPane jScrollPane3;
    public static javax.swing.JTable tbl_resulset;
    public static javax.swing.JTextArea txt1;
    public static javax.swing.JTextArea txt2;

}
