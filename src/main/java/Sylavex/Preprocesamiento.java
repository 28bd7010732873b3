/*
 * Builds the Swing panel for the preprocessing stage and keeps it in step with the database table
 * whose name sits in lbl_tabla. actualizar_tabla is the entry point. It fills the relation labels,
 * the attribute table, the first attribute's details and the class-attribute list from Matekdd.CC,
 * and copies the instance count to C45, Matetree and Sliq. Every component is a public static
 * field, so the static loaders and other classes all touch the components of whichever instance
 * was built last. The left tool column opens gardevo dialogs, Salvar copies the table under a new
 * name and drops the old one, and Ejecutar starts an Aplicar thread plus a progress thread.
 */
package Sylavex;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import gardevo.frm_Satt;
import gardevo.frm_add;
import gardevo.frm_dstr;
import gardevo.frm_eatt;
import gardevo.frm_filtrar;
import gardevo.frm_norm;
import gardevo.frm_select;

public class Preprocesamiento extends JPanel {

    /**
     * ban picks the error dialog that btn_apliaplicar shows after starting a run: 1 gives the
     * classification-in-progress message, 2 gives the no-connection message, and any other value
     * gives no dialog.
     */
    public static int b = 2, reg, ban;
    /**
     * Model behind lst_1. cargar_datos replaces it with a fresh one on each call rather than
     * clearing it.
     */
    static private DefaultListModel li = null;
    /**
     * Stays null until iniciacuenta starts a progress thread, and iniciacuenta starts a new one
     * only while this is null.
     */
    public static ThreadCarga3 hilo = null;
    public static Object objeto = new Object();

    /** Creates new form Preprocesamiento */
    public Preprocesamiento() {
        // initComponents must run first, because it creates every static component that the lines
        // below configure. A later instance overwrites these same static fields.
        initComponents();
        // The progress bar has the same bounds as lbl_est in the Estado box, so it stays hidden
        // until iniciacuenta shows it over the status text.
        barra.setVisible(false);
        // initComponents added Pfiltro and jPanel1 straight to this panel. Handing them to the
        // split pane moves them, because a Swing component has only one parent, so the split pane
        // ends up holding both.
        split.setLeftComponent(Pfiltro);
        split.setRightComponent(jPanel1);

        split.setOneTouchExpandable(true);
        // 130 matches the width of the tool column's scroll pane, so the divider starts at the
        // column's right edge.
        split.setDividerLocation(130);
        this.setSize(675, 430);

    }
    /**
     * Cleared by iniciacuenta just before a new progress thread starts.
     */
    public static boolean pideparar = false;

    /**
     * Creates every component into the static fields and places each one with fixed pixel bounds.
     * No layout manager is used anywhere, so moving a component means editing its setBounds call.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        PAselec = new JPanel();
        lbl4 = new JLabel();
        lbl_nom = new JLabel();
        lbl5 = new JLabel();
        lbl_tip = new JLabel();
        jScrollPane2 = new JScrollPane();
        t_val = new JTable();
        Patributos = new JPanel();
        jScrollPane1 = new JScrollPane();
        t_att = new JTable();
        Pestado = new JPanel();
        lbl_est = new JLabel();
        btn_apli = new JButton();
        barra = new JProgressBar();
        Prelacion = new JPanel();
        lbl1 = new JLabel();
        lbl_tabla = new JLabel();
        lbl2 = new JLabel();
        lbl_ins = new JLabel();
        lbl3 = new JLabel();
        lbl_att = new JLabel();
        btn_sav = new JButton();
        lbl_02 = new JLabel();
        jScrollPane4 = new JScrollPane();
        lst_1 = new JList();
        Pfiltro = new JPanel();
        jScrollPane3 = new JScrollPane();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel1 = new JLabel();
        jLabel14 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jLabel15 = new JLabel();
        jButton7 = new JButton();
        split = new javax.swing.JSplitPane();
        setLayout(null);
        this.setPreferredSize(new java.awt.Dimension(900, 650));
        jPanel1.setLayout(null);
        PAselec.setLayout(null);
        PAselec.setBorder(BorderFactory.createTitledBorder(
        null, "Atributo Seleccionado", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        PAselec.setForeground(new Color(102, 102, 102));
        lbl4.setForeground(new Color(102, 102, 102));
        lbl4.setText("Nombre");
        PAselec.add(lbl4);
        lbl4.setBounds(20, 30, 50, 25);
        lbl_nom.setBorder(BorderFactory.createEtchedBorder());
        PAselec.add(lbl_nom);
        lbl_nom.setBounds(80, 30, 290, 22);
        lbl5.setForeground(new Color(102, 102, 102));
        lbl5.setText("Tipo");
        PAselec.add(lbl5);
        lbl5.setBounds(20, 60, 50, 25);
        lbl_tip.setBorder(BorderFactory.createEtchedBorder());
        PAselec.add(lbl_tip);
        lbl_tip.setBounds(80, 60, 290, 22);
        // Starts as twelve empty, read-only rows. The widths of its two columns are set again each
        // time an attribute's details are loaded.
        t_val.setModel(new DefaultTableModel(
        new Object[][]{
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null}
        },
        new String[]{
            "Detalle", "No. Registros"
        }) {

            // Both arrays are indexed by column: getColumnClass and isCellEditable look up the
            // entry for the column asked, so each array needs one entry per column name.
            Class[] types = new Class[]{
                String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane2.setViewportView(t_val);
        PAselec.add(jScrollPane2);
        jScrollPane2.setBounds(20, 100, 350, 280);
        jPanel1.add(PAselec);
        PAselec.setBounds(370, 150, 390, 400);
        Patributos.setLayout(null);
        Patributos.setBorder(BorderFactory.createTitledBorder(null, "Atributos", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        jScrollPane1.setToolTipText("Atributos de la tabla");
        // Eight empty rows are shown until cargar_atributos swaps in a plain DefaultTableModel.
        // Unlike this one, that model reports its cells as editable and its column classes as
        // Object.
        t_att.setModel(new DefaultTableModel(
        new Object[][]{
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null}
        },
        new String[]{
            "No.", "Atributo"
        }) {

            // Same per-column lookup as the details table: an Integer number column and a String
            // name column, both read-only.
            Class[] types = new Class[]{
                Integer.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Any click on the table loads the details through t_attclick_att, including a click that
        // leaves no row selected.
        t_att.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                t_attclick_att(evt);
            }
        });

        jScrollPane1.setViewportView(t_att);

        Patributos.add(jScrollPane1);
        jScrollPane1.setBounds(20, 30, 300, 350);

        jPanel1.add(Patributos);
        Patributos.setBounds(20, 150, 340, 400);

        Pestado.setLayout(null);

        Pestado.setBorder(BorderFactory.createTitledBorder(
        null, "Estado", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(153, 153, 153)));
        Pestado.setForeground(new Color(102, 102, 102));

        lbl_est.setForeground(Color.lightGray);
        lbl_est.setText("Fase de Preprocesamiento!");
        lbl_est.setBorder(BorderFactory.createTitledBorder(""));
        Pestado.add(lbl_est);
        lbl_est.setBounds(10, 20, 560, 25);

        btn_apli.setText("Ejecutar");
        // Ejecutar starts disabled, as does Salvar below.
        btn_apli.setEnabled(false);
        btn_apli.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btn_apliaplicar(evt);
            }
        });

        Pestado.add(btn_apli);
        btn_apli.setBounds(580, 20, 140, 25);

        Pestado.add(barra);
        barra.setBounds(10, 20, 560, 20);

        jPanel1.add(Pestado);
        Pestado.setBounds(20, 550, 740, 60);

        Prelacion.setLayout(null);

        Prelacion.setBorder(BorderFactory.createTitledBorder(
        null, "Relación Actual", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        lbl1.setForeground(new Color(102, 102, 102));
        lbl1.setText("Tabla");
        Prelacion.add(lbl1);
        lbl1.setBounds(30, 20, 40, 25);

        lbl_tabla.setBorder(BorderFactory.createEtchedBorder());
        Prelacion.add(lbl_tabla);
        lbl_tabla.setBounds(30, 40, 310, 22);

        lbl2.setForeground(new Color(102, 102, 102));
        lbl2.setText("Instancias");
        Prelacion.add(lbl2);
        lbl2.setBounds(380, 20, 80, 25);

        lbl_ins.setBorder(BorderFactory.createEtchedBorder());
        Prelacion.add(lbl_ins);
        lbl_ins.setBounds(380, 40, 140, 22);

        lbl3.setForeground(new Color(102, 102, 102));
        lbl3.setText("Atributos");
        Prelacion.add(lbl3);
        lbl3.setBounds(550, 20, 80, 25);

        lbl_att.setBorder(BorderFactory.createEtchedBorder());
        Prelacion.add(lbl_att);
        lbl_att.setBounds(550, 40, 160, 22);

        btn_sav.setText("Salvar");
        btn_sav.setEnabled(false);
        btn_sav.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btn_savActionPerformed(evt);
            }
        });

        Prelacion.add(btn_sav);
        btn_sav.setBounds(570, 80, 140, 30);

        lbl_02.setForeground(new Color(102, 102, 102));
        lbl_02.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_02.setText("Atributo Clase");
        Prelacion.add(lbl_02);
        lbl_02.setBounds(30, 70, 140, 20);

        jScrollPane4.setBackground(UIManager.getDefaults().getColor("Button.focus"));
        jScrollPane4.setToolTipText("Seleccionar Atributo Clase");
        jScrollPane4.setPreferredSize(new java.awt.Dimension(259, 125));

        lst_1.setBackground(UIManager.getDefaults().getColor("ColorChooser.background"));
        lst_1.setFont(new Font("Dialog", 1, 14));
        lst_1.setForeground(new Color(102, 102, 102));
        // Single-interval mode still allows a run of several rows, and lst_1clase then keeps the
        // last one.
        lst_1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // With one visible row and a 20-pixel-high scroll pane, the list shows one attribute at a
        // time and scrolls through the rest.
        lst_1.setVisibleRowCount(1);
        lst_1.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                lst_1clase(evt);
            }
        });
        jScrollPane4.setViewportView(lst_1);

        Prelacion.add(jScrollPane4);
        jScrollPane4.setBounds(30, 90, 200, 20);

        jPanel1.add(Prelacion);
        Prelacion.setBounds(20, 20, 740, 130);

        // jPanel1 and Pfiltro get bounds here, but the constructor then moves both into split,
        // which sizes them by its divider.
        add(jPanel1);
        jPanel1.setBounds(130, 0, 760, 590);

        Pfiltro.setLayout(null);

        Pfiltro.setFont(new Font("Dialog", 1, 12));
        jScrollPane3.setAutoscrolls(true);
        jPanel2.setLayout(null);

        jPanel2.setBackground(new Color(255, 255, 255));
        jLabel2.setForeground(new Color(102, 102, 102));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Adicionar");
        jLabel2.setOpaque(true);
        jPanel2.add(jLabel2);
        jLabel2.setBounds(0, 90, 130, 15);

        jLabel3.setForeground(new Color(102, 102, 102));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("Eliminar");
        jLabel3.setOpaque(true);
        jPanel2.add(jLabel3);
        jLabel3.setBounds(0, 170, 130, 15);

        jLabel4.setForeground(new Color(102, 102, 102));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("Discretizar");
        jLabel4.setOpaque(true);
        jPanel2.add(jLabel4);
        jLabel4.setBounds(0, 250, 130, 15);

        jLabel5.setForeground(new Color(102, 102, 102));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("Normalizar");
        jLabel5.setOpaque(true);
        jPanel2.add(jLabel5);
        jLabel5.setBounds(0, 330, 130, 15);

        jLabel6.setForeground(new Color(102, 102, 102));
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("Condicional");
        jLabel6.setOpaque(true);
        jPanel2.add(jLabel6);
        jLabel6.setBounds(0, 410, 130, 15);

        jLabel1.setFont(new Font("Dialog", 1, 14));
        jLabel1.setForeground(new Color(102, 102, 102));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("HERRAMIENTAS");
        jLabel1.setOpaque(true);
        jPanel2.add(jLabel1);
        jLabel1.setBounds(0, 0, 130, 30);

        jLabel14.setForeground(new Color(102, 102, 102));
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setText("RDM");
        jLabel14.setOpaque(true);
        jPanel2.add(jLabel14);
        jLabel14.setBounds(0, 490, 130, 15);

        // Each icon is loaded from the classpath. getResource returns null for a missing image and
        // the ImageIcon constructor then throws, so the panel cannot be built unless all seven
        // images are present.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/imagenes/image001.gif")));
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1add(evt);
            }
        });

        jPanel2.add(jButton1);
        // Buttons sit every 80 pixels from y = 40 (40, 120, ... 520), each with its caption label
        // 50 pixels lower. So jButton1 at 40 pairs with Adicionar at 90, and jButton7 at 520 pairs
        // with Seleccionar at 570.
        jButton1.setBounds(35, 40, 50, 50);
        jButton2.setIcon(new ImageIcon(getClass().getResource("/imagenes/image007.gif")));
        jButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2dela(evt);
            }
        });

        jPanel2.add(jButton2);
        jButton2.setBounds(35, 120, 50, 50);
        jButton3.setIcon(new ImageIcon(getClass().getResource("/imagenes/image003.gif")));
        jButton3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton3discre(evt);
            }
        });

        jPanel2.add(jButton3);
        jButton3.setBounds(35, 200, 50, 50);
        jButton4.setIcon(new ImageIcon(getClass().getResource("/imagenes/image005.gif")));
        jButton4.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton4norma(evt);
            }
        });

        jPanel2.add(jButton4);
        jButton4.setBounds(35, 280, 50, 50);
        jButton5.setIcon(new ImageIcon(getClass().getResource("/imagenes/image011.gif")));
        jButton5.setNextFocusableComponent(lbl1);
        jButton5.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton5select1(evt);
            }
        });

        jPanel2.add(jButton5);
        jButton5.setBounds(35, 360, 50, 50);
        jButton6.setIcon(new ImageIcon(getClass().getResource("/imagenes/image008.gif")));
        jButton6.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton6select2(evt);
            }
        });

        jPanel2.add(jButton6);
        jButton6.setBounds(35, 440, 50, 50);
        jLabel15.setForeground(new Color(102, 102, 102));
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setText("Seleccionar");
        jLabel15.setOpaque(true);
        jPanel2.add(jLabel15);
        jLabel15.setBounds(0, 570, 130, 15);

        jButton7.setIcon(new ImageIcon(getClass().getResource("/imagenes/image006.gif")));
        jButton7.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton7select2(evt);
            }
        });

        jPanel2.add(jButton7);
        jButton7.setBounds(35, 520, 50, 50);

        jScrollPane3.setViewportView(jPanel2);

        Pfiltro.add(jScrollPane3);
        jScrollPane3.setBounds(0, 0, 130, 620);

        add(Pfiltro);
        Pfiltro.setBounds(0, 0, 140, 610);

        // split is added last and covers the full 910 by 620 area.
        add(split);
    split.setBounds(0, 0, 910, 620);

    }
    /**
     * All components are static. Every Preprocesamiento shares one set, and building a new
     * instance replaces them for everyone, including the static loaders below.
     */
    public static JButton btn_apli;
    public static JButton btn_sav;
    public static JButton jButton1;
    public static JButton jButton2;
    public static JButton jButton3;
    public static JButton jButton4;
    public static JButton jButton5;
    public static JButton jButton6;
    public static JButton jButton7;
    public static JLabel jLabel1;
    public static JLabel jLabel14;
    public static JLabel jLabel15;
    public static JLabel jLabel2;
    public static JLabel jLabel3;
    public static JLabel jLabel4;
    public static JLabel jLabel5;
    public static JLabel jLabel6;
    public static JPanel jPanel1;
    public static JPanel jPanel2;
    public static JScrollPane jScrollPane1;
    public static JScrollPane jScrollPane2;
    public static JScrollPane jScrollPane3;
    public static JScrollPane jScrollPane4;
    public static JLabel lbl1;
    public static JLabel lbl2;
    public static JLabel lbl3;
    public static JLabel lbl4;
    public static JLabel lbl5;
    public static JLabel lbl_02;
    public static JLabel lbl_att;
    public static JLabel lbl_est;
    public static JLabel lbl_ins;
    public static JLabel lbl_nom;
    public static JLabel lbl_tabla;
    public static JLabel lbl_tip;
    public static JList lst_1;
    public static JTable t_att;
    public static JTable t_val;
    public static JPanel PAselec, Patributos, Pestado, Prelacion, Pfiltro;
    public static JProgressBar barra;
    public static JSplitPane split;

    /**
     * Copies the chosen class attribute into the lbl_02 label of C45, Matetree and Sliq. The loop
     * writes each selected value in turn, so selecting rows 2 to 4 leaves every label showing row
     * 4's value. An empty selection changes nothing.
     */
    private void lst_1clase(MouseEvent evt) {
        Object[] seleccionados = lst_1.getSelectedValues();
        for (int i = 0; i < seleccionados.length; i++) {
            C45.lbl_02.setText(seleccionados[i].toString());
            Matetree.lbl_02.setText(seleccionados[i].toString());
            Sliq.lbl_02.setText(seleccionados[i].toString());
        }
    }

    /**
     * Opens frm_Satt without checking for a database connection, unlike the other six tool
     * buttons.
     */
    private void jButton7select2(ActionEvent evt) {//GEN-FIRST:event_jButton7select2
        new frm_Satt().setVisible(true);
    }//GEN-LAST:event_jButton7select2

    private void jButton6select2(ActionEvent evt) {//GEN-FIRST:event_jButton6select2
        // Like every tool button except jButton7, this opens its dialog only when Matekdd.CC.db is
        // set. With no connection the click does nothing and shows no message.
        if (Matekdd.CC.db != null) {
            new frm_select().setVisible(true);
        }
    }//GEN-LAST:event_jButton6select2

    private void jButton5select1(ActionEvent evt) {//GEN-FIRST:event_jButton5select1
        if (Matekdd.CC.db != null)//solo si existe conexion a la BD se llama
        {
            new frm_filtrar().setVisible(true);
        }
    }//GEN-LAST:event_jButton5select1

    private void jButton4norma(ActionEvent evt) {//GEN-FIRST:event_jButton4norma
        if (Matekdd.CC.db != null) {
            new frm_norm().setVisible(true);
        }
    }//GEN-LAST:event_jButton4norma

    private void jButton3discre(ActionEvent evt) {//GEN-FIRST:event_jButton3discre
        if (Matekdd.CC.db != null) {
            new frm_dstr().setVisible(true);
        }
    }//GEN-LAST:event_jButton3discre

    private void jButton2dela(ActionEvent evt) {//GEN-FIRST:event_jButton2dela
        if (Matekdd.CC.db != null) {
            new frm_eatt().setVisible(true);
        }
    }//GEN-LAST:event_jButton2dela

    private void jButton1add(ActionEvent evt) {//GEN-FIRST:event_jButton1add
        if (Matekdd.CC.db != null) {
            new frm_add().setVisible(true);
        }
    }//GEN-LAST:event_jButton1add

    /**
     * Asks for a new name, makes a full copy of the current table under it and drops the original,
     * which acts as a rename done in SQL.
     */
    private void btn_savActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_savActionPerformed
        String valres =
                JOptionPane.showInputDialog(this, "Nombre de la tabla: ",
                "Guardar Tabla", JOptionPane.QUESTION_MESSAGE);

        // showInputDialog returns null when the user cancels, so cancelling prints null and does
        // nothing else.
        System.out.println(valres);
        if (valres != null) {
            // the name goes straight into SQL, so only plain identifiers are accepted
            if (!valres.matches("[\\p{L}_][\\p{L}\\p{N}_$]*")) {
                // For example, Ventas_2 passes and is then stored as ventas_2. 2ventas (leading
                // digit) and mi tabla (space) are rejected here, and no SQL runs.
                JOptionPane.showMessageDialog(this,
                        "Error al Intentar Guardar la Tabla\n" +
                        valres,
                        "Preprocesamiento",
                        JOptionPane.WARNING_MESSAGE);
                return;
            }
            // PostgreSQL stores the unquoted name with A-Z in lower case, and the panel looks the
            // table up by its stored name.
            valres = java.util.regex.Pattern.compile("[A-Z]").matcher(valres).replaceAll(m -> m.group().toLowerCase());
            try {
                // The source name comes from lbl_tabla as actualizar_tabla last set it, not from
                // the prompt.
                String sql =
                        "CREATE TABLE " + valres + " AS SELECT * FROM " + lbl_tabla.getText();
                String res = Matekdd.CC.Ejecutar(sql, 2);
                // The copy is made before the source table is dropped. Ejecutar returns its error
                // rather than throwing, so a failed CREATE is thrown here: control jumps to the
                // catch and the DROP is skipped, so the original table survives.
                if (!res.equals("ok")) {
                    throw new Exception(res);
                }
                sql =
                        "DROP TABLE " + lbl_tabla.getText();
                // The result of the DROP is not checked, so the panel switches to the new name
                // either way.
                Matekdd.CC.Ejecutar(sql, 2);
                // Reloads every view from the new table and copies its name to Seleccion's label,
                // so both panels point at the same table.
                actualizar_tabla(valres);
                Seleccion.lbl_tabla.setText(valres);
                JOptionPane.showMessageDialog(this, "Tabla Guardada !",
                        "Preprocesamiento",
                        JOptionPane.INFORMATION_MESSAGE);

            } catch (Exception e) {
                JOptionPane.showMessageDialog(this,
                        "Error al Intentar Guardar la Tabla\n" +
                        e.toString(),
                        "Preprocesamiento",
                        JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_btn_savActionPerformed

    /**
     * Starts the Aplicar worker and then the progress thread, and returns at once. The ban check
     * below reads ban as it stands at that moment, without waiting for either thread.
     */
    private void btn_apliaplicar(ActionEvent evt) {//GEN-FIRST:event_btn_apliaplicar
        Thread aplicar = new Thread(new Aplicar(), "hilo a");
        aplicar.start();
       iniciacuenta();

        if (ban == 1) {
            JOptionPane.showMessageDialog(this,
                    "ERROR: En Proceso de Clasificacion!!!!", "PREPROCESAMIENTO", JOptionPane.ERROR_MESSAGE);

        } else if (ban == 2) {
            JOptionPane.showMessageDialog(this,
                    "ERROR: No Hay Conexion!!", "PREPROCESAMIENTO", JOptionPane.ERROR_MESSAGE);

        }
    }//GEN-LAST:event_btn_apliaplicar

    private void t_attclick_att(MouseEvent evt) {//GEN-FIRST:event_t_attclick_att
        int x = t_att.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected, and getValueAt then throws. The
        // attribute is the name in the "Atributo" column, whichever column was clicked.
        int y = 1;
        lbl_nom.setText(t_att.getValueAt(x, y).toString());
        lbl_tip.setText(Matekdd.CC.getTipo(lbl_tabla.getText(), t_att.getValueAt(
                x, y).toString()));
        // The type name comes back from Matekdd.CC.getTipo. varchar and bpchar go to getDatos1,
        // and every other type goes to getDatos2.
        if (lbl_tip.getText().equals("varchar") || lbl_tip.getText().equals("bpchar")) {
            Matekdd.CC.getDatos1(lbl_tabla.getText(), t_att.getValueAt(x,
                    y).toString(), 2);
        } else {
            Matekdd.CC.getDatos2(lbl_tabla.getText(), t_att.getValueAt(x,
                    y).toString(), 2);
        }
        // Column widths are set again after the details load: 270 for Detalle and 85 for the
        // count.
        TableColumn column = null;
        column = t_val.getColumnModel().getColumn(0);
        column.setPreferredWidth(270);
        column = t_val.getColumnModel().getColumn(1);
        column.setPreferredWidth(85);
    }//GEN-LAST:event_t_attclick_att

    /**
     * Rebuilds the attribute table from the column names of tabla, numbering rows from 1. For
     * columns id and nombre the rows are (1, id) and (2, nombre).
     */
    public static void cargar_atributos(String tabla) {
        // The array has five slots but the table has only two columns. addRow copies the array
        // into a new row vector trimmed to the column count, so the extra slots are dropped and
        // reusing the array for each row does not alter earlier rows.
        Object[] data = new Object[5];

        DefaultTableModel dtm = new DefaultTableModel();
        // The model is installed before it has columns, and the columns appear in the table as
        // they are added.
        t_att.setModel(dtm);
        dtm.addColumn("No.");
        dtm.addColumn("Atributo");

        Vector atts = Matekdd.CC.getcolumnname(tabla);
        for (int i = 0; i < atts.size(); i++) {
            data[0] = (i + 1);//registro
            data[1] = atts.elementAt(i).toString();
            dtm.addRow(data);
        }

        TableColumn column = null;
        column = t_att.getColumnModel().getColumn(0);
        column.setPreferredWidth(60);
        column = t_att.getColumnModel().getColumn(1);
        column.setPreferredWidth(295);
    }

    /**
     * Points the whole panel at tabla: counts, attribute table, first attribute's details and
     * class-attribute list. It also shares the instance count with the three classifier panels.
     */
    public static void actualizar_tabla(String tabla) {

        // The name is set first because getTipo, getDatos1/getDatos2 and cargar_datos below all
        // read it back from lbl_tabla.
        lbl_tabla.setText(tabla);
        lbl_att.setText(Integer.toString(Matekdd.CC.getcolumncount(tabla)));
        lbl_ins.setText(Integer.toString(Matekdd.CC.getins(tabla)));

        // The instance count is copied as text into the txt_2 field of C45, Matetree and Sliq.
        C45.txt_2.setText(lbl_ins.getText());
        Matetree.txt_2.setText(lbl_ins.getText());
        Sliq.txt_2.setText(lbl_ins.getText());

        cargar_atributos(tabla);

        // The first attribute is shown as if its row had been clicked, though no row is selected.
        // For a table with no columns there is no row 0, and getValueAt throws.
        lbl_nom.setText(t_att.getValueAt(0, 1).toString());
        lbl_tip.setText(Matekdd.CC.getTipo(lbl_tabla.getText(),
                t_att.getValueAt(0, 1).toString()));
        if (lbl_tip.getText().equals("varchar") || lbl_tip.getText().equals("bpchar")) {
            Matekdd.CC.getDatos1(lbl_tabla.getText(), t_att.getValueAt(0,
                    1).toString(), 2);
        } else {
            Matekdd.CC.getDatos2(lbl_tabla.getText(), t_att.getValueAt(0,
                    1).toString(), 2);
        }
        // Refills the class-attribute list. lst_1 loses any earlier selection because its model is
        // replaced.
        cargar_datos();
        TableColumn column = null;
        column = t_val.getColumnModel().getColumn(0);
        column.setPreferredWidth(270);
        column = t_val.getColumnModel().getColumn(1);
        column.setPreferredWidth(85);
    }

    /**
     * Fetches the column names a second time, this time into the lst_1 list model used to pick the
     * class attribute.
     */
    public static void cargar_datos() {
        li = new DefaultListModel();
        // The names are copied into a new Vector and then, one by one, into the list model.
        Vector vec = new Vector(Matekdd.CC.getcolumnname(Preprocesamiento.lbl_tabla.
                getText()));
        for (int i = 0; i < vec.size(); i++) {
            li.addElement(vec.get(i));
        }
        Preprocesamiento.lst_1.setModel(li);
    }

    // starts the progress bar thread unless one is already running
    public void iniciacuenta() {

                    // While hilo still holds a thread the whole block is skipped, so the bar is
                    // neither shown again nor restarted.
                    if (hilo == null) {
                        barra.setVisible(true);
                        hilo = new ThreadCarga3();
                        // Cleared before start rather than after, so it already reads false when
                        // the new thread begins.
                        pideparar = false;
                        hilo.start();

                    }

    }

}
