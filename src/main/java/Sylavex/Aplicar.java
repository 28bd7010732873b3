package Sylavex;

import AsistenteConexion.ConectarBD;

import javax.swing.SwingUtilities;

/**
 * Ejecutar of Preprocesamiento: runs the statement a tool form left in lbl_est. Built on the event
 * thread, where it sets Preprocesamiento.ban before btn_apliaplicar reads it: 1 while a run is in
 * progress, 2 with no connection, else 0.
 */
public class Aplicar implements Runnable {

    private int estado;
    private String sql;

    public Aplicar() {
        if (Preprocesamiento.hilo != null) {
            Preprocesamiento.ban = 1;
        } else if (Matekdd.CC.db == null) {
            Preprocesamiento.ban = 2;
        } else {
            Preprocesamiento.ban = 0;
        }
        estado = Preprocesamiento.ban;
        sql = Preprocesamiento.lbl_est.getText();
    }

    public void run() {
        if (estado == 1) {
            return;
        }
        String res = "ERROR: No Hay Conexion!!";
        if (estado == 0 && Preprocesamiento.b == 0) {
            res = ConectarBD.Ejecutar(sql, 2);
        }
        final String resultado = res;
        // Posted, so it runs after btn_apliaplicar has started the bar.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                synchronized (Preprocesamiento.objeto) {
                    Preprocesamiento.pideparar = true;
                    Preprocesamiento.objeto.notify();
                }
                Preprocesamiento.hilo = null;
                Preprocesamiento.barra.setVisible(false);
                if ("ok".equals(resultado)) {
                    String tabla = Preprocesamiento.lbl_tabla.getText();
                    // Seleccionar (frm_Satt) leaves its choice in a new table fl_<tabla>
                    if (sql.startsWith("CREATE TABLE fl_")) {
                        tabla = "fl_" + tabla;
                    }
                    Preprocesamiento.actualizar_tabla(tabla);
                    Seleccion.lbl_tabla.setText(tabla);
                    Preprocesamiento.lbl_est.setText("Ejecutado: " + sql);
                } else {
                    Preprocesamiento.lbl_est.setText(resultado);
                }
                Preprocesamiento.btn_sav.setEnabled(true);
                Preprocesamiento.btn_apli.setEnabled(false);
                Preprocesamiento.b = 2;
            }
        });
    }
}
