package gardevo;

import javax.swing.JTextField;

/*Formulario utilizado para conservar un numero de instancias elegidas al azar*/
public class frm_select extends frm_proceso {

    public frm_select() {
        super("Seleccion Aleatoria", false);
        campo("Instancias:", txt_1);
    }

    String sentencia(String tabla, String atributo) {
        int n = numero(txt_1.getText());
        if (n <= 0) {
            return null;
        }
        return "SELECT * FROM process_rdm('" + frm_add.literalSql(tabla) + "'," + n + ")";
    }

    JTextField txt_1 = new JTextField();
}
