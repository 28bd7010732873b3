/*
 * Connection form: it reads server, port, database, user and password, connects through Matekdd.CC
 * and fills the list with the public tables. Aceptar then passes the chosen table to Seleccion and
 * Preprocesamiento, enables tabs 3 to 5 and the three Clasificar buttons, and hides the form.
 * Aceptar has nothing to choose until Conectar has succeeded, because the list is only filled
 * after a good connection. Cancelar and the close box only hide the frame, so the same fields and
 * list come back when it is shown again.
 */
package AsistenteConexion;

import Sylavex.C45;
import Sylavex.Matekdd;
import Sylavex.Matetree;
import Sylavex.Preprocesamiento;
import Sylavex.Seleccion;
import Sylavex.Sliq;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

import paquetes.Functionplpgsql;

/*Formulario de conexion a la base de datos y seleccion de la tabla de trabajo.
Usa Matekdd.CC solo al pulsar sus botones, porque CC se crea despues de los paneles*/
public class frm_bd extends JFrame {

    public frm_bd() {
        initComponents();
        setLocation(300, 150);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        txt_servidor = new JTextField("localhost");
        txt_puerto = new JTextField("5432");
        txt_base = new JTextField();
        txt_usuario = new JTextField("postgres");
        txt_clave = new JPasswordField();
        btn_conectar = new JButton("Conectar");
        lst_tablas = new JList();
        jScrollPane1 = new JScrollPane(lst_tablas);
        btn_1 = new JButton("Aceptar");
        btn_2 = new JButton("Cancelar");

        // Hiding instead of disposing keeps this instance usable, with the typed values and the
        // table list still in place.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("Conectar Base de Datos");
        setResizable(false);

        // With no layout manager every component needs its setBounds call, or it is shown with
        // zero size.
        jPanel1.setLayout(null);
        String[] etiquetas = {"Servidor", "Puerto", "Base de Datos", "Usuario", "Clave"};
        JTextField[] campos = {txt_servidor, txt_puerto, txt_base, txt_usuario, txt_clave};
        // Rows are 30 px apart from y = 20, so the fifth field (Clave, i = 4) sits at y = 140,
        // just above the Conectar button at 175.
        for (int i = 0; i < campos.length; i++) {
            JLabel lbl = new JLabel(etiquetas[i]);
            jPanel1.add(lbl);
            lbl.setBounds(20, 20 + 30 * i, 115, 20);
            jPanel1.add(campos[i]);
            campos[i].setBounds(140, 20 + 30 * i, 150, 20);
        }

        btn_conectar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_conectarActionPerformed(evt);
            }
        });
        jPanel1.add(btn_conectar);
        btn_conectar.setBounds(140, 175, 150, 25);

        JLabel lbl = new JLabel("Tablas");
        jPanel1.add(lbl);
        lbl.setBounds(320, 20, 100, 20);
        lst_tablas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(320, 40, 190, 160);

        btn_1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_ok(evt);
            }
        });
        jPanel1.add(btn_1);
        btn_1.setBounds(290, 220, 105, 25);

        btn_2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setVisible(false);
            }
        });
        jPanel1.add(btn_2);
        btn_2.setBounds(405, 220, 105, 25);

        getContentPane().add(jPanel1);
        setSize(540, 300);
    }

    /* Conecta, instala las funciones almacenadas y lista las tablas */
    private void btn_conectarActionPerformed(ActionEvent evt) {
        // conectar gives the exception text instead of throwing, so a wrong password or an
        // unreachable server ends in the dialog below.
        String res = Matekdd.CC.conectar(txt_servidor.getText(), txt_puerto.getText(),
                txt_base.getText(), txt_usuario.getText(), new String(txt_clave.getPassword()));
        // Any text other than "ok" is an error message, and the list and status label stay as they
        // were.
        if (!"ok".equals(res)) {
            JOptionPane.showMessageDialog(this, "Error al Conectar\n" + res,
                    "Conectar BD", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // This runs after every successful Conectar and before the tables are listed, so a new
        // connection repeats it.
        new Functionplpgsql().FuncionesSql();
        // getTablas gives an empty Vector when its query fails, which leaves the list empty.
        lst_tablas.setListData(Matekdd.CC.getTablas());
        Seleccion.lbl_est.setText("Conectado a " + txt_base.getText());
    }

    /* Carga la tabla elegida en Seleccion y Preprocesamiento y habilita el resto */
    private void btn_ok(ActionEvent evt) {
        // This also covers Aceptar pressed before any connection, when the list has no items.
        if (lst_tablas.getSelectedValue() == null) {
            JOptionPane.showMessageDialog(this, "Debe Seleccionar una Tabla!!",
                    "Conectar BD", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String tabla = lst_tablas.getSelectedValue().toString();
        Seleccion.actualizar_tabla(tabla);
        Preprocesamiento.actualizar_tabla(tabla);
        // Tab indices 3, 4 and 5 of Matekdd.Tpanel are enabled, upper bound included.
        for (int i = 3; i <= 5; i++) {
            Matekdd.Tpanel.setEnabledAt(i, true);
        }
        C45.btn_01.setEnabled(true);
        Matetree.btn_1.setEnabled(true);
        Sliq.btn_01.setEnabled(true);
        setVisible(false);
    }

    // Variables declaration
    JButton btn_1;
    JButton btn_2;
    JButton btn_conectar;
    JPanel jPanel1;
    JScrollPane jScrollPane1;
    /**
     * Single selection, so getSelectedValue in btn_ok is the one table chosen.
     */
    JList lst_tablas;
    JPasswordField txt_clave;
    JTextField txt_base;
    JTextField txt_puerto;
    JTextField txt_servidor;
    JTextField txt_usuario;
    // End of variables declaration
}
