/*
 * Exercises each Preprocesamiento tool as a user does: aceptar opens a tool's form, fills it on
 * the event thread and presses Aceptar, which puts the generated call in lbl_est; ejecutar then
 * presses Ejecutar and waits until the run has ended. Results are read back from the database with
 * filas and columnas and from the tab's static labels and tables. Forms that reject their input
 * stay open, so a following aceptar with a null tool refills the same form. Salvar, running with
 * no connection and running while another connection locks the table are covered too.
 */
package gardevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.Test;

import Sylavex.Matekdd;
import Sylavex.Preprocesamiento;
import Sylavex.Prueba;
import Sylavex.Seleccion;

/**
 * Each tool of Preprocesamiento through its form's Aceptar and then Ejecutar, and Salvar.
 */
public class PreprocesamientoTest extends Prueba {

    /**
     * clic ends each dialog message with a new line, hence the trailing one here.
     */
    private static final String ERROR = "Error en los datos del formulario!!\n";

    /**
     * Opens the tool's form (or takes the one still open when herramienta is null), fills it on
     * the event thread and clicks Aceptar; gives the dialogs.
     */
    private static <T extends JFrame> String aceptar(JButton herramienta, Class<T> forma, Consumer<T> llenar) throws Exception {
        // With null, the form from the previous call must still be showing, otherwise ventana
        // gives null and llenar gets null.
        if (herramienta != null) {
            clic(herramienta, null);
        }
        T f = ventana(forma);
        edt(() -> llenar.accept(f));
        return clic(buscar(f, JButton.class, "Aceptar"), null);
    }

    /* Ejecutar, until its run has ended */
    private static String ejecutar() throws Exception {
        // clic returns once the click handler returns, possibly while the run continues on its own
        // thread; esperar waits for hilo to clear and drains the event queue.
        String mensajes = clic(Preprocesamiento.btn_apli, null);
        esperar();
        return mensajes;
    }

    /**
     * The name is pasted into the query text, so callers pass plain lower-case names;
     * ordinal_position keeps the table's column order.
     */
    private static List<String> columnas(String tabla) throws Exception {
        return filas("SELECT column_name FROM information_schema.columns WHERE table_name = '" + tabla + "' ORDER BY ordinal_position");
    }

    @Test
    public void adicionarCalculaConOtroAtributoOConUnValor() throws Exception {
        // Rows (6, 3) and (4, 0): s = a + b gives 9 and 4, d = a / b gives 2 and null for division
        // by zero (shown as -), m = a * 10 gives 60 and 40.
        sql("CREATE TABLE t (a int, b int, c varchar); INSERT INTO t VALUES (6, 3, 'x'), (4, 0, 'y')");
        conectar("postgres", "t");
        aceptar(Preprocesamiento.jButton1, frm_add.class, f -> {
            f.txt_1.setText("s");
            f.cmb_3.setSelectedIndex(1);
        });
        assertEquals("SELECT * FROM process_add('t','s',1,2,'+',0)", Preprocesamiento.lbl_est.getText());
        ejecutar();
        aceptar(Preprocesamiento.jButton1, frm_add.class, f -> {
            f.txt_1.setText("d");
            f.cmb_2.setSelectedItem("/");
            f.cmb_3.setSelectedIndex(1);
        });
        ejecutar();
        aceptar(Preprocesamiento.jButton1, frm_add.class, f -> {
            f.txt_1.setText("m");
            f.cmb_2.setSelectedItem("*");
            // rbtn_2 switches the second operand from an attribute to the constant typed in txt_2.
            f.rbtn_2.doClick();
            f.txt_2.setText("10");
        });
        ejecutar();
        assertEquals(Arrays.asList("4 - 40", "9 2 60"), filas("SELECT s || ' ' || coalesce(d::text, '-') || ' ' || m FROM t ORDER BY a"));
        // Three added columns after a, b and c make 6 attributes, with m in row 5.
        assertEquals("6", Preprocesamiento.lbl_att.getText());
        assertEquals("m", Preprocesamiento.t_att.getValueAt(5, 1));
    }

    @Test
    public void adicionarRehusaUnAtributoTextoOUnValorQueNoSupereCero() throws Exception {
        // cmb_3 index 1 is the varchar c, refused as an operand; the constant 0 is refused next,
        // and btn_apli stays disabled after both.
        sql("CREATE TABLE t (a int, c varchar)");
        conectar("postgres", "t");
        String error = "Error en los tipos de atributos!!\n";
        assertEquals(error, aceptar(Preprocesamiento.jButton1, frm_add.class, f -> f.cmb_3.setSelectedIndex(1)));
        assertEquals(error, aceptar(null, frm_add.class, f -> {
            f.rbtn_2.doClick();
            f.txt_2.setText("0");
        }));
        assertFalse(Preprocesamiento.btn_apli.isEnabled());
    }

    @Test
    public void eliminarQuitaLaColumnaDeLaTablaYDeLasListas() throws Exception {
        sql("CREATE TABLE t (a int, b varchar)");
        conectar("postgres", "t");
        // Dropping b opens no dialog and removes it from t, t_att and lst_1; lbl_est then carries
        // the Ejecutado prefix.
        aceptar(Preprocesamiento.jButton2, frm_eatt.class, f -> f.cmb_1.setSelectedItem("b"));
        assertEquals("", ejecutar());
        assertEquals(Arrays.asList("a"), columnas("t"));
        assertEquals(1, Preprocesamiento.t_att.getRowCount());
        assertEquals(1, Preprocesamiento.lst_1.getModel().getSize());
        assertEquals("Ejecutado: SELECT * FROM process_del('t','b')", Preprocesamiento.lbl_est.getText());
    }

    @Test
    public void discretizarCambiaLosNumerosPorIntervalos() throws Exception {
        // Equal-width cut: (85 - 64) / 2 = 10.5, so the bound is 74.5; 64 and 70 fall in 64-74.5,
        // 75 and 85 in 74.5-85. The column turns varchar and the bounds are stored in pg_rangos.
        sql("CREATE TABLE t (c varchar, temp int); INSERT INTO t VALUES ('a', 64), ('b', 70), ('c', 75), ('d', 85)");
        conectar("postgres", "t");
        assertEquals(ERROR, aceptar(Preprocesamiento.jButton3, frm_dstr.class, f -> f.cmb_1.setSelectedItem("c")));
        for (String n : new String[]{"0", "dos"}) {
            assertEquals(ERROR, aceptar(null, frm_dstr.class, f -> {
                f.cmb_1.setSelectedItem("temp");
                f.txt_1.setText(n);
            }));
        }
        // The still-open form keeps temp from the loop, so only the count changes.
        aceptar(null, frm_dstr.class, f -> f.txt_1.setText("2"));
        ejecutar();
        assertEquals(Arrays.asList("64-74.5", "64-74.5", "74.5-85", "74.5-85"), filas("SELECT temp FROM t ORDER BY c"));
        assertEquals("varchar", Matekdd.CC.getTipo("t", "temp"));
        assertEquals(Arrays.asList("temp 64 74.5", "temp 74.5 85"), filas("SELECT concat_ws(' ', atributo, desde, hasta) FROM pg_rangos ORDER BY desde"));
    }

    @Test
    public void normalizarLlevaLosValoresEntreCeroYUno() throws Exception {
        // Min-max over 10..30: (v - 10) / 20 gives 0, 0.25 and 1.
        sql("CREATE TABLE t (c varchar, v int); INSERT INTO t VALUES ('a', 10), ('b', 15), ('c', 30)");
        conectar("postgres", "t");
        assertEquals(ERROR, aceptar(Preprocesamiento.jButton4, frm_norm.class, f -> f.cmb_1.setSelectedItem("c")));
        aceptar(null, frm_norm.class, f -> f.cmb_1.setSelectedItem("v"));
        ejecutar();
        assertEquals(Arrays.asList("0", "0.25", "1"), filas("SELECT v FROM t ORDER BY c"));
    }

    @Test
    public void condicionalConservaLasFilasQueCumplen() throws Exception {
        // The quote is doubled only in this SQL and typed raw in the form; <> drops o'hara. Then v
        // <= 9 over ana 5, luis 9 and eva 12 keeps ana and luis.
        sql("CREATE TABLE t (n varchar, v int); INSERT INTO t VALUES ('o''hara', 1), ('ana', 5), ('luis', 9), ('eva', 12)");
        conectar("postgres", "t");
        aceptar(Preprocesamiento.jButton5, frm_filtrar.class, f -> {
            f.cmb_2.setSelectedItem("<>");
            f.txt_1.setText("o'hara");
        });
        ejecutar();
        assertEquals(Arrays.asList("ana", "eva", "luis"), filas("SELECT n FROM t ORDER BY n"));
        aceptar(Preprocesamiento.jButton5, frm_filtrar.class, f -> {
            f.cmb_1.setSelectedItem("v");
            f.cmb_2.setSelectedItem("<=");
            f.txt_1.setText("9");
        });
        ejecutar();
        assertEquals(Arrays.asList("ana", "luis"), filas("SELECT n FROM t ORDER BY n"));
        assertEquals("2", Preprocesamiento.lbl_ins.getText());
    }

    @Test
    public void aleatorioConservaNFilas() throws Exception {
        sql(TENIS);
        conectar("postgres", "tenis");
        // 0 rows is refused; 5 keeps exactly 5 of TENIS's 14 rows.
        assertEquals(ERROR, aceptar(Preprocesamiento.jButton6, frm_select.class, f -> f.txt_1.setText("0")));
        aceptar(null, frm_select.class, f -> f.txt_1.setText("5"));
        ejecutar();
        assertEquals("5", valor("SELECT count(*) FROM tenis"));
        assertEquals("5", Preprocesamiento.lbl_ins.getText());
    }

    @Test
    public void seleccionarDejaLosAtributosElegidosEnFl() throws Exception {
        sql(TENIS);
        conectar("postgres", "tenis");
        // Indices 0 and 4 are apariencia and jugar; the run writes them to the new table fl_tenis,
        // which both tabs then show.
        aceptar(Preprocesamiento.jButton7, frm_Satt.class, f -> {
            JList atributos = buscar(f, JList.class, 0);
            atributos.setSelectedIndices(new int[]{0, 4});
            buscar(f, JButton.class, "Adicionar >>").doClick();
        });
        ejecutar();
        assertEquals(Arrays.asList("apariencia", "jugar"), columnas("fl_tenis"));
        assertEquals("fl_tenis", Preprocesamiento.lbl_tabla.getText());
        assertEquals("fl_tenis", Seleccion.lbl_tabla.getText());
        assertEquals(2, Preprocesamiento.t_att.getRowCount());
    }

    @Test
    public void salvarGuardaLaTablaConOtroNombre() throws Exception {
        sql("CREATE TABLE t (a int, b varchar); CREATE TABLE u (c int)");
        conectar("postgres", "t");
        aceptar(Preprocesamiento.jButton2, frm_eatt.class, f -> f.cmb_1.setSelectedItem("b"));
        ejecutar();
        // clic answers the input dialog with the name; 2 mal is refused and echoed in the message.
        assertEquals("Error al Intentar Guardar la Tabla\n2 mal\n", clic(Preprocesamiento.btn_sav, "2 mal"));
        // a name already taken: the warning, and t is kept
        String aviso = clic(Preprocesamiento.btn_sav, "u");
        assertTrue(aviso, aviso.startsWith("Error al Intentar Guardar la Tabla\n") && aviso.contains("\"u\""));
        assertEquals("t", Preprocesamiento.lbl_tabla.getText());
        // stored unquoted, so in lower case
        assertEquals("Tabla Guardada !\n", clic(Preprocesamiento.btn_sav, "T2"));
        // t is gone and only t2 and u remain, and t2 becomes the current table of both tabs.
        assertEquals(Arrays.asList("t2", "u"), filas("SELECT tablename FROM pg_tables WHERE schemaname = 'public' ORDER BY 1"));
        assertEquals("t2", Preprocesamiento.lbl_tabla.getText());
        assertEquals("t2", Seleccion.lbl_tabla.getText());
        // b, dropped before saving, is missing from t2 as well.
        assertEquals("1", Preprocesamiento.lbl_att.getText());
    }

    @Test
    public void ejecutarSinConexionLoDice() throws Exception {
        // With no connection, Ejecutar reports it, the progress bar stays hidden and no run thread
        // is left.
        aceptar(Preprocesamiento.jButton7, frm_Satt.class, f -> {
        });
        assertEquals("ERROR: No Hay Conexion!!\n", ejecutar());
        assertFalse(Preprocesamiento.barra.isVisible());
        assertNull(Preprocesamiento.hilo);
    }

    @Test
    public void ejecutarMientrasOtroCorreEsperaYLuegoSigue() throws Exception {
        // The open transaction holding LOCK TABLE t blocks the run, so the first Ejecutar returns
        // with the bar showing and a second is turned away; commit lets it end, and a new run also
        // drops c, leaving only a.
        sql("CREATE TABLE t (a int, b varchar, c varchar)");
        conectar("postgres", "t");
        Connection bloqueo = conexion();
        bloqueo.setAutoCommit(false);
        bloqueo.createStatement().execute("LOCK TABLE t");
        aceptar(Preprocesamiento.jButton2, frm_eatt.class, f -> f.cmb_1.setSelectedItem("b"));
        assertEquals("", clic(Preprocesamiento.btn_apli, null));
        assertTrue(Preprocesamiento.barra.isVisible());
        assertEquals("ERROR: En Proceso de Clasificacion!!!!\n", clic(Preprocesamiento.btn_apli, null));
        bloqueo.commit();
        esperar();
        assertFalse(Preprocesamiento.barra.isVisible());
        aceptar(Preprocesamiento.jButton2, frm_eatt.class, f -> f.cmb_1.setSelectedItem("c"));
        assertEquals("", ejecutar());
        assertEquals(Arrays.asList("a"), columnas("t"));
        bloqueo.close();
    }
}
