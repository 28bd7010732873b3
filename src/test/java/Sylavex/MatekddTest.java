/*
 * Drives the main window through the Prueba helpers against a PostgreSQL server whose public
 * schema each test starts empty. A test builds its tables with sql, runs conectar to fill the
 * Conectar BD form and pick a table, then checks the static Swing components of Seleccion,
 * Preprocesamiento, the three classifiers and the Editor. Because those components are static,
 * each check reads only what the same test's clicks set after iniciar built a new window.
 */
package Sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * Start, Conectar BD, the attribute and class lists, the Editor and closing.
 */
public class MatekddTest extends Prueba {

    @Test
    public void arrancaConSoloSeleccion() {
        // Right after start the Seleccion tab is selected, and the three tabs at indices 3 to 5
        // stay disabled until a table is loaded.
        assertTrue(ventana.isShowing());
        assertEquals("Seleccion", Matekdd.Tpanel.getTitleAt(Matekdd.Tpanel.getSelectedIndex()));
        for (int i = 3; i <= 5; i++) {
            assertFalse(Matekdd.Tpanel.isEnabledAt(i));
        }
    }

    @Test
    public void conectarInstalaLasFuncionesYCargaLaTablaElegida() throws Exception {
        // With two tables, getTablas lists both in name order, while only the one passed to
        // conectar is loaded.
        sql(TENIS + "; CREATE TABLE otra (a int)");
        // An empty string means neither Conectar nor Aceptar opened a message dialog.
        assertEquals("", conectar("postgres", "tenis"));
        // Since iniciar drops and recreates public, every function counted here was created by
        // connecting.
        assertEquals("33", valor("SELECT count(*) FROM pg_proc WHERE pronamespace = 'public'::regnamespace"));
        assertEquals(Arrays.asList("otra", "tenis"), Matekdd.CC.getTablas());
        assertEquals("tenis", Seleccion.lbl_tabla.getText());
        // TENIS has 14 rows and 5 columns; the first attribute's first value row is lluvioso,
        // which appears in 5 rows and sorts before nublado and soleado.
        assertEquals("14", Seleccion.lbl_ins.getText());
        assertEquals("5", Seleccion.lbl_att.getText());
        assertEquals("apariencia", Seleccion.lbl_nom.getText());
        assertEquals("lluvioso", Seleccion.t_val.getValueAt(0, 0));
        assertEquals("5", Seleccion.t_val.getValueAt(0, 1));
        assertEquals("tenis", Preprocesamiento.lbl_tabla.getText());
        assertEquals("jugar", Preprocesamiento.t_att.getValueAt(4, 1));
        assertEquals(5, Preprocesamiento.lst_1.getModel().getSize());
        for (int i = 3; i <= 5; i++) {
            assertTrue(Matekdd.Tpanel.isEnabledAt(i));
        }
        assertTrue(C45.btn_01.isEnabled() && Matetree.btn_1.isEnabled() && Sliq.btn_01.isEnabled());
        assertFalse(Matekdd.p1.ventanaBd.isShowing());
    }

    @Test
    public void unaBaseQueNoExisteDaErrorYNadaSeHabilita() throws Exception {
        // A null table clears the list selection, so Aceptar finds none; clic gathers the messages
        // in order, connection error first, Aceptar's complaint last.
        String mensajes = conectar("no_existe", null);
        assertTrue(mensajes, mensajes.startsWith("Error al Conectar\n"));
        assertTrue(mensajes, mensajes.contains("no_existe"));
        // Aceptar with no table chosen: an error, and the window stays
        assertTrue(mensajes, mensajes.endsWith("Debe Seleccionar una Tabla!!\n"));
        assertTrue(Matekdd.p1.ventanaBd.isShowing());
        assertNull(Matekdd.CC.db);
        assertFalse(Matekdd.Tpanel.isEnabledAt(3));
        assertFalse(C45.btn_01.isEnabled());
    }

    @Test
    public void unAtributoMuestraSusValoresOSusMedidas() throws Exception {
        // edad holds 10, 20 and 30: mean 20, and squared deviations 100 + 0 + 100 over n - 1 = 2
        // give 100, so the deviation is 10.
        sql("CREATE TABLE t (nombre varchar, edad int, codigo char(2)); "
                + "INSERT INTO t VALUES ('ana', 10, 'a'), ('luis', 20, 'b'), ('ana', 30, 'a')");
        conectar("postgres", "t");
        clicFila(Seleccion.t_att, 1);
        assertEquals("edad", Seleccion.lbl_nom.getText());
        // Types show as PostgreSQL's internal names: int4 for int, bpchar for char(2).
        assertEquals("int4", Seleccion.lbl_tip.getText());
        String[][] medidas = {{"Minimo", "10"}, {"Maximo", "30"}, {"Media", "20.0000"},
            {"Desviacion Estandar", "10.0000"}};
        for (int i = 0; i < medidas.length; i++) {
            assertEquals(medidas[i][0], Seleccion.t_val.getValueAt(i, 0));
            assertEquals(medidas[i][1], Seleccion.t_val.getValueAt(i, 1));
        }
        clicFila(Preprocesamiento.t_att, 2);
        assertEquals("bpchar", Preprocesamiento.lbl_tip.getText());
        assertEquals(2, Preprocesamiento.t_val.getRowCount());
        // char(2) pads 'a' to 'a ', which occurs twice against 'b' once, giving two value rows.
        assertEquals("a ", Preprocesamiento.t_val.getValueAt(0, 0));
        assertEquals("2", Preprocesamiento.t_val.getValueAt(0, 1));
        // The numeric edad shows measures rather than counts in Preprocesamiento too.
        clicFila(Preprocesamiento.t_att, 1);
        assertEquals("Maximo", Preprocesamiento.t_val.getValueAt(1, 0));
        assertEquals("30", Preprocesamiento.t_val.getValueAt(1, 1));
    }

    @Test
    public void elAtributoClaseVaALosTresClasificadores() throws Exception {
        sql(TENIS);
        conectar("postgres", "tenis");
        // One click on jugar in lst_1 must reach the class label of all three classifiers.
        clase("jugar");
        assertEquals("jugar", C45.lbl_02.getText());
        assertEquals("jugar", Matetree.lbl_02.getText());
        assertEquals("jugar", Sliq.lbl_02.getText());
    }

    @Test
    public void elEditorEjecutaAbreYLimpia() throws Exception {
        sql(TENIS);
        conectar("postgres", "tenis");
        // Three groups come back in ORDER BY order lluvioso, nublado, soleado, so nublado is row
        // 1; txt2 ends with the statement and the row count.
        escribir(editor.txt1, "SELECT apariencia, count(*) FROM tenis GROUP BY 1 ORDER BY 1");
        clic(buscar(Matekdd.p4, AbstractButton.class, "Ejecutar"), null);
        assertEquals(3, editor.tbl_resulset.getRowCount());
        assertEquals("count", editor.tbl_resulset.getColumnName(1));
        assertEquals("nublado", editor.tbl_resulset.getValueAt(1, 0));
        assertTrue(editor.txt2.getText().endsWith("ORDER BY 1\n3 registros"));

        // Five TENIS rows have jugar 'no', and the count of deleted rows is what txt2 reports.
        escribir(editor.txt1, "DELETE FROM tenis WHERE jugar = 'no'");
        clic(buscar(Matekdd.p4, AbstractButton.class, "Ejecutar"), null);
        assertTrue(editor.txt2.getText().endsWith("\n5 registros"));

        // A failing statement writes the server's error to txt2 and leaves tbl_resulset as the
        // first SELECT set it.
        escribir(editor.txt1, "SELECT * FROM no_hay");
        clic(buscar(Matekdd.p4, AbstractButton.class, "Ejecutar"), null);
        assertTrue(editor.txt2.getText(), editor.txt2.getText().contains("no_hay\" does not exist"));
        assertEquals(3, editor.tbl_resulset.getRowCount());

        // clic answers the file chooser with this file; the script loads into txt1 unchanged and
        // no message dialog opens.
        File script = Files.createTempFile("script", ".sql").toFile();
        Files.writeString(script.toPath(), "SELECT 1;\nSELECT 2;");
        assertEquals("", clic(buscar(Matekdd.p4, AbstractButton.class, "Abrir Script"), script));
        assertEquals("SELECT 1;\nSELECT 2;", editor.txt1.getText());
        clic(buscar(Matekdd.p4, AbstractButton.class, "Limpiar"), null);
        assertEquals("", editor.txt1.getText());
    }

    @Test
    public void cerrarBorraLasTablasDeTrabajoYCierraLaConexion() throws Exception {
        // After cerrar only tenis may remain, so closing must drop each of these tables, including
        // the ones named in the classifiers' mod lists.
        sql(TENIS + "; CREATE TABLE fl_tenis (a int); CREATE TABLE c45_1 (a int); CREATE TABLE mate_1 (a int);"
                + "CREATE TABLE sliq_1 (a int); CREATE TABLE kdd_ent (a int); CREATE TABLE kdd_pru (a int);"
                + "CREATE TABLE kdd_values (a int); CREATE TABLE pg_kdd_tmp (a int); CREATE TABLE pg_rangos (a int)");
        conectar("postgres", "tenis");
        C45.mod.add("c45_1");
        Matetree.mod.add("mate_1");
        Sliq.mod.add("sliq_1");
        cerrar();
        assertEquals(Arrays.asList("tenis"), filas("SELECT tablename FROM pg_tables WHERE schemaname = 'public'"));
        // CC.db is kept after closing, so isClosed can be checked on it.
        assertTrue(Matekdd.CC.db.isClosed());
    }

    @Test
    public void cerrarSinConexionLlegaACreditos() throws Exception {
        // Without a connection, closing must still reach Creditos, which cerrar asserts.
        cerrar();
    }
}
