/*
 * Opens the main window, a tabbed pane whose four working panels and database connection are kept
 * in static fields so other classes can reach them. The constructor builds the frame and fills the
 * tabs, leaving only Seleccion enabled, and then opens the connection. On close, cerrar drops the
 * working and model tables through that connection, closes it, shows the credits window and
 * disposes this frame.
 */
package Sylavex;

import AsistenteConexion.ConectarBD;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

public class Matekdd extends JFrame{

	/**
	 * These fields are static, so each new Matekdd replaces the panels, connection and tab pane
	 * for every class that reads them.
	 */
	public static Seleccion p1;
	public static  Preprocesamiento p2;
	public static  Clasificador p3;
	public static editor p4;
	public static int ti = 0;
	public static ConectarBD CC;
	public static JTabbedPane Tpanel;

	public Matekdd() {
		// This applies to frames created after this call, such as the credits window, and not to
		// this one, whose JFrame constructor has already run.
		setDefaultLookAndFeelDecorated(true);
		initComponents();
		
		//Iconos de cada tab
		ImageIcon ico1 = new ImageIcon("/opt/Matekdd/src/imagenes/b_tblops.png");
		ImageIcon ico2 = new ImageIcon("/opt/Matekdd/src/imagenes/b_sqldoc.png");
		ImageIcon ico3 = new ImageIcon("/opt/Matekdd/src/imagenes/b_relations.png");
		ImageIcon ico4 = new ImageIcon("/opt/Matekdd/src/imagenes/b_selboard.png");

		setLocation(30, 30);
		p1 = new Seleccion ();
		p2 = new Preprocesamiento();
		p3 = new Clasificador();
		p4 = new editor();
		// Two blank tabs come first, so the named panels sit at indices 2 to 5, and two more blank
		// tabs follow at 6 and 7.
		Tpanel.addTab("", null);
		Tpanel.addTab("", null); 
		Tpanel.addTab("Seleccion",ico1, p1);
		Tpanel.addTab("Preprocesamiento",ico2, p2);
		Tpanel.addTab("Clasificador",ico3, p3);
		Tpanel.addTab("Editor",ico4, p4);
		Tpanel.addTab("", null);
		Tpanel.addTab("", null);
		// Disables Preprocesamiento, Clasificador and Editor and selects Seleccion, so work starts
		// on the selection tab.
		Tpanel.setEnabledAt(3,false);
		Tpanel.setEnabledAt(4,false);
		Tpanel.setEnabledAt(5,false);
		Tpanel.setSelectedIndex(2);

		// CC is assigned after the panels are built, so their constructors see it as null on the
		// first run.
		CC = new ConectarBD();
	}
	private void initComponents() {
		Tpanel = new javax.swing.JTabbedPane();
		// Closing is handled in cerrar, which disposes the window; the process keeps running
		// until the credits window is closed.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("MATE-KDD V 0.2");
		setLocationByPlatform(true);
		setName("frm_mate");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				cerrar(evt);
			}
		});
		getAccessibleContext().setAccessibleName("");

		Tpanel.setBorder(new javax.swing.border.MatteBorder(null));
		Tpanel.setAutoscrolls(true);
		Tpanel.setFont(new java.awt.Font("Bitstream Vera Serif", 1, 12));
		Tpanel.setOpaque(true);
		Tpanel.setPreferredSize(new java.awt.Dimension(900, 650));

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The tab pane is fixed at 912 pixels wide and prefers 655 in height, and pack then sizes
		// the window from these values.
		layout.setHorizontalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(Tpanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
					912, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(Tpanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE)
		);
		pack();
	}
	private void cerrar(java.awt.event.WindowEvent evt) {
		// Tables are dropped before cerrarBD because borrarTabla sends its statements through CC.
		destablas();
		CC.cerrarBD();
		new Creditos().setVisible(true);
		dispose();
	}
	private void destablas (){
		// All drops share one try block. An exception raised here, outside borrarTabla, skips
		// every drop after it, while a failing DROP is caught inside borrarTabla and the sequence
		// goes on.
		try{
			borrarTabla("kdd_ent");
			borrarTabla("kdd_pru");
			borrarTabla("pg_kdd_tmp");
			borrarTabla("kdd_values");
			borrarTabla("pg_rangos");
			// Drops the table named by the label's text with an fl_ prefix; for example, the text
			// ventas gives fl_ventas.
			borrarTabla("fl_"+Preprocesamiento.lbl_tabla.getText());
			int i=0;
			// Each entry of the three model vectors is used as a table name through its toString
			// value.
			while (i<C45.mod.size()){
				borrarTabla(C45.mod.elementAt(i).toString());
				i++;
			}
			i=0;
			while (i<Matetree.mod.size()){
				borrarTabla(Matetree.mod.elementAt(i).toString());
				i++;
			}
			i=0;
			while (i<Sliq.mod.size()){
				borrarTabla(Sliq.mod.elementAt(i).toString());
				i++;
			}
		} catch (Exception e) {
		}
	}
	public static void borrarTabla (String tabla){
		try{
			// The name is concatenated into the statement exactly as given.
			String sql="DROP TABLE "+tabla;
			// Any error, including a missing table or a null CC, is ignored.
			CC.Ejecutar(sql, 2);
		} catch (Exception e) {
		}
	}
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new Matekdd().setVisible(true);
			}
		});
	}
}
