package gardevo;

/*Formulario utilizado para eliminar un atributo de la tabla seleccionada*/
public class frm_eatt extends frm_proceso {

    public frm_eatt() {
        super("Eliminar Atributo", true);
    }

    String sentencia(String tabla, String atributo) {
        return "SELECT * FROM process_del('" + frm_add.literalSql(tabla) + "','" + frm_add.literalSql(atributo) + "')";
    }
}
