package AsistenteConexion;

import Sylavex.Preprocesamiento;
import Sylavex.Seleccion;
import Sylavex.editor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Connection to the PostgreSQL database and the queries the panels read the tables with. Every
 * method answers, also before a connection is made: errors are printed and returned, or leave an
 * empty result.
 */
public class ConectarBD {

    /**
     * null until conectar succeeds.
     */
    public Connection db = null;
    public static Statement stm;

    public ConectarBD() {
    }

    /**
     * Opens db and stm on jdbc:postgresql://servidor:puerto/base. Returns "ok" or the error text.
     */
    public String conectar(String servidor, String puerto, String base, String usuario, String clave) {
        try {
            Connection con = DriverManager.getConnection("jdbc:postgresql://" + servidor + ":" + puerto + "/" + base, usuario, clave);
            stm = con.createStatement();
            db = con;
            return "ok";
        } catch (Exception e) {
            return e.toString();
        }
    }

    /* Tablas del esquema public, ordenadas por nombre */
    public Vector getTablas() {
        return lista("SELECT tablename FROM pg_tables WHERE schemaname = 'public' ORDER BY 1");
    }

    /**
     * Runs any statement, with the values, if any, as its parameters. Returns "ok", or prints and
     * returns the error text; it never throws.
     */
    public static String Ejecutar(String sql, int opc, Object... valores) {
        try {
            if (valores.length == 0) {
                stm.execute(sql);
            } else {
                PreparedStatement ps = stm.getConnection().prepareStatement(sql);
                for (int i = 0; i < valores.length; i++) {
                    ps.setObject(i + 1, valores[i]);
                }
                ps.execute();
                ps.close();
            }
            return "ok";
        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
            return e.toString();
        }
    }

    /**
     * Runs the editor's statement. A query fills editor.tbl_resulset and gives its row count, any
     * other statement gives its update count, an error its text.
     */
    public String getselect(String sql) {
        try {
            if (!stm.execute(sql)) {
                return stm.getUpdateCount() + " registros";
            }
            ResultSet rs = stm.getResultSet();
            ResultSetMetaData md = rs.getMetaData();
            DefaultTableModel dtm = new DefaultTableModel();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                dtm.addColumn(md.getColumnName(i));
            }
            Object[] fila = new Object[md.getColumnCount()];
            while (rs.next()) {
                for (int i = 0; i < fila.length; i++) {
                    fila[i] = rs.getString(i + 1);
                }
                dtm.addRow(fila);
            }
            rs.close();
            editor.tbl_resulset.setModel(dtm);
            return dtm.getRowCount() + " registros";
        } catch (Exception e) {
            return e.toString();
        }
    }

    /* Nombre del tipo (pg_type) del atributo: varchar, bpchar, int4, float8, numeric... */
    public String getTipo(String tabla, String atributo) {
        Vector tipo = lista("SELECT udt_name FROM information_schema.columns WHERE table_schema = 'public' AND table_name = ? AND column_name = ?", tabla, atributo);
        return tipo.isEmpty() ? "" : tipo.get(0).toString();
    }

    /**
     * Each value of the attribute with its count, into t_val of Seleccion (opc 1) or
     * Preprocesamiento (opc 2).
     */
    public void getDatos1(String tabla, String atributo, int opc) {
        DefaultTableModel dtm = modeloDatos(opc);
        try {
            ResultSet rs = stm.executeQuery("SELECT " + id(atributo) + ", count(*) FROM " + id(tabla) + " GROUP BY 1 ORDER BY 1");
            while (rs.next()) {
                dtm.addRow(new Object[]{rs.getString(1), rs.getString(2)});
            }
            rs.close();
        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
        }
    }

    /* Minimo, maximo, media y desviacion estandar del atributo numerico */
    public void getDatos2(String tabla, String atributo, int opc) {
        DefaultTableModel dtm = modeloDatos(opc);
        String[] detalle = {"Minimo", "Maximo", "Media", "Desviacion Estandar"};
        String a = id(atributo);
        try {
            ResultSet rs = stm.executeQuery("SELECT min(" + a + "), max(" + a + "), round(avg(" + a + ")::numeric, 4), round(stddev(" + a + ")::numeric, 4) FROM " + id(tabla));
            rs.next();
            for (int i = 0; i < detalle.length; i++) {
                dtm.addRow(new Object[]{detalle[i], rs.getString(i + 1)});
            }
            rs.close();
        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
        }
    }

    /* Nombres de los atributos en el orden de las columnas */
    public Vector getcolumnname(String tabla) {
        return lista("SELECT column_name FROM information_schema.columns WHERE table_schema = 'public' AND table_name = ? ORDER BY ordinal_position", tabla);
    }

    public int getcolumncount(String tabla) {
        return getcolumnname(tabla).size();
    }

    /* Numero de registros de la tabla */
    public int getins(String tabla) {
        try {
            ResultSet rs = stm.executeQuery("SELECT count(*) FROM " + id(tabla));
            rs.next();
            int n = rs.getInt(1);
            rs.close();
            return n;
        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
            return 0;
        }
    }

    /* Cierra la conexion si esta abierta */
    public void cerrarBD() {
        try {
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
        }
    }

    /* First column of a query, its values as the parameters */
    private Vector lista(String sql, String... valores) {
        Vector v = new Vector();
        try {
            PreparedStatement ps = db.prepareStatement(sql);
            for (int i = 0; i < valores.length; i++) {
                ps.setString(i + 1, valores[i]);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                v.addElement(rs.getString(1));
            }
            ps.close();
        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
        }
        return v;
    }

    /* New two-column model on t_val of Seleccion (opc 1) or Preprocesamiento (opc 2) */
    private static DefaultTableModel modeloDatos(int opc) {
        DefaultTableModel dtm = new DefaultTableModel();
        dtm.addColumn("Detalle");
        dtm.addColumn("No. Registros");
        if (opc == 1) {
            Seleccion.t_val.setModel(dtm);
        } else {
            Preprocesamiento.t_val.setModel(dtm);
        }
        return dtm;
    }

    /* Quoted SQL identifier */
    private static String id(String nombre) {
        return "\"" + nombre.replace("\"", "\"\"") + "\"";
    }
}
