/*
 * A Swing panel that shows a database table's name, instance count and attribute count, lists its
 * attributes, and shows details for one chosen attribute. Data enters through the static
 * actualizar_tabla, which fills the header labels from Matekdd.CC and copies the instance count
 * into C45.txt_2. It then rebuilds the attribute list through cargar_atributos and loads details
 * for the first attribute. Clicking a row of the attribute table repeats that detail step for the
 * clicked row through click_att. Every widget is a static field assigned in initComponents, so the
 * static methods work only after a Seleccion has been constructed, and they act on the panel built
 * most recently.
 */
package Sylavex;

import AsistenteConexion.frm_bd;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class Seleccion extends javax.swing.JPanel {
    
   /**
    * Connection dialog created once per panel and kept hidden until the "Conectar BD" button is
    * pressed, so the same instance is reopened each time.
    */
   frm_bd ventanaBd;
    
    public static int reg;
    
    /**
     * initComponents must run first because it assigns the shared static widgets. Constructing
     * another Seleccion reassigns them, so the static update methods then act on the newer panel.
     */
    public Seleccion() {
        initComponents();
        this.setSize(675, 430);
        ventanaBd = new frm_bd();
        ventanaBd.setVisible(false);
        
    }

    /**
     * Every container uses a null layout, so each component's position and size come only from its
     * setBounds call. Moving a component means editing its bounds and possibly those of its
     * neighbours.
     */
    private void initComponents() {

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
        Prelacion = new JPanel();
        lbl1 = new JLabel();
        lbl_tabla = new JLabel();
        lbl2 = new JLabel();
        lbl_ins = new JLabel();
        lbl3 = new JLabel();
        lbl_att = new JLabel();
        btn_bd = new JButton();

        setLayout(null);

        setAutoscrolls(true);
        setMinimumSize(new java.awt.Dimension(900, 650));
        setName("P1"); // NOI18N
        setPreferredSize(new java.awt.Dimension(675, 430));

        PAselec.setLayout(null);

        PAselec.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Atributo Seleccionado", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102))); // NOI18N
        PAselec.setForeground(new java.awt.Color(102, 102, 102));

        lbl4.setForeground(new java.awt.Color(102, 102, 102));
        lbl4.setText("Nombre");
        PAselec.add(lbl4);
        lbl4.setBounds(30, 30, 50, 25);

        lbl_nom.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PAselec.add(lbl_nom);
        lbl_nom.setBounds(90, 30, 330, 22);

        lbl5.setForeground(new java.awt.Color(102, 102, 102));
        lbl5.setText("Tipo");
        PAselec.add(lbl5);
        lbl5.setBounds(30, 60, 50, 25);

        lbl_tip.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PAselec.add(lbl_tip);
        lbl_tip.setBounds(90, 60, 330, 22);

        // Twelve blank, read-only rows keep the value table visibly sized before any attribute has
        // been loaded.
        t_val.setModel(new javax.swing.table.DefaultTableModel(
            new Object[][] {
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
            new String [] {
                "Detalle", "No. Registros"
            }
        ) {
            // Both per-column arrays must have exactly one entry per column, or getColumnClass and
            // isCellEditable throw for the missing index.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(t_val);

        PAselec.add(jScrollPane2);
        jScrollPane2.setBounds(30, 90, 390, 300);

        add(PAselec);
        PAselec.setBounds(440, 150, 440, 400);

        Patributos.setLayout(null);

        Patributos.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Atributos", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102))); // NOI18N

        jScrollPane1.setToolTipText("Atributos de la tabla");

        // Placeholder model with eight empty rows; click_att returns early when one of these null
        // cells is clicked.
        t_att.setModel(new javax.swing.table.DefaultTableModel(
            new Object[][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "No.", "Atributo"
            }
        ) {
            // The Integer class and read-only cells apply only to this placeholder model.
            // cargar_atributos installs a plain DefaultTableModel, which reports Object for every
            // column and allows editing.
            Class[] types = new Class [] {
                java.lang.Integer.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        t_att.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The listener belongs to the JTable rather than its model, so it keeps working after
        // cargar_atributos swaps in a new model.
        t_att.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                click_att(evt);
            }
        });
        jScrollPane1.setViewportView(t_att);

        Patributos.add(jScrollPane1);
        jScrollPane1.setBounds(20, 30, 360, 360);

        add(Patributos);
        Patributos.setBounds(20, 150, 400, 400);

        Pestado.setLayout(null);

        Pestado.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Estado", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(153, 153, 153))); // NOI18N
        Pestado.setForeground(new java.awt.Color(102, 102, 102));

        lbl_est.setForeground(new java.awt.Color(102, 102, 102));
        lbl_est.setText("Bienvenido a MATE-KDD");
        lbl_est.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        Pestado.add(lbl_est);
        lbl_est.setBounds(10, 20, 830, 25);

        add(Pestado);
        Pestado.setBounds(20, 550, 860, 60);

        Prelacion.setLayout(null);

        Prelacion.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Relaci\u00f3n Actual", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102))); // NOI18N

        lbl1.setForeground(new java.awt.Color(102, 102, 102));
        lbl1.setText("Tabla");
        Prelacion.add(lbl1);
        lbl1.setBounds(20, 30, 34, 25);

        lbl_tabla.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        Prelacion.add(lbl_tabla);
        lbl_tabla.setBounds(90, 30, 510, 22);

        lbl2.setForeground(new java.awt.Color(102, 102, 102));
        lbl2.setText("Instancias");
        Prelacion.add(lbl2);
        lbl2.setBounds(20, 70, 80, 25);

        lbl_ins.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        Prelacion.add(lbl_ins);
        lbl_ins.setBounds(90, 70, 210, 22);

        lbl3.setForeground(new java.awt.Color(102, 102, 102));
        lbl3.setText("Atributos");
        Prelacion.add(lbl3);
        lbl3.setBounds(350, 70, 80, 25);

        lbl_att.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        Prelacion.add(lbl_att);
        lbl_att.setBounds(440, 70, 160, 22);

        btn_bd.setText("Conectar BD");
        // Only opens the connection window. Table loading happens when actualizar_tabla is called
        // from elsewhere.
        btn_bd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_bdActionPerformed(evt);
            }
        });
        Prelacion.add(btn_bd);
        btn_bd.setBounds(640, 50, 180, 30);

        add(Prelacion);
        Prelacion.setBounds(20, 10, 860, 130);
    }
    
    /**
     * Runs on mouseClicked, after the table has already moved its selection on the press, so the
     * selected row is the one just clicked. The attribute is the name in that row's "Atributo"
     * column, whichever column was clicked; a blank row (before a table is loaded) shows nothing.
     */
    private void click_att(java.awt.event.MouseEvent evt) {
        // Column 1 holds the attribute name in both the placeholder and the loaded model, so y is
        // fixed at 1.
        int x = t_att.getSelectedRow();
        int y = 1;
        if (t_att.getValueAt(x, y) == null) return;
        
        lbl_nom.setText(t_att.getValueAt(x, y).toString());
        lbl_tip.setText(Matekdd.CC.getTipo(lbl_tabla.getText(), t_att.getValueAt(x, y).toString()));
        // varchar and bpchar are PostgreSQL's character types. Those attributes go to getDatos1;
        // any other type, for example int4, goes to getDatos2. Both calls receive the table name
        // from lbl_tabla, the attribute name and 1.
        if (lbl_tip.getText().equals("varchar")||lbl_tip.getText().equals("bpchar"))Matekdd.CC.getDatos1(lbl_tabla.getText(), t_att.getValueAt(x, y).toString(), 1);
        else Matekdd.CC.getDatos2(lbl_tabla.getText(), t_att.getValueAt(x, y).toString(), 1);
        
        // Widths are applied after the data calls. If those calls replace t_val's model, JTable
        // rebuilds its columns and any widths set earlier would be lost.
        TableColumn column=null;
        column = t_val.getColumnModel().getColumn(0);
        column.setPreferredWidth(280);
        column = t_val.getColumnModel().getColumn(1);
        column.setPreferredWidth(75);
    }

    private void btn_bdActionPerformed(java.awt.event.ActionEvent evt) {
        ventanaBd.setVisible(true);
    
    }
    //cargar los atributos
    public static void cargar_atributos (String tabla){
        // One array is reused for every row, which works because addRow copies the values into a
        // new row. DefaultTableModel also trims the row to its two columns, so only indexes 0 and
        // 1 matter.
        Object[] data = new Object[5];
        // A fresh model discards all rows of the previously shown table. Each addColumn makes the
        // JTable regenerate its columns, which is why widths are set only after both columns
        // exist.
        DefaultTableModel dtm = new DefaultTableModel();
        t_att.setModel(dtm);
        dtm.addColumn("No.");
        dtm.addColumn("Atributo");
        
        // If the table reports no columns, the loop adds nothing and the list stays empty.
        Vector atts = Matekdd.CC.getcolumnname(tabla);
        
        for (int i = 0; i < atts.size(); i++) {
            // Numbering starts at 1 for display, so three attributes appear as 1, 2 and 3.
            data[0] = (i + 1);
            data[1] = atts.elementAt(i).toString();
            
            dtm.addRow(data);
        }
        
        TableColumn column=null;
        column = t_att.getColumnModel().getColumn(0);
        column.setPreferredWidth(60);
        column = t_att.getColumnModel().getColumn(1);
        column.setPreferredWidth(295);
    
    }
    
    //actualizar los datos de la tabla
    public static void actualizar_tabla(String tabla){
        
        // The table name must be set first because the later getTipo and getDatos calls read it
        // back from this label.
        lbl_tabla.setText(tabla);//nombre de tabla
        lbl_att.setText(Integer.toString(Matekdd.CC.getcolumncount(tabla)));//numero de atributos
        lbl_ins.setText(Integer.toString(Matekdd.CC.getins(tabla)));//numero de instancias
        // The other class's field receives the same instance-count text shown here, so it stays in
        // step with every table change.
        C45.txt_2.setText(lbl_ins.getText());
        
        // Row 0 is read right after reloading, so this step expects the table to have at least one
        // attribute.
        cargar_atributos(tabla);//cargar los nombres de todos los atributos
        //para el primero atributo mostrar los datos respectivos
        lbl_nom.setText(t_att.getValueAt(0, 1).toString());
        // Same type dispatch as in click_att, applied to the first attribute: character types use
        // getDatos1 and all other types use getDatos2.
        lbl_tip.setText(Matekdd.CC.getTipo(lbl_tabla.getText(),t_att.getValueAt(0, 1).toString()));
        if (lbl_tip.getText().equals("varchar")||lbl_tip.getText().equals("bpchar"))Matekdd.CC.getDatos1(lbl_tabla.getText(), t_att.getValueAt(0, 1).toString(), 1);
        else Matekdd.CC.getDatos2(lbl_tabla.getText(), t_att.getValueAt(0, 1).toString(), 1);
        
        TableColumn column=null;
        column = t_val.getColumnModel().getColumn(0);
        column.setPreferredWidth(280);
        column = t_val.getColumnModel().getColumn(1);
        column.setPreferredWidth(75);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher that builds the panel on the event dispatch thread, as Swing
        // requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                javax.swing.JFrame frame = new javax.swing.JFrame();
                frame.add(new Seleccion());
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
    
    /**
     * Static so that cargar_atributos, actualizar_tabla and other classes can reach the widgets
     * without a panel reference. Each field is assigned in initComponents.
     */
    public static JPanel PAselec;
    public static JPanel Patributos;
    public static JPanel Pestado;
    public static JPanel Prelacion;
    public static JButton btn_bd;
    public static JScrollPane jScrollPane1;
    public static JScrollPane jScrollPane2;
    public static JLabel lbl1;
    public static JLabel lbl2;
    public static JLabel lbl3;
    public static JLabel lbl4;
    public static JLabel lbl5;
    public static JLabel lbl_att;
    public static JLabel lbl_est;
    public static JLabel lbl_ins;
    public static JLabel lbl_nom;
    public static JLabel lbl_tabla;
    public static JLabel lbl_tip;
    public static JTable t_att;
    public static JTable t_val;
    
}
