package gardevo;

/*Formulario utilizado para normalizar un atributo numerico entre 0 y 1*/
public class frm_norm extends frm_proceso {

    public frm_norm() {
        super("Normalizar Atributo", true);
    }

    String sentencia(String tabla, String atributo) {
        if (texto(tabla, atributo)) {
            return null;
        }
        return "SELECT * FROM process_nlz('" + frm_add.literalSql(tabla) + "','" + frm_add.literalSql(atributo) + "')";
    }
}
