package Sylavex;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * What the three Clasificar runs share. Built on the event thread, where it reads the panel and
 * works out ba; run() builds the model in the database and shows it on the panel.
 */
abstract class Algoritmo implements Runnable {

    /**
     * 3 while the panel's run is in progress, 2 with no connection, 1 when the table has a column
     * that is not varchar/bpchar, else 0.
     */
    int ba;
    String tabla;
    String clase;
    private String nombre;
    private String modelo;
    private int tipo;
    private int opcion;
    private String valor;
    private JLabel lbl_est;
    private JTextArea txta;
    private JList lst_1;
    private Vector mod;
    private Vector modelos;

    /**
     * tipo 1 reads the model's rules as C4.5 and Mate-Tree write them, 2 as SLIQ does.
     */
    Algoritmo(Thread hilo, String nombre, String prefijo, int tipo, JRadioButton rbtn_1, JRadioButton rbtn_2,
            JTextField txt_1, JTextField txt_2, JLabel lbl_02, JLabel lbl_est, JTextArea txta, JList lst_1,
            Vector mod, Vector modelos) {
        this.nombre = nombre;
        this.tipo = tipo;
        this.lbl_est = lbl_est;
        this.txta = txta;
        this.lst_1 = lst_1;
        this.mod = mod;
        this.modelos = modelos;
        tabla = Preprocesamiento.lbl_tabla.getText();
        clase = lbl_02.getText();
        // mod only grows (Guardar swaps one name for another), so the number is never reused
        modelo = prefijo + (mod.size() + 1);
        opcion = rbtn_1.isSelected() ? 1 : rbtn_2.isSelected() ? 2 : 3;
        valor = opcion == 2 ? txt_1.getText() : txt_2.getText();
        if (hilo != null) {
            ba = 3;
        } else if (Matekdd.CC.db == null) {
            ba = 2;
        } else {
            for (Object att : Matekdd.CC.getcolumnname(tabla)) {
                String t = Matekdd.CC.getTipo(tabla, att.toString());
                if (!t.equals("varchar") && !t.equals("bpchar")) {
                    ba = 1;
                }
            }
        }
    }

    /* Builds the model table from kdd_ent */
    abstract void construir(String modelo) throws Exception;

    /* Stops the panel's bar and frees its hilo */
    abstract void parar();

    public void run() {
        if (ba == 3) {
            return;
        }
        String texto = null;
        String error = null;
        if (ba == 0) {
            try {
                long inicio = System.currentTimeMillis();
                consulta("SELECT view_set(?, ?, ?)", tabla, opcion, opcion == 1 ? 0 : Integer.parseInt(valor.trim()));
                construir(modelo);
                String reglas = consulta("SELECT translate_rules(?, ?, ?)", modelo, tipo, clase);
                long bien = Long.parseLong(consulta("SELECT " + (tipo == 1 ? "test_rules" : "test_sliq") + "(?, ?, ?)", modelo, "kdd_pru", clase));
                long ent = Long.parseLong(consulta("SELECT count(*) FROM kdd_ent"));
                long pru = Long.parseLong(consulta("SELECT count(*) FROM kdd_pru"));
                double tiempo = (System.currentTimeMillis() - inicio) / 1000.0;
                texto = "=== " + nombre + " ===\n"
                        + "Modelo: " + modelo + "\n"
                        + "Tabla: " + tabla + "\n"
                        + "Atributo Clase: " + clase + "\n"
                        + "Instancias de Entrenamiento: " + ent + "\n"
                        + "Instancias de Prueba: " + pru + "\n\n"
                        + "Reglas:\n" + reglas + "\n\n"
                        + "Correctamente Clasificadas: " + bien + " (" + porcentaje(bien, pru) + " %)\n"
                        + "Incorrectamente Clasificadas: " + (pru - bien) + " (" + porcentaje(pru - bien, pru) + " %)\n"
                        + "Tiempo: " + tiempo + " s\n";
            } catch (Exception e) {
                error = e.toString();
            }
        }
        final String info = texto;
        final String falla = error;
        // Posted, so that with ba 1 or 2 the bar stops after the click has started it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (info != null) {
                    mod.addElement(modelo);
                    modelos.addElement(info);
                    lst_1.setListData(mod);
                    txta.setText(info);
                    lbl_est.setText("Modelo " + modelo + " Creado");
                } else if (falla != null) {
                    lbl_est.setText(falla);
                }
                parar();
            }
        });
    }

    /**
     * Runs a query with the values as its parameters and gives the first column of its first row.
     */
    static String consulta(String sql, Object... valores) throws Exception {
        PreparedStatement ps = Matekdd.CC.db.prepareStatement(sql);
        try {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getString(1);
        } finally {
            ps.close();
        }
    }

    private static String porcentaje(long n, long total) {
        return String.format("%.2f", total == 0 ? 0.0 : 100.0 * n / total);
    }
}
