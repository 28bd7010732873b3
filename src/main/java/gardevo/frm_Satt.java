/*
 * Lets the user choose which attributes of the current table go into a new table. The left list is
 * filled from Matekdd.CC.getcolumnname for the table name shown in Preprocesamiento.lbl_tabla. The
 * Adicionar and Quitar buttons move the selected entries between the left model li and the right
 * model ld. Aceptar joins the right list into a CREATE TABLE ... AS SELECT statement and passes it
 * to Preprocesamiento: the text goes into lbl_est, btn_apli is enabled and b is set to 0, then the
 * window closes. Cancelar only closes. The constructor must run initComponents first, because the
 * lists exist only after it.
 */
package gardevo;

import Sylavex.Matekdd;
import Sylavex.Preprocesamiento;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/*Formulario utilizado para seleccionar los atributos que serán incluidos
en el proceso de Data Mining*/
public class frm_Satt extends JFrame {

    /*
     * Listas seleccion de atributos
     */
    private DefaultListModel li = null;
    /**
     * Right-hand model with the chosen attributes, in the order they were added; that order
     * becomes the column order of the generated SELECT. Its partner li backs the left list and is
     * created by cargar_datos.
     */
    private DefaultListModel ld = null;

    /**
     * Creates new form frm_Satt
     */
    public frm_Satt() {
        initComponents();
        setLocation(200, 150);
        // Created only after initComponents, because lst_2 is still null before that call.
        ld = new DefaultListModel<>();
        lst_2.setModel(ld);
        // Reads Preprocesamiento.lbl_tabla now, so that label must already hold the table name
        // when the form is built.
        cargar_datos();
    }

    /**
     * Creates every widget and wires the four buttons to their handlers. The two GroupLayouts put
     * the attribute list, the button column and the selected list side by side, with Aceptar and
     * Cancelar below on the right.
     */
    private void initComponents() {
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        lst_1 = new JList<>();
        jScrollPane2 = new JScrollPane();
        lst_2 = new JList<>();
        btnAdicionar = new JButton();
        btnQuitar = new JButton();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // Closing the window only releases this frame; the rest of the application keeps running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccion de Atributos");

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 11), UIManager.getDefaults().getColor("Button.darkShadow")));

        jScrollPane1.setViewportView(lst_1);

        jScrollPane2.setViewportView(lst_2);

        btnAdicionar.setText("Adicionar >>");
        btnAdicionar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAdicionarActionPerformed(evt);
            }
        });

        btnQuitar.setText("<< Quitar");
        btnQuitar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("Dialog", 0, 10));
        jLabel2.setForeground(UIManager.getDefaults().getColor("Button.darkShadow"));
        jLabel2.setText("Atributos Tabla:");

        jLabel3.setFont(new Font("Dialog", 0, 10));
        jLabel3.setForeground(UIManager.getDefaults().getColor("Button.darkShadow"));
        jLabel3.setText("Atributos Seleccionados:");

        jButton1.setText("Cancelar");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Aceptar");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        // The left and right scroll panes stretch from 255 and 271 pixels, and the middle buttons
        // share one width. The vertical gap of 48 lowers the move buttons below the list tops.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jPanel2Layout.createSequentialGroup()
                                                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE).add(jLabel2))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false).add(btnQuitar, GroupLayout.PREFERRED_SIZE, 93, Short.MAX_VALUE).add(btnAdicionar))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jLabel3).add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)))
                                        .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                                .add(jButton2, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                                .add(24, 24, 24)
                                                .add(jButton1, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                                                .add(jLabel3)
                                                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(jPanel2Layout.createSequentialGroup()
                                                                .add(48, 48, 48)
                                                                .add(btnAdicionar)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(btnQuitar)
                                                                .addPreferredGap(LayoutStyle.RELATED, 97, Short.MAX_VALUE))
                                                        .add(jPanel2Layout.createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))))
                                        .add(jPanel2Layout.createSequentialGroup()
                                                .add(jLabel2)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)))
                                .add(18, 18, 18)
                                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jButton1).add(jButton2))
                                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        // Must come last so the window is sized from the preferred sizes of the finished layout.
        pack();
    }

    /*
     * Boton quitar elementos seleccionados de la lista
     */
    private void btnQuitarActionPerformed(ActionEvent evt) {
        // getSelectedValues returns the selected entries in list order. Each one is appended to
        // the end of li and removed from ld, so a removed attribute goes back to the bottom of the
        // left list. An empty selection changes nothing.
        Object[] seleccionados = lst_2.getSelectedValues();
        for (int i = 0; i < seleccionados.length; i++) {
            li.addElement(seleccionados[i]);
            ld.removeElement(seleccionados[i]);
        }
    }

    /*Aceptar la seleccion de atributos.*/
    private void jButton2ActionPerformed(ActionEvent evt) {
        // ban records whether the first name has been written, so a comma goes only between names.
        // For ld = [a, b, c], cad becomes "a,b,c".
        String cad = "";
        int ban = 0;
        for (int i = 0; i < ld.size(); i++) {
            if (ban == 0) {
                cad = ld.get(i).toString();
                ban = 1;
            } else {
                cad = cad + "," + ld.get(i).toString();
            }

        }
        // For table ventas with a and b chosen, this gives "CREATE TABLE fl_ventas AS SELECT a,b
        // FROM ventas". Both table names come from the same label.
        cad = "CREATE TABLE fl_" + Preprocesamiento.lbl_tabla.getText() + " AS SELECT " + cad + " FROM " + Preprocesamiento.lbl_tabla.getText();
        // The statement is not run here. It is handed over as the label text, and btn_apli is
        // enabled so it can be applied from that window.
        Preprocesamiento.lbl_est.setText(cad);
        Preprocesamiento.btn_apli.setEnabled(true);
        Preprocesamiento.b = 0;
        dispose();
    }

    /*Cancelar seleccion de atributos*/
    private void jButton1ActionPerformed(ActionEvent evt) {
        // Closes without touching any Preprocesamiento field, so a previously built statement
        // stays as it was.
        dispose();
    }

    /**
     * Each call builds a fresh li and sets it on lst_1, so calling it again resets the left list
     * to every column while ld keeps its entries.
     */
    public void cargar_datos() {
        Vector vec;
        li = new DefaultListModel<>();
        // The result is copied into a new Vector before its entries are added to the model one by
        // one.
        vec = new Vector<>(Matekdd.CC.getcolumnname(
                Preprocesamiento.lbl_tabla.getText()));
        for (int i = 0; i < vec.size(); i++) {
            li.addElement(vec.get(i));
        }
        lst_1.setModel(li);
    }

    /*
     * Boton adicionar elementos a la lista
     */
    private void btnAdicionarActionPerformed(ActionEvent evt) {
        // Mirrors btnQuitarActionPerformed: selected left entries are appended to ld and removed
        // from li.
        Object[] seleccionados = lst_1.getSelectedValues();
        for (int i = 0; i < seleccionados.length; i++) {
            ld.addElement(seleccionados[i]);
            li.removeElement(seleccionados[i]);
        }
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
                // The constructor reads Preprocesamiento.lbl_tabla and calls Matekdd.CC, so both
                // must be set up before the form is shown this way.
                new frm_Satt().setVisible(true);
            }
        });
    }

    private JButton btnAdicionar;
    private JButton btnQuitar;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * lst_1 shows li, the table's attributes; lst_2 shows ld, the chosen ones.
     */
    private JList lst_1;
    private JList lst_2;
}
