/*
 * Builds the call that adds a derived attribute to the selected table. The user names the new
 * attribute, picks a first attribute and an operator (+, -, *, /), and uses the radio buttons to
 * choose a second attribute or a whole-number value. On Aceptar, the types from Matekdd.CC.getTipo
 * are checked and character columns are refused. If the check passes, a SELECT * FROM
 * process_add(...) string is written into Preprocesamiento.lbl_est, btn_apli is enabled,
 * Preprocesamiento.b is set to 0 and the window closes. Both combos are filled from the table
 * named in Seleccion.lbl_tabla.
 */
package gardevo;

import Sylavex.Matekdd;
import Sylavex.Preprocesamiento;
import Sylavex.Seleccion;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;

/*Formulario utilizado para adicionar un nuevo atributo considerando la
información que existe en la tabla seleccionada*/
public class frm_add extends JFrame {

    /**
     * Creates new form frm_add
     */
    public frm_add() {
        initComponents();
        setLocation(400, 150); //ubica el formulario en la pantalla
        cargar_datos(); //carga los atributos de la tabla en los combos

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Grouping the two radio buttons makes them exclusive, so exactly one mode is active.
        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        lbl_1 = new JLabel();
        lbl_2 = new JLabel();
        lbl_3 = new JLabel();
        txt_1 = new JTextField();
        cmb_1 = new JComboBox();
        cmb_2 = new JComboBox();
        rbtn_1 = new JRadioButton();
        rbtn_2 = new JRadioButton();
        btn_1 = new JButton();
        btn_2 = new JButton();
        cmb_3 = new JComboBox();
        txt_2 = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Adicionar Atributo");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // With no layout manager, every component is placed by the setBounds call that follows it.
        // Moving or resizing a widget means editing those pixel values.
        jPanel1.setLayout(null);

        lbl_1.setText("Nombre Atributo");
        jPanel1.add(lbl_1);
        lbl_1.setBounds(20, 20, 105, 15);

        lbl_2.setText("Atributo 1:");
        jPanel1.add(lbl_2);
        lbl_2.setBounds(20, 60, 80, 15);

        lbl_3.setText("Operación:");
        jPanel1.add(lbl_3);
        lbl_3.setBounds(20, 100, 80, 15);
        jPanel1.add(txt_1);
        txt_1.setBounds(130, 20, 130, 19);

        jPanel1.add(cmb_1);
        cmb_1.setBounds(130, 60, 130, 24);

        // The chosen symbol is copied as text into the process_add call.
        cmb_2.setModel(new DefaultComboBoxModel(new String[]{"+",
                "-", "*", "/"}));
        jPanel1.add(cmb_2);
        cmb_2.setBounds(130, 100, 130, 24);

        buttonGroup1.add(rbtn_1);
        // Attribute mode is the default, which matches cmb_3 being enabled and txt_2 being
        // disabled below.
        rbtn_1.setSelected(true);
        rbtn_1.setText("Atributo 2");
        rbtn_1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbtn_1.setMargin(new Insets(0, 0, 0, 0));
        rbtn_1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbtn_1ActionPerformed(evt);
            }
        });
        jPanel1.add(rbtn_1);
        rbtn_1.setBounds(20, 150, 81, 15);

        buttonGroup1.add(rbtn_2);
        rbtn_2.setText("Valor");
        rbtn_2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbtn_2.setMargin(new Insets(0, 0, 0, 0));
        rbtn_2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbtn_2ActionPerformed(evt);
            }
        });
        jPanel1.add(rbtn_2);
        rbtn_2.setBounds(20, 190, 70, 15);

        btn_1.setText("Aceptar");
        btn_1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_ok(evt);
            }
        });
        jPanel1.add(btn_1);
        btn_1.setBounds(290, 40, 90, 25);

        btn_2.setText("Cancelar");
        btn_2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_2ActionPerformed(evt);
            }
        });
        jPanel1.add(btn_2);
        btn_2.setBounds(290, 80, 87, 25);

        jPanel1.add(cmb_3);
        cmb_3.setBounds(130, 150, 130, 24);

        txt_2.setEnabled(false);
        jPanel1.add(txt_2);
        txt_2.setBounds(130, 190, 70, 19);

        // The outer layout only holds the panel at 393 by 242 pixels. The panel's own null layout
        // does the rest.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.LEADING).add(jPanel1, GroupLayout.DEFAULT_SIZE,
                393, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, 242,
                        GroupLayout.PREFERRED_SIZE));

        pack();
    }

    /* Validación y generación de la función para adicionar un nuevo atributo */
    private void btn_ok(ActionEvent evt) {

        String cad = "";
        String att1 = cmb_1.getSelectedItem().toString();
        // A column is refused when its type name is varchar or bpchar, the PostgreSQL names of
        // character types. Any other type is accepted.
        String t1 = Matekdd.CC.getTipo(
                Preprocesamiento.lbl_tabla.getText(), att1);
        if (rbtn_1.isSelected()) {
            String att2 = cmb_3.getSelectedItem().toString();
            String t2 = Matekdd.CC.getTipo(
                    Preprocesamiento.lbl_tabla.getText(), att2);
            // A character column on either side shows an error and leaves the form open for
            // another try.
            if ("varchar".equals(t1) || "bpchar".equals(t1) || "varchar".equals(t2) || "bpchar".equals(t2)) {
                JOptionPane.showMessageDialog(this,
                        "Error en los tipos de atributos!!",
                        "Error en Adicionar Atributo", JOptionPane.ERROR_MESSAGE);
            } else {
                // Columns are passed as 1-based positions, selected index + 1. With first and
                // third columns, name total and +, the result is "SELECT * FROM
                // process_add('t','total',1,3,'+',0)". The trailing 0 marks attribute mode.
                cad = "SELECT * FROM process_add('" + Seleccion.lbl_tabla.getText();
                cad = cad + "','" + literalSql(txt_1.getText()) + "'," + (cmb_1.getSelectedIndex() + 1) + ",";

                cad = cad + (cmb_3.getSelectedIndex() + 1);

                cad = cad + ",'" + cmb_2.getSelectedItem().toString() + "',0)";

                Preprocesamiento.lbl_est.setText(cad);

                Preprocesamiento.b = 0;
                Preprocesamiento.btn_apli.setEnabled(true);

                dispose();
            }
        } else {
            // A Valor that is not a whole number is refused as one not above 0.
            int i = 0;
            try {
                i = Integer.parseInt(txt_2.getText());
            } catch (NumberFormatException e) {
            }
            // The value must be a positive whole number: "5" passes, while "0", "-3" and "abc" all
            // show the error.
            if ("varchar".equals(t1) || "bpchar".equals(t1) || (i <= 0)) {
                JOptionPane.showMessageDialog(this,
                        "Error en los tipos de atributos!!",
                        "Error en Adicionar Atributo", JOptionPane.ERROR_MESSAGE);
            } else {
                // In value mode the fourth argument is the number itself, not a column position,
                // and the trailing flag is 1. For example: 'doble', column 2, value 5, '*' gives
                // process_add('t','doble',2,5,'*',1).
                cad = "SELECT * FROM process_add('" + Preprocesamiento.lbl_tabla.getText();
                cad = cad + "','" + literalSql(txt_1.getText()) + "'," + (cmb_1.getSelectedIndex() + 1) + ",";

                cad = cad + i;

                cad = cad + ",'" + cmb_2.getSelectedItem().toString() + "',1)";

                // Same hand-off as attribute mode; the order of these three assignments does not
                // matter before dispose.
                Preprocesamiento.lbl_est.setText(cad);
                Preprocesamiento.btn_apli.setEnabled(true);

                Preprocesamiento.b = 0;
                dispose();
            }
        }

    }

    /* Duplica las comillas simples para usar el texto dentro de un literal SQL */
    static String literalSql(String texto) {
        // For example, it's becomes it''s, so a quote in the name does not end the SQL literal
        // early.
        return texto.replace("'", "''");
    }

    /**
     * Only the enabled states change. btn_ok decides the mode from rbtn_1.isSelected(), not from
     * which field is enabled.
     */
    private void rbtn_2ActionPerformed(ActionEvent evt) {
        cmb_3.setEnabled(false);
        txt_2.setEnabled(true);
    }

    private void rbtn_1ActionPerformed(ActionEvent evt) {
        cmb_3.setEnabled(true);
        txt_2.setEnabled(false);
    }

    /* Cancelar formulario */
    private void btn_2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /* Carga los atributos de la tabla seleccionada en los combos */
    public void cargar_datos() {
        // Both combos get the same names in the same order, so index i in either one is the same
        // column. This keeps the 1-based positions sent to process_add consistent.
        Vector atts = Matekdd.CC.getcolumnname(Seleccion.lbl_tabla.getText());
        for (int i = 0; i < atts.size(); i++) {
            cmb_1.addItem(atts.elementAt(i).toString());
        }
        for (int i = 0; i < atts.size(); i++) {
            cmb_3.addItem(atts.elementAt(i).toString());
        }
        // setSelectedIndex(0) throws IllegalArgumentException when the table returned no columns,
        // since index 0 is then out of range.
        cmb_1.setSelectedIndex(0);
        cmb_2.setSelectedIndex(0);
        cmb_3.setSelectedIndex(0);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the form
         */
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The constructor calls cargar_datos, which needs Seleccion.lbl_tabla and
                // Matekdd.CC set up first.
                new frm_add().setVisible(true);
            }
        });
    }

    // Variables declaration
    JButton btn_1;
    /**
     * Fields are package-private, so other classes in gardevo can reach these widgets.
     */
    JButton btn_2;
    ButtonGroup buttonGroup1;
    JComboBox cmb_1;
    JComboBox cmb_2;
    JComboBox cmb_3;
    JPanel jPanel1;
    JLabel lbl_1;
    JLabel lbl_2;
    JLabel lbl_3;
    JRadioButton rbtn_1;
    JRadioButton rbtn_2;
    JTextField txt_1;
    JTextField txt_2;
    // End of variables declaration
}
