package Sylavex;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;

/**
 * Starts the program on a real PostgreSQL server (PGHOST/PGPORT, database postgres) and drives
 * its windows as a user does: clicks, answers to dialogs, typed fields.
 */
public abstract class Prueba {

    public static final String HOST = System.getenv().getOrDefault("PGHOST", "localhost");
    public static final String PUERTO = System.getenv().getOrDefault("PGPORT", "5432");

    public static final String TENIS = "CREATE TABLE tenis (apariencia varchar, temperatura varchar, humedad varchar, viento varchar, jugar varchar);"
            + "INSERT INTO tenis VALUES ('soleado','caliente','alta','falso','no'), ('soleado','caliente','alta','verdadero','no'),"
            + "('nublado','caliente','alta','falso','si'), ('lluvioso','templado','alta','falso','si'),"
            + "('lluvioso','fresco','normal','falso','si'), ('lluvioso','fresco','normal','verdadero','no'),"
            + "('nublado','fresco','normal','verdadero','si'), ('soleado','templado','alta','falso','no'),"
            + "('soleado','fresco','normal','falso','si'), ('lluvioso','templado','normal','falso','si'),"
            + "('soleado','templado','normal','verdadero','si'), ('nublado','templado','alta','verdadero','si'),"
            + "('nublado','caliente','normal','falso','si'), ('lluvioso','templado','alta','verdadero','no')";

    protected static Matekdd ventana;

    /* Fresh program state, and the public schema emptied */
    @Before
    public void iniciar() throws Exception {
        sql("DROP SCHEMA public CASCADE; CREATE SCHEMA public");
        C45.mod.clear();
        C45.modelos.clear();
        Matetree.mod.clear();
        Matetree.modelos.clear();
        Sliq.mod.clear();
        Sliq.modelos.clear();
        edt(() -> {
            ventana = new Matekdd();
            ventana.setVisible(true);
        });
    }

    @After
    public void terminar() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        Matekdd.CC.cerrarBD();
    }

    /* Closes the main window as the user does; Creditos must show */
    public static void cerrar() throws Exception {
        edt(() -> ventana.dispatchEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING)));
        Assert.assertNotNull(ventana(Creditos.class));
    }

    /* Runs statements on a connection of the test's own */
    public static void sql(String sentencias) throws Exception {
        Connection c = conexion();
        c.createStatement().execute(sentencias);
        c.close();
    }

    /* First column of the query's rows */
    public static List<String> filas(String consulta) throws Exception {
        Connection c = conexion();
        ResultSet rs = c.createStatement().executeQuery(consulta);
        List<String> v = new ArrayList<>();
        while (rs.next()) {
            v.add(rs.getString(1));
        }
        c.close();
        return v;
    }

    public static String valor(String consulta) throws Exception {
        return filas(consulta).get(0);
    }

    public static Connection conexion() throws Exception {
        return DriverManager.getConnection("jdbc:postgresql://" + HOST + ":" + PUERTO + "/postgres", "postgres", "");
    }

    /**
     * Conectar BD as a user does: types the values into frm_bd, connects, picks the table and
     * accepts. Gives the messages of the dialogs shown on the way.
     */
    public static String conectar(String base, String tabla) throws Exception {
        JFrame bd = Matekdd.p1.ventanaBd;
        clic(buscar(Matekdd.p1, AbstractButton.class, "Conectar BD"), null);
        String[] valores = {HOST, PUERTO, base, "postgres"};
        for (int i = 0; i < valores.length; i++) {
            escribir(buscar(bd, JTextComponent.class, i), valores[i]);
        }
        String mensajes = clic(buscar(bd, AbstractButton.class, "Conectar"), null);
        JList lista = buscar(bd, JList.class, 0);
        edt(() -> lista.setSelectedValue(tabla, false));
        return mensajes + clic(buscar(bd, AbstractButton.class, "Aceptar"), null);
    }

    /**
     * Clicks the button on the event thread and answers each dialog it opens: a file chooser gets
     * the File respuesta, an input dialog the String respuesta, a message dialog is closed. Gives
     * the messages of the message dialogs, each ending with a new line.
     */
    public static String clic(AbstractButton boton, Object respuesta) throws Exception {
        boolean[] hecho = {false};
        EventQueue.invokeLater(() -> {
            boton.doClick();
            hecho[0] = true;
        });
        StringBuilder mensajes = new StringBuilder();
        long fin = System.currentTimeMillis() + 30000;
        while (!hecho[0]) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("the click did not end: " + boton.getText());
            }
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    edt(() -> responder((JDialog) w, respuesta, mensajes));
                }
            }
            Thread.sleep(20);
        }
        return mensajes.toString();
    }

    private static void responder(JDialog d, Object respuesta, StringBuilder mensajes) {
        JFileChooser fc = buscar(d, JFileChooser.class, 0);
        if (fc != null) {
            fc.setSelectedFile((File) respuesta);
            fc.approveSelection();
            return;
        }
        JOptionPane op = buscar(d, JOptionPane.class, 0);
        if (op.getWantsInput()) {
            op.setInputValue(respuesta);
        } else {
            mensajes.append(op.getMessage()).append('\n');
        }
        op.setValue(JOptionPane.OK_OPTION);
        d.dispose();
    }

    /* Picks the class attribute in Preprocesamiento's list, as the mouse does */
    public static void clase(String atributo) throws Exception {
        edt(() -> {
            Preprocesamiento.lst_1.setSelectedValue(atributo, false);
            Preprocesamiento.lst_1.dispatchEvent(new MouseEvent(Preprocesamiento.lst_1, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
    }

    /* Runs r on the event thread and waits for it */
    public static void edt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    /* Types the text into the field on the event thread */
    public static void escribir(JTextComponent campo, String texto) throws Exception {
        edt(() -> campo.setText(texto));
    }

    /* Clicks the row of the table in its first column (No.), as the mouse does */
    public static void clicFila(JTable tabla, int fila) throws Exception {
        edt(() -> {
            tabla.changeSelection(fila, 0, false, false);
            tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5,
                    tabla.getCellRect(fila, 0, true).y + 2, 1, false));
        });
    }

    /* Waits until every run of Ejecutar and Clasificar has ended and its results are shown */
    public static void esperar() throws Exception {
        long fin = System.currentTimeMillis() + 60000;
        while (C45.hilo != null || Matetree.hilo != null || Sliq.hilo != null || Preprocesamiento.hilo != null) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("a run did not end");
            }
            Thread.sleep(20);
        }
        edt(() -> {
        });
    }

    /* The showing window of the class that opened last */
    public static <T extends Window> T ventana(Class<T> clase) {
        T encontrada = null;
        for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isShowing()) {
                encontrada = clase.cast(w);
            }
        }
        return encontrada;
    }

    /* The i-th component of the class inside c, depth first */
    public static <T> T buscar(Container c, Class<T> clase, int i) {
        List<T> v = new ArrayList<>();
        juntar(c, clase, v);
        return i < v.size() ? v.get(i) : null;
    }

    /* The button of the class inside c with that text */
    public static <T extends AbstractButton> T buscar(Container c, Class<T> clase, String texto) {
        List<T> v = new ArrayList<>();
        juntar(c, clase, v);
        for (T b : v) {
            if (texto.equals(String.valueOf(b.getText()).trim())) {
                return b;
            }
        }
        throw new AssertionError("no button " + texto);
    }

    private static <T> void juntar(Container c, Class<T> clase, List<T> v) {
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h)) {
                v.add(clase.cast(h));
            }
            if (h instanceof Container) {
                juntar((Container) h, clase, v);
            }
        }
    }
}
