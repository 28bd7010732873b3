package gardevo;

import javax.swing.JTextField;

/*Formulario utilizado para discretizar un atributo numerico en intervalos de igual ancho*/
public class frm_dstr extends frm_proceso {

    public frm_dstr() {
        super("Discretizar Atributo", true);
        campo("Intervalos:", txt_1);
    }

    String sentencia(String tabla, String atributo) {
        int n = numero(txt_1.getText());
        if (texto(tabla, atributo) || n <= 0) {
            return null;
        }
        return "SELECT * FROM process_dtz('" + frm_add.literalSql(tabla) + "','" + frm_add.literalSql(atributo) + "'," + n + ")";
    }

    JTextField txt_1 = new JTextField("2");
}
