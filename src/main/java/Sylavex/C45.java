/*
 * Swing panel that runs the C4.5 classifier and manages its saved models. The classify button
 * starts an Algoritmo_C45 thread and a ThreadCarga progress thread, then shows an error chosen by
 * the shared static code ba. The list lst_1 shows the names in mod, and modelos holds, at the same
 * index, the text that txta shows when that entry is clicked. A right-click popup can open a .mtr
 * model, save the selected model under a new name by copying and then dropping its database table,
 * or open a tree view. Nearly every field is static, so all instances share them.
 */
package Sylavex;

import AsistenteConexion.ConectarBD;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import paquetes.ExampleFileFilter;
import paquetes.Mfiles;
import paquetes.viewtree;

public class C45 extends JPanel{

JPopupMenu popup=new JPopupMenu();
/**
 * Names shown in lst_1. Index i here must match index i in modelos, because a click reads modelos
 * at the list's selected index.
 */
public static Vector mod=new Vector();	
/**
 * Holds the modelos entry for a moment while a save moves it to the end.
 */
public static String ren;
/**
 * Model text shown in txta, kept in the same order as mod.
 */
public static Vector modelos=new Vector();
private JFileChooser fc = new JFileChooser();
public static int Rpru;
public double tiempo;
public static int ccm;
public static String n="0";
/**
 * Progress thread. iniciacuenta starts a new one only while this is null.
 */
public static ThreadCarga hilo=null;
/**
 * Status code read by clasificador: 1 means numeric attributes are present, 2 means there is no
 * connection, and 3 means classification failed. Any other value shows no dialog.
 */
public static int ba=0;
public static Object objeto =new Object();
/**
 * iniciacuenta sets this back to false just before it starts a new progress thread.
 */
public static boolean pideparar=false;
	
    public C45() {
        initComponents();
        // The progress bar stays hidden until iniciacuenta shows it.
        barra.setVisible(false);
        this.setSize(675,430);
        // Every open and save dialog starts in this fixed models directory.
        File dr=new File("/opt/Matekdd/models/");
        fc.setCurrentDirectory(dr);
     
        // One listener serves all three menu items and tells them apart by their text. The labels
        // given to the menu items below must match these strings exactly.
        ActionListener al = new ActionListener(){ //Generamos el ActionListener
		    public void actionPerformed(ActionEvent evt){ //Tenemos el metodo de actionPerformed al que le mandamos el ActionEvent de esta manera podremos saber quien lo envio
		            String cadena = ((JMenuItem)evt.getSource()).getText(); //Obtenemos el string del nombre del elemento y lo guardamos en una variable.
		             // The .mtr filter is cleared and set again on every menu action, including
		             // Ver Arbol, so the chooser never keeps filters from an earlier use.
		             ExampleFileFilter filter = new ExampleFileFilter(".mtr", "Modelos de Matekdd");
		             fc.resetChoosableFileFilters();
		             fc.setFileFilter(filter);
		            if (cadena.compareTo("Guardar Modelo")== 0){ //comparamos ese String del MenuItem con otra variable
		            	 fc.setDialogTitle("Guardar Modelo");
			           	 fc.setApproveButtonText( "Save");
				         // An open-style dialog is shown with its approve button relabelled Save,
				         // so the user can pick an existing file or type a new name.
				         int returnVal = fc.showOpenDialog(C45.this);
				         if (returnVal == JFileChooser.APPROVE_OPTION) {
				            File f=fc.getSelectedFile();
				            String dir=fc.getCurrentDirectory().toString();
				            // Only one trailing .mtr is removed. Choosing modelo.mtr gives arc
				            // modelo, and the file written below is modelo.mtr again.
				            String arc=fc.getName(f).replaceFirst("\\.mtr$","");
				            String res="";
				            // Both names are joined unquoted into the CREATE and DROP statements
				            // below, so saving goes ahead only if both pass esIdentificador.
				            // Otherwise res stays empty and the error dialog appears, as it does
				            // when Mfiles or the CREATE returns an error.
				            if(esIdentificador(arc) && lst_1.getSelectedValue()!=null && esIdentificador(lst_1.getSelectedValue().toString()))
				            	res=Mfiles.GuardarMod(dir,arc+".mtr",1);
				            // Copy the table under the new name before the old one is dropped
				            // below, so the rows always exist under one of the two names.
				            String sql="CREATE TABLE "+arc+" AS SELECT * FROM "+lst_1.getSelectedValue();
				            // Each step reports success with the exact string ok. The CREATE runs
				            // only if the model file was written, and any other result leads to
				            // the error dialog.
				            if(res.equals("ok"))
				            	res=ConectarBD.Ejecutar(sql,2);
				           
				            if(!res.equals("ok"))
				            	JOptionPane.showMessageDialog(C45.this,"Error: al Guardar !","C4.5",JOptionPane.ERROR_MESSAGE);
				            else
				            {
				            	// The selected index is read here, before setListData below
				            	// replaces the list contents and the selection.
				            	int id=lst_1.getSelectedIndex();
					            // The old name, the new name and the directory are passed as
					            // quoted literals through literal, unlike the bare table names in
					            // CREATE and DROP. The results of this call and of the DROP are
					            // not checked.
					            sql="SELECT * FROM save_tree("+literal(lst_1.getSelectedValue().toString())+","+literal(arc)+",1,"+literal(dir)+",1)";
			            		ConectarBD.Ejecutar(sql,2);
			            		ConectarBD.Ejecutar("DROP TABLE "+lst_1.getSelectedValue().toString(),2);
			            	  
			            	  // Both vectors move the saved entry to the end, so they stay
			            	  // aligned. With mod [a,b,c] and modelos [ta,tb,tc], saving b as x
			            	  // gives mod [a,c,x] and modelos [ta,tc,tb].
			            	  mod.remove(id);
			            	  ren=modelos.elementAt(id).toString();
			            	  modelos.remove(id);
			            	  modelos.add(ren);
			            	  mod.addElement(arc);
			            	  lst_1.setListData(mod);
				            	 
				               JOptionPane.showMessageDialog(C45.this,"Modelo Guardado !","C4.5",JOptionPane.INFORMATION_MESSAGE);
				            }
				         }
		            }else if (cadena.compareTo("Abrir Modelo")== 0){
		            	fc.setDialogTitle("Abrir Modelo");
				       
				        int returnVal = fc.showOpenDialog(C45.this);
				        if (returnVal == JFileChooser.APPROVE_OPTION) {
				            File f=fc.getSelectedFile();
				            String dir=fc.getCurrentDirectory().toString();
				            String arc=fc.getName(f).replaceFirst("\\.mtr$","");
				            // The name is listed, viewed and dropped at close unquoted, so only an
				            // identifier is opened.
				            String res=esIdentificador(arc)?Mfiles.AbrirMod(dir,arc+".mtr",1):"";
				   			// An empty result, which comes from a name that isn't an identifier,
				   			// shows the same error dialog as a failed load.
				   			if(!res.equals("ok"))
				            	JOptionPane.showMessageDialog(C45.this,"Error: al Abrir !","C4.5",JOptionPane.ERROR_MESSAGE);
				            else
				            {
				            	 mod.addElement(arc);
				            	 lst_1.setListData(mod);	
				            	 // Opening passes mode 2 where saving passes 1, and uses the
				            	 // opened name for both name arguments.
				            	 String sql="SELECT * FROM save_tree("+literal(arc)+","+literal(arc)+",2,"+literal(dir)+",1)";
		            			 ConectarBD.Ejecutar(sql,2);
				            }
				        	
				        }
		            }else if (cadena.compareTo("Ver Arbol")== 0 && lst_1.getSelectedValue()!=null){
		            	// Runs only while a model is selected. The class attribute name shown in
		            	// lbl_02 is passed along with the model name.
		            	new viewtree(lst_1.getSelectedValue().toString(),2,lbl_02.getText(),"C4.5");
		            }
		        }
		 }; //Este es el final del ActionListener, ahora creamos elementos de menu
		
		// The popup is built once here, and evtpopup shows it on a right-click in the model list.
		JMenuItem elemento = new JMenuItem("Abrir Modelo"); //Creamos un elemento de menu.
		elemento.addActionListener(al); // A este elemento le agregamos el ActionListener "al"
		popup.add(elemento); // Y finalmente agregamos el elemento al JPopupMenu.
		 
		elemento = new JMenuItem("Guardar Modelo");
		elemento.addActionListener(al);
		popup.add(elemento);
		
		elemento = new JMenuItem("Ver Arbol");
		elemento.addActionListener(al);
		popup.add(elemento);
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        Popc = new JPanel();
        rbtn_1 = new JRadioButton();
        rbtn_2 = new JRadioButton();
        rbtn_3 = new JRadioButton();
        txt_1 = new JTextField();
        txt_2 = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        Pmod = new JPanel();
        jScrollPane2 = new JScrollPane();
        lst_1 = new JList();
        Pred = new JPanel();
        txta_1 = new JScrollPane();
        txta = new JTextArea();
        jPanel1 = new JPanel();
        lbl_02 = new JLabel();
        btn_01 = new JButton();
        jPanel2 = new JPanel();
        lbl_est = new JLabel();
        barra = new JProgressBar();
        jPanel5 = new JPanel();
        lbl_3 = new JLabel();
        jTextField1 = new JTextField();
        jPanel6 = new JPanel();
        jLabel3 = new JLabel();

        // Absolute positioning: every child is placed with setBounds, so moving a component means
        // editing its coordinates by hand.
        setLayout(null);

        setPreferredSize(new Dimension(900, 650));
        Popc.setLayout(null);

        Popc.setBorder(BorderFactory.createTitledBorder(null, "Opciones de Prueba ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        buttonGroup1.add(rbtn_1);
        rbtn_1.setForeground(new Color(102, 102, 102));
        // rbtn_1 starts selected, which matches both text fields starting non-editable below.
        rbtn_1.setSelected(true);
        rbtn_1.setText("Usar Conjunto de Entrenamiento");
        rbtn_1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbtn_1.setMargin(new Insets(0, 0, 0, 0));
        rbtn_1.setName("rbtn_1");
        rbtn_1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbtn_1ActionPerformed(evt);
            }
        });

        Popc.add(rbtn_1);
        rbtn_1.setBounds(10, 30, 240, 15);

        buttonGroup1.add(rbtn_2);
        rbtn_2.setForeground(new Color(102, 102, 102));
        rbtn_2.setText("Usar Division de");
        rbtn_2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbtn_2.setMargin(new Insets(0, 0, 0, 0));
        rbtn_2.setName("rbtn_2");
        rbtn_2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbtn_2ActionPerformed(evt);
            }
        });

        Popc.add(rbtn_2);
        rbtn_2.setBounds(10, 60, 130, 20);

        buttonGroup1.add(rbtn_3);
        rbtn_3.setForeground(new Color(102, 102, 102));
        rbtn_3.setText("Usar");
        rbtn_3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbtn_3.setMargin(new Insets(0, 0, 0, 0));
        rbtn_3.setName("rbtn_3");
        rbtn_3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbtn_3ActionPerformed(evt);
            }
        });

        Popc.add(rbtn_3);
        rbtn_3.setBounds(10, 100, 50, 15);

        txt_1.setEditable(false);
        // Default split percentage. The field stays read-only until rbtn_2 is chosen.
        txt_1.setText("10");
        txt_1.setName("txt_1");
        Popc.add(txt_1);
        txt_1.setBounds(150, 60, 50, 20);

        txt_2.setEditable(false);
        txt_2.setName("txt_2");
        Popc.add(txt_2);
        txt_2.setBounds(70, 100, 50, 20);

        jLabel1.setText("%");
        Popc.add(jLabel1);
        jLabel1.setBounds(210, 60, 20, 20);

        jLabel2.setForeground(new Color(102, 102, 102));
        jLabel2.setText("Instancias");
        Popc.add(jLabel2);
        jLabel2.setBounds(140, 100, 100, 20);

        add(Popc);
        Popc.setBounds(10, 190, 260, 140);

        Pmod.setLayout(null);

        Pmod.setBorder(BorderFactory.createTitledBorder(null, "Lista de Modelos ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        // Clicks on the list either open the popup or show the model text. evtpopup decides which.
        lst_1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                evtpopup(evt);
            }
        });

        jScrollPane2.setViewportView(lst_1);

        Pmod.add(jScrollPane2);
        jScrollPane2.setBounds(10, 30, 240, 160);

        add(Pmod);
        Pmod.setBounds(10, 340, 260, 200);

        Pred.setLayout(null);

        Pred.setBorder(BorderFactory.createTitledBorder(null, "Informacion del Modelo ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        txta.setColumns(20);
        txta.setFont(new Font("Monospaced", 1, 12));
        txta.setRows(5);
        txta_1.setViewportView(txta);

        Pred.add(txta_1);
        txta_1.setBounds(20, 30, 580, 480);

        add(Pred);
        Pred.setBounds(270, 10, 620, 530);

        jPanel1.setLayout(null);

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Atributo Clase ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        lbl_02.setFont(new Font("Dialog", 1, 14));
        lbl_02.setForeground(new Color(102, 102, 102));
        lbl_02.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_02.setText("A");
        jPanel1.add(lbl_02);
        lbl_02.setBounds(10, 20, 240, 20);

        add(jPanel1);
        jPanel1.setBounds(10, 70, 260, 50);

        btn_01.setFont(new Font("Bitstream Vera Sans", 1, 18));
        btn_01.setForeground(new Color(102, 102, 102));
        btn_01.setText(" Clasificar");
        btn_01.setToolTipText("Crear Modelo de Clasificaci\u00f3n");
        // The classify button starts disabled.
        btn_01.setEnabled(false);
        btn_01.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clasificador(evt);
            }
        });

        add(btn_01);
        btn_01.setBounds(690, 550, 200, 35);

        jPanel2.setLayout(null);

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Estado ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        lbl_est.setForeground(new Color(102, 102, 102));
        lbl_est.setText("OK");
        jPanel2.add(lbl_est);
        lbl_est.setBounds(10, 20, 550, 20);

        barra.setForeground(new Color(204, 204, 204));
        jPanel2.add(barra);
        // barra takes the same position as lbl_est, so while the bar is visible it covers the
        // status text.
        barra.setBounds(10, 20, 650, 20);

        add(jPanel2);
        jPanel2.setBounds(10, 540, 670, 50);

        jPanel5.setLayout(null);

        jPanel5.setBorder(BorderFactory.createTitledBorder(null, "Prepoda", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        // The confidence section and its field start disabled and show 1.
        jPanel5.setEnabled(false);
        jPanel5.setFont(new Font("Dialog", 1, 12));
        lbl_3.setFont(new Font("Dialog", 1, 14));
        lbl_3.setForeground(new Color(102, 102, 102));
        lbl_3.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_3.setText("Confianza");
        lbl_3.setEnabled(false);
        jPanel5.add(lbl_3);
        lbl_3.setBounds(20, 20, 120, 20);

        jTextField1.setText("1");
        jTextField1.setEnabled(false);
        jPanel5.add(jTextField1);
        jTextField1.setBounds(150, 20, 50, 19);

        add(jPanel5);
        jPanel5.setBounds(10, 130, 260, 50);

        jPanel6.setLayout(null);

        jPanel6.setBorder(BorderFactory.createTitledBorder(null, "  ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        jPanel6.setFont(new Font("Dialog", 1, 12));
        jLabel3.setFont(new Font("Bitstream Vera Serif", 1, 24));
        jLabel3.setForeground(new Color(102, 102, 102));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("C4.5");
        jPanel6.add(jLabel3);
        jLabel3.setBounds(90, 10, 80, 30);

        add(jPanel6);
        jPanel6.setBounds(10, 10, 260, 50);

    }                        

    /**
     * Each radio handler makes editable only the field its option uses: none for rbtn_1, the
     * percentage txt_1 for rbtn_2, and the instance count txt_2 for rbtn_3.
     */
    private void rbtn_3ActionPerformed(ActionEvent evt) {                                       
        txt_1.setEditable(false);
        txt_2.setEditable(true);
    }                                      

    private void rbtn_2ActionPerformed(ActionEvent evt) {                                       
        txt_1.setEditable(true);
        txt_2.setEditable(false);
    }                                      

    private void rbtn_1ActionPerformed(ActionEvent evt) {                                       
        txt_1.setEditable(false);
        txt_2.setEditable(false);
    }                                      

    private void clasificador(ActionEvent evt) { 
    		// The classifier runs on its own thread so the event thread stays free. iniciacuenta
    		// then starts the progress thread.
    		Thread c45 = new Thread(new Algoritmo_C45(),"hilo a");
    		c45.start();
    		
    		iniciacuenta();	                    
		     // ba is read as soon as both threads have been started. Values other than 1, 2 and 3
		     // show no dialog.
		     if(ba==1)
		     {
		       JOptionPane.showMessageDialog(this,"El Algoritmo No trabaja con Atributos Numericos!!\nDebe Discretizar en la Etapa de Preprocesamiento","C4.5",JOptionPane.ERROR_MESSAGE);
		     }
		     else if(ba==2)
		     {
		     	JOptionPane.showMessageDialog(this,"ERROR: No Hay Conexion!!","C4.5",JOptionPane.ERROR_MESSAGE);	
		     }
		     else if(ba==3)
		     {
		     	JOptionPane.showMessageDialog(this,"ERROR: En Proceso de Clasificacion!!!!","C4.5",JOptionPane.ERROR_MESSAGE);		
		     }
    }

    private void evtpopup(MouseEvent evt) {
        // In mouseClicked, a right-button click that isn't flagged as the popup trigger opens the
        // menu at the click point. Any other click shows the text of the selected model.
        if (!evt.isPopupTrigger() && SwingUtilities.isRightMouseButton(evt))
		{
		   popup.show(evt.getComponent(), evt.getX(), evt.getY());
		  
		}
        else
        {
        	 int id=lst_1.getSelectedIndex();
        	 // With no selection the index is -1, and the text area keeps its current contents.
        	 if(id>=0)
		     txta.setText(modelos.get(id).toString());
        }
    }
    
    /**
     * Accepts a letter or underscore first, then letters, digits, underscores or dollar signs. So
     * modelo_1 passes, while 1modelo and mi-modelo fail, and null or empty input returns false.
     * Character.isLetter also accepts non-ASCII letters.
     */
    static boolean esIdentificador(String s) {
        if(s==null || s.length()==0)
            return false;
        char c0=s.charAt(0);
        if(!(Character.isLetter(c0) || c0=='_'))
            return false;
        for(int i=1;i<s.length();i++) {
            char c=s.charAt(i);
            if(!(Character.isLetterOrDigit(c) || c=='_' || c=='$'))
                return false;
        }
        return true;
    }
    
    /**
     * Wraps s in single quotes and doubles any quote inside it, so ab'c becomes 'ab''c'.
     */
    private static String literal(String s) {
        return "'"+s.replace("'","''")+"'";
    }
    
    public void iniciacuenta() {
      // While a progress thread is still set, further calls do nothing. pideparar is cleared
      // before start, so the new thread begins with it false.
      if(this.hilo == null) {
         barra.setVisible(true);
         this.hilo = new ThreadCarga();
         this.pideparar =false;
         this.hilo.start();
      }
   }
    
    
    // Variables declaration - do not modify                     
    public static JPanel Pmod;
    public static JPanel Popc;
    public static JPanel Pred;
    public static JProgressBar barra;
    public static JButton btn_01;
    public static ButtonGroup buttonGroup1;
    public static JLabel jLabel1;
    public static JLabel jLabel2;
    public static JLabel jLabel3;
    public static JPanel jPanel1;
    public static JPanel jPanel2;
    public static JPanel jPanel5;
    public static JPanel jPanel6;
    public static JScrollPane jScrollPane2;
    public static JTextField jTextField1;
    public static JLabel lbl_02;
    public static JLabel lbl_3;
    public static JLabel lbl_est;
    public static JList lst_1;
    public static JRadioButton rbtn_1;
    public static JRadioButton rbtn_2;
    public static JRadioButton rbtn_3;
    public static JTextField txt_1;
    public static JTextField txt_2;
    public static JTextArea txta;
    public static JScrollPane txta_1;
    
    
// End of variables declaration                   
}
