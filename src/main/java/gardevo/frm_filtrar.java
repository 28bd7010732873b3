/*
 * Builds a process_fcd call from the attribute, the operator and the value. The table, attribute
 * and value go through frm_add.literalSql.
 */
package gardevo;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/*Formulario utilizado para conservar solo los registros que cumplen una condicion*/
public class frm_filtrar extends frm_proceso {

    public frm_filtrar() {
        super("Filtro Condicional", true);
        campo("Operador:", cmb_2);
        campo("Valor:", txt_1);
    }

    String sentencia(String tabla, String atributo) {
        return "SELECT * FROM process_fcd('" + frm_add.literalSql(tabla) + "','" + frm_add.literalSql(atributo) + "','"
                + cmb_2.getSelectedItem() + "','" + frm_add.literalSql(txt_1.getText()) + "')";
    }

    /**
     * The combo is not editable by default, so the operator is always one of these six and is put
     * into the call unescaped.
     */
    JComboBox cmb_2 = new JComboBox(new String[]{"=", "<>", "<", ">", "<=", ">="});
    JTextField txt_1 = new JTextField();
}
