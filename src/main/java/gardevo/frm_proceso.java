package gardevo;

import Sylavex.Matekdd;
import Sylavex.Preprocesamiento;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*Base de los formularios de preprocesamiento que dejan una llamada a process_xxx en
Preprocesamiento.lbl_est: combo de atributos, campos propios, Aceptar y Cancelar*/
abstract class frm_proceso extends JFrame {

    /* Fila donde va el proximo campo */
    private int y = 20;

    /**
     * The attribute combo comes first when conAtributo is set; each form adds its own fields
     * below it with campo.
     */
    frm_proceso(String titulo, boolean conAtributo) {
        jPanel1 = new JPanel();
        cmb_1 = new JComboBox();
        btn_1 = new JButton("Aceptar");
        btn_2 = new JButton("Cancelar");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);
        jPanel1.setLayout(null);
        if (conAtributo) {
            campo("Atributo:", cmb_1);
            Vector atts = Matekdd.CC.getcolumnname(Preprocesamiento.lbl_tabla.getText());
            for (int i = 0; i < atts.size(); i++) {
                cmb_1.addItem(atts.elementAt(i).toString());
            }
        }

        btn_1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_ok(evt);
            }
        });
        jPanel1.add(btn_1);
        btn_1.setBounds(280, 20, 110, 25);

        btn_2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btn_2);
        btn_2.setBounds(280, 60, 110, 25);

        getContentPane().add(jPanel1);
        setLocation(400, 150);
    }

    /* Adds a labelled field below the previous one */
    void campo(String etiqueta, JComponent campo) {
        JLabel lbl = new JLabel(etiqueta);
        jPanel1.add(lbl);
        lbl.setBounds(20, y, 100, 20);
        jPanel1.add(campo);
        campo.setBounds(130, y, 130, 24);
        y += 40;
        setSize(420, Math.max(y, 100) + 40);
    }

    /**
     * The call to leave in lbl_est, for the table and the chosen attribute; null when the choice
     * is wrong.
     */
    abstract String sentencia(String tabla, String atributo);

    private void btn_ok(ActionEvent evt) {
        Object att = cmb_1.getSelectedItem();
        String cad = sentencia(Preprocesamiento.lbl_tabla.getText(), att == null ? "" : att.toString());
        if (cad == null) {
            JOptionPane.showMessageDialog(this, "Error en los datos del formulario!!",
                    getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        Preprocesamiento.lbl_est.setText(cad);
        Preprocesamiento.b = 0;
        Preprocesamiento.btn_apli.setEnabled(true);
        dispose();
    }

    /* True when the attribute is of a text type */
    static boolean texto(String tabla, String atributo) {
        String t = Matekdd.CC.getTipo(tabla, atributo);
        return "varchar".equals(t) || "bpchar".equals(t);
    }

    /* The number in the text, or 0 when it is not one */
    static int numero(String texto) {
        try {
            return Integer.parseInt(texto.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Variables declaration
    JButton btn_1;
    JButton btn_2;
    JComboBox cmb_1;
    JPanel jPanel1;
    // End of variables declaration
}
