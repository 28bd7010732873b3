/*
 * JUnit tests that drive the three classifier panels through the Prueba helpers: they load data,
 * connect, name the class attribute, press Clasificar and read the panels' static widgets and the
 * database tables. The Panel record collects one classifier's widgets, so the same check can loop
 * over c45(), mate() and sliq(). Clasificar runs on its own thread and posts its result, so each
 * click is followed by esperar before the results are read. guardarAbrirYVer restarts the program
 * part way through, which is why Panel is fetched again from a Supplier after iniciar.
 */
package Sylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import org.junit.Test;

/**
 * Clasificar with C4.5, Mate-Tree and SLIQ on the play-tennis data, the test options, the
 * refusals, and Guardar Modelo, Abrir Modelo and Ver Arbol of each.
 */
public class ClasificadorTest extends Prueba {

    /* What a test drives and reads on one classifier panel */
    record Panel(AbstractButton boton, JRadioButton rbtn_2, JRadioButton rbtn_3, JTextField txt_1, JTextField txt_2,
            JLabel lbl_est, JTextArea txta, JList lst_1, Vector mod, JPopupMenu popup) {
    }

    /**
     * A new record on each call, read from the current statics, so after iniciar a fresh call
     * returns the new widgets.
     */
    static Panel c45() {
        return new Panel(C45.btn_01, C45.rbtn_2, C45.rbtn_3, C45.txt_1, C45.txt_2, C45.lbl_est, C45.txta, C45.lst_1, C45.mod, Clasificador.p1.popup);
    }

    static Panel mate() {
        return new Panel(Matetree.btn_1, Matetree.rbtn_2, Matetree.rbtn_3, Matetree.txt_1, Matetree.txt_2, Matetree.lbl_est,
                Matetree.txta, Matetree.lst_1, Matetree.mod, Clasificador.p2.popup);
    }

    static Panel sliq() {
        return new Panel(Sliq.btn_01, Sliq.rbtn_2, Sliq.rbtn_3, Sliq.txt_1, Sliq.txt_2, Sliq.lbl_est, Sliq.txta, Sliq.lst_1, Sliq.mod, Clasificador.p3.popup);
    }

    /* tenis loaded, jugar the class */
    private static void tenis() throws Exception {
        sql(TENIS);
        conectar("postgres", "tenis");
        clase("jugar");
    }

    /* Clasificar, until its run has ended; gives the dialogs */
    private static String clasificar(Panel p) throws Exception {
        String mensajes = clic(p.boton(), null);
        // Without this wait the asserts would read the panel before the posted result has reached
        // it.
        esperar();
        return mensajes;
    }

    /**
     * The expected branches, root to leaf, joined by " > " as recorrer builds them and sorted by
     * Collections.sort. C4.5 and Mate-Tree must both give this tree.
     */
    private static final List<String> ARBOL = Arrays.asList(
            "apariencia = lluvioso > viento = falso > jugar = si", "apariencia = lluvioso > viento = verdadero > jugar = no",
            "apariencia = nublado > jugar = si",
            "apariencia = soleado > humedad = alta > jugar = no", "apariencia = soleado > humedad = normal > jugar = si");

    @Test
    public void c45ConstruyeElArbolConocidoDeTenis() throws Exception {
        tenis();
        // An empty string means no dialog appeared during a successful run.
        assertEquals("", clasificar(c45()));
        assertEquals(Arrays.asList("c45_1"), C45.mod);
        String texto = C45.txta.getText();
        assertTrue(texto, texto.contains("Modelo: c45_1\nTabla: tenis\nAtributo Clase: jugar\n"
                + "Instancias de Entrenamiento: 14\nInstancias de Prueba: 14\n\nReglas:\n"
                + "SI apariencia = lluvioso Y viento = falso ENTONCES jugar = si\n"
                + "SI apariencia = lluvioso Y viento = verdadero ENTONCES jugar = no\n"
                + "SI apariencia = nublado ENTONCES jugar = si\n"
                + "SI apariencia = soleado Y humedad = alta ENTONCES jugar = no\n"
                + "SI apariencia = soleado Y humedad = normal ENTONCES jugar = si\n\n"
                + "Correctamente Clasificadas: 14 (100.00 %)\nIncorrectamente Clasificadas: 0 (0.00 %)\n"));
        assertEquals("Modelo c45_1 Creado", C45.lbl_est.getText());
        // parar hides the bar once the result has been posted.
        assertFalse(C45.barra.isVisible());
        // clicking the model shows its text again
        edt(() -> {
            C45.txta.setText("");
            C45.lst_1.setSelectedIndex(0);
            // A single click (count 1) at 5,5 with row 0 selected must restore the text that was
            // cleared above.
            C45.lst_1.dispatchEvent(new MouseEvent(C45.lst_1, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
        assertEquals(texto, C45.txta.getText());
    }

    @Test
    public void mateTreePodaPorConfianza() throws Exception {
        tenis();
        clasificar(mate());
        assertEquals("7", valor("SELECT count(*) FROM mate_1"));
        assertTrue(Matetree.txta.getText().contains("SI apariencia = nublado ENTONCES jugar = si\n"));
        assertTrue(Matetree.txta.getText().contains("Correctamente Clasificadas: 14 (100.00 %)"));
        // With Confianza 0.6 the root is already a leaf: 9 of the 14 rows are jugar = si, a share
        // of 0.643. That leaves one row in mate_2, with 9/14 = 64.29 % right and 5/14 = 35.71 %
        // wrong.
        escribir(Matetree.txthost, "0.6");
        clasificar(mate());
        assertEquals(Arrays.asList("mate_1", "mate_2"), Matetree.mod);
        assertEquals(Arrays.asList("1 0 jugar si si"), filas("SELECT concat_ws(' ', nodo, padre, atributo, valor, clase) FROM mate_2"));
        assertTrue(Matetree.txta.getText().contains("\nCorrectamente Clasificadas: 9 (64.29 %)\nIncorrectamente Clasificadas: 5 (35.71 %)\n"));
        // Double.parseDouble in construir rejects "alta". The text goes to lbl_est and no model is
        // added.
        escribir(Matetree.txthost, "alta");
        clasificar(mate());
        assertEquals("java.lang.NumberFormatException: For input string: \"alta\"", Matetree.lbl_est.getText());
        assertEquals(2, Matetree.mod.size());
    }

    @Test
    public void sliqPartaEnDosConjuntosDeValores() throws Exception {
        tenis();
        clasificar(sliq());
        assertEquals(Arrays.asList("sliq_1"), Sliq.mod);
        // At the root, lluvioso and soleado share node 1 with class -1, and nublado goes alone to
        // node 12 with class si.
        assertEquals(Arrays.asList("1 lluvioso -1", "1 soleado -1", "12 nublado si"),
                filas("SELECT concat_ws(' ', nodo, valor, clase) FROM sliq_1 WHERE padre = 0 ORDER BY nodo, valor"));
        assertTrue(Sliq.txta.getText().contains("SI (apariencia = lluvioso O apariencia = soleado) Y (humedad = alta) Y"));
        assertTrue(Sliq.txta.getText().contains("Correctamente Clasificadas: 14 (100.00 %)"));
    }

    @Test
    public void lasOpcionesDePruebaDividenLasInstancias() throws Exception {
        tenis();
        // All three panels run on the same connection and tables, so each loop pass rebuilds
        // kdd_ent and kdd_pru.
        for (Panel p : Arrays.asList(c45(), mate(), sliq())) {
            // With rbtn_2 Algoritmo reads the value from txt_1, and with rbtn_3 from txt_2.
            edt(() -> p.rbtn_2().doClick());
            escribir(p.txt_1(), "50");
            clasificar(p);
            // 50 of the 14 rows gives 7 for training and 7 for testing.
            assertEquals(Arrays.asList("7", "7"), filas("SELECT count(*) FROM kdd_ent UNION ALL SELECT count(*) FROM kdd_pru"));
            assertTrue(p.txta().getText().contains("Instancias de Entrenamiento: 7\nInstancias de Prueba: 7\n"));
            edt(() -> p.rbtn_3().doClick());
            escribir(p.txt_2(), "10");
            clasificar(p);
            // 10 training instances leave 14 - 10 = 4 for testing.
            assertEquals(Arrays.asList("10", "4"), filas("SELECT count(*) FROM kdd_ent UNION ALL SELECT count(*) FROM kdd_pru"));
            assertTrue(p.txta().getText().contains("Instancias de Entrenamiento: 10\nInstancias de Prueba: 4\n"));
            // Integer.parseInt rejects "diez" before view_set runs, so the two earlier models
            // remain.
            escribir(p.txt_2(), "diez");
            clasificar(p);
            assertEquals("java.lang.NumberFormatException: For input string: \"diez\"", p.lbl_est().getText());
            assertEquals(2, p.mod().size());
        }
    }

    @Test
    public void conAtributosNumericosPidenDiscretizar() throws Exception {
        // Column n is int, neither varchar nor bpchar, so Algoritmo sets ba to 1 and the run never
        // reaches the database.
        sql("CREATE TABLE t (a varchar, n int, c varchar)");
        conectar("postgres", "t");
        for (Panel p : Arrays.asList(c45(), mate(), sliq())) {
            String mensajes = clasificar(p);
            assertTrue(mensajes, mensajes.endsWith("Atributos Numericos!!\nDebe Discretizar en la Etapa de Preprocesamiento\n"));
            // With ba 1 the posted step still calls parar, so no bar is left showing.
            assertFalse(C45.barra.isVisible() || Matetree.barra.isVisible() || Sliq.barra.isVisible());
            assertTrue(p.mod().isEmpty());
        }
    }

    @Test
    public void unSegundoClasificarMientrasCorreDiceEnProceso() throws Exception {
        tenis();
        // a run is in progress while the panel's bar thread is set
        C45.hilo = new ThreadCarga();
        Matetree.hilo = new ThreadCarga1();
        Sliq.hilo = new ThreadCarga2();
        for (Panel p : Arrays.asList(c45(), mate(), sliq())) {
            assertEquals("ERROR: En Proceso de Clasificacion!!!!\n", clic(p.boton(), null));
        }
        C45.hilo = null;
        Matetree.hilo = null;
        Sliq.hilo = null;
        // Gives any stray posted work time to land before checking that no model was added.
        Thread.sleep(200);
        assertTrue(C45.mod.isEmpty() && Matetree.mod.isEmpty() && Sliq.mod.isEmpty());
    }

    @Test
    public void c45GuardaAbreYMuestraElArbol() throws Exception {
        guardarAbrirYVer(ClasificadorTest::c45, ARBOL);
    }

    @Test
    public void mateTreeGuardaAbreYMuestraElArbol() throws Exception {
        guardarAbrirYVer(ClasificadorTest::mate, ARBOL);
    }

    @Test
    public void sliqGuardaAbreYMuestraElArbol() throws Exception {
        List<String> ramas = guardarAbrirYVer(ClasificadorTest::sliq, null);
        // A SLIQ branch that groups values shows them joined by OR on one node. Indices 0 and 6
        // refer to the sorted list.
        assertEquals("apariencia = lluvioso OR apariencia = soleado > humedad = alta > apariencia = lluvioso > viento = falso > jugar = si", ramas.get(0));
        assertEquals("apariencia = nublado > jugar = si", ramas.get(6));
    }

    @Test
    public void guardarYAbrirQueFallanDejanLosModelosComoEstaban() throws Exception {
        File dir = Files.createTempDirectory("modelos").toFile();
        tenis();
        for (Supplier<Panel> panel : List.<Supplier<Panel>>of(ClasificadorTest::c45, ClasificadorTest::mate, ClasificadorTest::sliq)) {
            Panel p = panel.get();
            clasificar(p);
            String texto = p.txta().getText();
            List<Object> modelos = new ArrayList<>(p.mod());
            JMenuItem guardar = buscar(p.popup(), JMenuItem.class, "Guardar Modelo");
            // no model selected, then a name that a table already has
            assertEquals("Error: al Guardar !\n", clic(guardar, new File(dir, "arbol")));
            edt(() -> panel.get().lst_1().setSelectedIndex(0));
            // "tenis" is the name of an existing table, so saving under it fails as well.
            assertEquals("Error: al Guardar !\n", clic(guardar, new File(dir, "tenis")));
            assertEquals("Error: al Abrir !\n", clic(buscar(p.popup(), JMenuItem.class, "Abrir Modelo"), new File(dir, "nada")));
            assertEquals(modelos, p.mod());
            assertEquals(texto, p.txta().getText());
            // The model's table still exists and still has rows after the failed attempts.
            assertTrue(Integer.parseInt(valor("SELECT count(*) FROM " + modelos.get(0))) > 0);
        }
        cerrar();
        // After cerrar the public schema holds only tenis.
        assertEquals(Arrays.asList("tenis"), filas("SELECT tablename FROM pg_tables WHERE schemaname = 'public'"));
    }

    /**
     * Classifies tenis, saves the model as Arbol1 (stored in lower case, as the program names
     * tables unquoted) in a folder whose name has a quote, opens it again (picking Arbol1.mtr) on
     * a new start of the program, views its tree in two windows, views it once more when its table
     * is gone and closes; gives the tree's branches, root to leaf.
     */
    private List<String> guardarAbrirYVer(Supplier<Panel> panel, List<String> ramas) throws Exception {
        // the database server writes the tree file
        File dir = Files.setPosixFilePermissions(Files.createTempDirectory("modelos_d'Ana"), PosixFilePermissions.fromString("rwxrwxrwx")).toFile();
        tenis();
        Panel p = panel.get();
        clasificar(p);
        String texto = p.txta().getText();
        List<String> filas = filas("SELECT m::text FROM " + p.mod().get(0) + " m ORDER BY 1");
        edt(() -> panel.get().lst_1().setSelectedIndex(0));
        // Saving writes Arbol1.mtr with the panel text and a non-empty file named Arbol1, and
        // renames the list entry to Arbol1.
        assertEquals("Modelo Guardado !\n", clic(buscar(p.popup(), JMenuItem.class, "Guardar Modelo"), new File(dir, "Arbol1")));
        assertEquals(texto, Files.readString(new File(dir, "Arbol1.mtr").toPath()));
        assertTrue(new File(dir, "Arbol1").length() > 0);
        assertEquals(Arrays.asList("Arbol1"), p.mod());

        // The restart means Abrir starts from empty panels, with no model from the run above.
        terminar();
        iniciar();
        tenis();
        p = panel.get();
        assertEquals("", clic(buscar(p.popup(), JMenuItem.class, "Abrir Modelo"), new File(dir, "Arbol1.mtr")));
        assertEquals(Arrays.asList("Arbol1"), p.mod());
        assertEquals(texto, p.txta().getText());
        // The rows reloaded into arbol1 match the rows the model table had before saving.
        assertEquals(filas, filas("SELECT m::text FROM arbol1 m ORDER BY 1"));

        edt(() -> panel.get().lst_1().setSelectedIndex(0));
        clic(buscar(p.popup(), JMenuItem.class, "Ver Arbol"), null);
        JFrame ventanaArbol = ventana(JFrame.class);
        assertTrue(ventanaArbol.getTitle().startsWith("ARBOL DE DECISION DE "));
        JTree arbol = buscar(ventanaArbol, JTree.class, 0);
        clic(buscar(p.popup(), JMenuItem.class, "Ver Arbol"), null);
        // A second Ver Arbol opens a new window instead of reusing the first.
        assertTrue(ventana(JFrame.class) != ventanaArbol);
        List<String> vistas = new ArrayList<>();
        TreeModel modelo = arbol.getModel();
        recorrer(modelo, modelo.getRoot(), "", vistas);
        Collections.sort(vistas);
        if (ramas != null) {
            assertEquals(ramas, vistas);
        }
        clic(buscar(ventanaArbol, AbstractButton.class, "Expandir Todo"), null);
        // Fully expanded, the tree shows one row for the root, one per distinct node of arbol1 and
        // one per leaf branch.
        assertEquals(1 + Integer.parseInt(valor("SELECT count(DISTINCT nodo) FROM arbol1")) + vistas.size(), arbol.getRowCount());
        clic(buscar(ventanaArbol, AbstractButton.class, "Contraer Todo"), null);
        // Collapsed, only the root and its direct children are shown.
        assertEquals(1 + modelo.getChildCount(modelo.getRoot()), arbol.getRowCount());

        sql("DROP TABLE arbol1");
        JFrame ultima = ventana(JFrame.class);
        // With the table dropped, Ver Arbol reports the database error and opens no window.
        assertTrue(clic(buscar(p.popup(), JMenuItem.class, "Ver Arbol"), null).contains("relation \"arbol1\" does not exist"));
        assertEquals(ultima, ventana(JFrame.class));
        cerrar();
        assertEquals(Arrays.asList("tenis"), filas("SELECT tablename FROM pg_tables WHERE schemaname = 'public'"));
        return vistas;
    }

    private static void recorrer(TreeModel modelo, Object nodo, String camino, List<String> ramas) {
        // The loop does not run when nodo is a leaf. Each label comes from the child's toString.
        for (int i = 0; !modelo.isLeaf(nodo) && i < modelo.getChildCount(nodo); i++) {
            Object hijo = modelo.getChild(nodo, i);
            String rama = camino + hijo;
            if (modelo.isLeaf(hijo)) {
                ramas.add(rama);
            } else {
                // Inner nodes add " > " and recurse, so only leaves end a branch in ramas.
                recorrer(modelo, hijo, rama + " > ", ramas);
            }
        }
    }
}
