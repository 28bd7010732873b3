/*
 * Swing panel for a SLIQ classifier screen, built with fixed positions: test options, a class
 * attribute label, a model list, a model info area, a status bar and a Clasificar button.
 * Clasificar starts an Algoritmo_Sliq thread plus a ThreadCarga2 animation, which shares the
 * static barra, objeto, pideparar and hilo fields with this panel. A right click on the model list
 * opens a popup that loads a .mtr model, saves the selected model under a new name through Mfiles
 * and SQL run by Matekdd.CC, or opens a viewtree. mod holds the names shown in lst_1 and modelos
 * the info text that a click on the same index shows.
 */
package Sylavex;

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

public class Sliq extends JPanel {
	
    /**
     * Popup for lst_1, filled in the constructor with three items whose labels the shared listener
     * compares against.
     */
    JPopupMenu popup = new JPopupMenu();
    /**
     * Names shown in lst_1; setListData is called with this vector after each change, and a list
     * click reads modelos at the same index.
     */
    public  static Vector mod =new Vector();
    /**
     * Cleared on every plain list click; the save branch reuses it to carry a modelos entry from
     * its old index to the end.
     */
    public  static String ren;
    /**
     * Info text per model, indexed like mod; a list click puts the entry at the selected index
     * into txta.
     */
    public  static Vector modelos=new Vector();
    private JFileChooser fc = new JFileChooser();
    public  static int Rpru;
    private double tiempo;
    public static int ccm;
    /**
     * Progress thread for this panel; iniciacuenta starts a new one only while this is null.
     */
    public  static ThreadCarga2 hilo=null; 
    /**
     * Status code checked after Clasificar is pressed: 1 reports numeric attributes, 2 no
     * connection and 3 a run already in progress; any other value shows no message.
     */
    public  static int ba=0;
    /**
     * Monitor that ThreadCarga2 holds while it checks pideparar and waits up to 100 ms between
     * steps.
     */
    public  static Object objeto = new Object();
    /**
     * Stop request for ThreadCarga2, read under objeto; when true the thread leaves its loop at
     * its next check.
     */
    public  static boolean pideparar=false;

    
    public  Sliq() {
        // Must come first: barra and the other static widgets are created there, and barra is used
        // on the next line.
        initComponents();        
        barra.setVisible(false);
        setSize(675,430);
        // The chooser opens in the models directory for both open and save.
        File dr=new File("/opt/Matekdd/models/");
        fc.setCurrentDirectory(dr);
        // One listener serves all three popup items and picks the action by item text, so these
        // strings must match the labels given at the end of the constructor.
        ActionListener al=new ActionListener(){
     public void actionPerformed(ActionEvent evt){
        String cadena=((JMenuItem)evt.getSource()).getText();
        String dir,res,arc;
        int returnVal;
        File f;
        ExampleFileFilter filt=new ExampleFileFilter(".mtr","Modelos de Matekdd");
        // Filters are reset before the .mtr filter is added, so repeated popup use does not pile
        // up filters.
        fc.resetChoosableFileFilters();
        fc.setFileFilter(filt);
        if(cadena.compareTo("Guardar Modelo")==0){
               fc.setDialogTitle("Guardar Modelo");
               fc.setApproveButtonText("Save");
               // The open dialog is reused for saving with its approve button relabelled, so the
               // user picks or types a target file name.
               returnVal = fc.showOpenDialog(Sliq.this);
               if (returnVal == JFileChooser.APPROVE_OPTION) {
                  f = fc.getSelectedFile();                  
                  dir=fc.getCurrentDirectory().toString();
                  // Strip a trailing .mtr: "arbol1.mtr" becomes "arbol1", while "arbol1" and
                  // "a.mtr.bak" stay as they are.
                  arc=fc.getName(f).replaceFirst("\\.mtr$","");
                  // arc is pasted unquoted into CREATE TABLE and save_tree, so names that are not
                  // plain identifiers are refused before anything is written.
                  if(!esIdentificador(arc)){
                     JOptionPane.showMessageDialog(Sliq.this,"Error: al Guardar !",
                     "SLIQ",JOptionPane.ERROR_MESSAGE);
                     return;
                  }
                  // A result other than "ok" means the save failed, and the database is not touched.
                  res=Mfiles.GuardarMod(dir,arc+".mtr",3);
                  // Copy the selected model table under the new name, store it through
                  // save_tree, then drop the old table. The copy has to come before the drop, and
                  // a failed copy stops the save.
                  String sql="CREATE TABLE "+arc+" AS SELECT * FROM "+lst_1.getSelectedValue();
                  if(res.equals("ok"))
                     res=Matekdd.CC.Ejecutar(sql,2);
                   if(!res.equals("ok")){
                     JOptionPane.showMessageDialog(Sliq.this,"Error: al Guardar !",
                     "SLIQ",JOptionPane.ERROR_MESSAGE);
                   }else{
                     // Index taken before the lists are edited, since it locates the entries to
                     // move.
                     int id=lst_1.getSelectedIndex();
                     // literal doubles quotes in the old name and the directory; arc needs no
                     // escaping because it passed esIdentificador. The third argument here is 1,
                     // while the open branch passes 2.
                     sql="SELECT * FROM save_tree('"+literal(lst_1.getSelectedValue().toString())+"','"+arc+"',1,'"+literal(dir)+"',2)";
                     Matekdd.CC.Ejecutar(sql,2);
                     // The list below is updated whatever these two calls return.
                     Matekdd.CC.Ejecutar("DROP TABLE "+lst_1.getSelectedValue().toString(),2);
		     // Replace the old name by moving entries to the end so mod and modelos stay aligned:
		     // with mod [a,b,c], modelos [ia,ib,ic] and b saved as x, mod becomes [a,c,x] and
		     // modelos [ia,ic,ib].
		     mod.remove(id);
                     ren=modelos.elementAt(id).toString();
                     modelos.remove(id);
                     modelos.add(ren);
			        mod.addElement(arc);
				lst_1.setListData(mod);
                     JOptionPane.showMessageDialog(Sliq.this,"Modelo Guardado !",
                     "SLIQ",JOptionPane.INFORMATION_MESSAGE);   
                   }       
                }
           }else if(cadena.compareTo("Abrir Modelo")==0){
               fc.setDialogTitle("Abrir Modelo");
               returnVal = fc.showOpenDialog(Sliq.this);
               if (returnVal == JFileChooser.APPROVE_OPTION) {
                  f = fc.getSelectedFile();                  
                  dir=fc.getCurrentDirectory().toString();
                  // Same suffix handling as saving; the stripped name becomes the list entry and
                  // the table name passed to save_tree.
                  arc=fc.getName(f).replaceFirst("\\.mtr$","");
                  if(!esIdentificador(arc)){
                     JOptionPane.showMessageDialog(Sliq.this,"Error: al Abrir !",
                     "SLIQ",JOptionPane.ERROR_MESSAGE);
                     return;
                  }
                  // A result other than "ok" means the open failed, and nothing is added to the list.
                  res=Mfiles.AbrirMod(dir,arc+".mtr",3);                  
                  if(!res.equals("ok")){
                     JOptionPane.showMessageDialog(Sliq.this,"Error: al Abrir !",
                     "SLIQ",JOptionPane.ERROR_MESSAGE);
                   }else{                                         
			// The opened model goes to the end of lst_1 under its file name without the suffix.
			mod.addElement(arc);
			lst_1.setListData(mod);
    // save_tree gets the file name as both names, third argument 2 and the escaped directory; its
    // result is not checked.
    Matekdd.CC.Ejecutar("SELECT * FROM save_tree('"+arc+"','"+arc+"',2,'"+literal(dir)+"')",2);		
                }                          
            }
           }else if(cadena.compareTo("Ver Arbol")==0 && lst_1.getSelectedValue()!=null){
                // viewtree gets the model name, 1, the class attribute text from lbl_02 and the
                // caller name.
                new viewtree(lst_1.getSelectedValue().toString(),1,lbl_02.getText(),"Sliq");
           }
                     
    }
    };    
   // Item labels are the keys the listener compares, so changing one text means changing the
   // matching compareTo.
   JMenuItem elemento= new JMenuItem("Abrir Modelo");
    elemento.addActionListener(al);
    popup.add(elemento);
   elemento= new JMenuItem("Guardar Modelo");
    elemento.addActionListener(al);
    popup.add(elemento);
  elemento= new JMenuItem("Ver Arbol");
    elemento.addActionListener(al);
    popup.add(elemento);
    }   
       

    /**
     * Builds every widget with a null layout and fixed bounds inside a 900x650 preferred size; the
     * widgets are static fields, so ThreadCarga2 reaches barra as Sliq.barra and a second Sliq
     * would replace them.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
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
        jScrollPane1 = new JScrollPane();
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

        setLayout(null);

        setPreferredSize(new Dimension(900, 650));
        Popc.setLayout(null);

        Popc.setBorder(BorderFactory.createTitledBorder(null, "Opciones de Prueba ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        buttonGroup1.add(rbtn_1);
        rbtn_1.setForeground(new Color(102, 102, 102));
        // rbtn_1 starts selected, which matches both text fields starting read-only as its handler
        // leaves them.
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
        rbtn_1.setBounds(10, 30, 230, 15);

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
        // Default split percentage, editable only once rbtn_2 is chosen.
        txt_1.setText("30");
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
        Popc.setBounds(10, 190, 260, 130);

        Pmod.setLayout(null);

        Pmod.setBorder(BorderFactory.createTitledBorder(null, "Lista de Modelos ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        // Every click on the list goes to lst_1evtpopup, which shows either the model info or the
        // popup.
        lst_1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lst_1evtpopup(evt);
            }
        });

        jScrollPane2.setViewportView(lst_1);

        Pmod.add(jScrollPane2);
        jScrollPane2.setBounds(10, 30, 240, 160);

        add(Pmod);
        Pmod.setBounds(10, 340, 260, 200);

        Pred.setLayout(null);

        Pred.setBorder(BorderFactory.createTitledBorder(null, "Informacion del Modelo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        txta.setColumns(20);
        txta.setFont(new Font("Monospaced", 1, 12));
        txta.setRows(5);
        jScrollPane1.setViewportView(txta);

        Pred.add(jScrollPane1);
        jScrollPane1.setBounds(20, 30, 580, 480);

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
        btn_01.setText("Clasificar");
        btn_01.setToolTipText("Crear Modelo de Clasificaci\u00f3n");
        // Clasificar starts disabled.
        btn_01.setEnabled(false);
        btn_01.setRolloverEnabled(false);
        btn_01.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_01clasificador(evt);
            }
        });

        add(btn_01);
        btn_01.setBounds(690, 550, 200, 35);

        jPanel2.setLayout(null);

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Estado", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        lbl_est.setForeground(new Color(102, 102, 102));
        lbl_est.setText("OK");
        jPanel2.add(lbl_est);
        lbl_est.setBounds(10, 20, 560, 20);

        barra.setForeground(new Color(204, 204, 204));
        jPanel2.add(barra);
        // barra sits on the same bounds as lbl_est; the constructor hides it, so the status text
        // shows until iniciacuenta makes the bar visible.
        barra.setBounds(10, 20, 650, 20);

        add(jPanel2);
        jPanel2.setBounds(10, 540, 670, 50);

        jPanel5.setLayout(null);

        jPanel5.setBorder(BorderFactory.createTitledBorder(null, "Prepoda", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Serif", 0, 12), new Color(102, 102, 102)));
        // The Prepoda panel, its label and its field all start disabled.
        jPanel5.setEnabled(false);
        jPanel5.setFont(new Font("Dialog", 1, 12));
        lbl_3.setFont(new Font("Dialog", 1, 14));
        lbl_3.setForeground(new Color(102, 102, 102));
        lbl_3.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_3.setText("Cconfianza");
        lbl_3.setEnabled(false);
        jPanel5.add(lbl_3);
        lbl_3.setBounds(10, 20, 120, 20);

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
        jLabel3.setText("SLIQ");
        jPanel6.add(jLabel3);
        jLabel3.setBounds(90, 10, 80, 30);

        add(jPanel6);
        jPanel6.setBounds(10, 10, 260, 50);

    }//GEN-END:initComponents

    /**
     * Starts the algorithm on its own thread, then the progress animation, and reads ba right away
     * without waiting for the algorithm thread.
     */
    private void btn_01clasificador(ActionEvent evt) {//GEN-FIRST:event_btn_01clasificador
     Thread sliq=new Thread(new  Algoritmo_Sliq(),"hilo a");
     sliq.start();
     iniciacuenta();
      if(ba==1)
         JOptionPane.showMessageDialog(Sliq.this,"El Algoritmo No Procesa Atributos Numericos!!"+
         "\nDebe Discretizar en la Etapa de Preprocesamiento", "SLIQ",JOptionPane.ERROR_MESSAGE);
      else if(ba==2)
         JOptionPane.showMessageDialog(Sliq.this,"ERROR: No Hay Conexion!!", "SLIQ",JOptionPane.ERROR_MESSAGE);  
      else if(ba==3)
         JOptionPane.showMessageDialog(Sliq.this,"ERROR: En Proceso de Clasificacion!!!!", "SLIQ",JOptionPane.ERROR_MESSAGE);  
    }//GEN-LAST:event_btn_01clasificador
  private void lst_1evtpopup(MouseEvent evt) {//GEN-FIRST:event_lst_1evtpopup
        // A popup trigger or any click that is not a right click shows the selected model's info;
        // a right click that is not a popup trigger opens the popup at the cursor.
        if (evt.isPopupTrigger() || !SwingUtilities.isRightMouseButton(evt)) {         
            ren=null;
            super.processMouseEvent(evt);
            int id=lst_1.getSelectedIndex();
            // nothing selected (e.g. empty list): nothing to show
            if (id >= 0) {
  txta.setText(modelos.get(id).toString());
            }
        } else {
            popup.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }//GEN-LAST:event_lst_1evtpopup

    /**
     * Each radio handler makes only its own field editable: rbtn_2 the percentage in txt_1, rbtn_3
     * the instance count in txt_2, and rbtn_1 neither.
     */
    private void rbtn_3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbtn_3ActionPerformed
        txt_1.setEditable(false);
        txt_2.setEditable(true);
    }//GEN-LAST:event_rbtn_3ActionPerformed

    private void rbtn_2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbtn_2ActionPerformed
        txt_1.setEditable(true);
        txt_2.setEditable(false);
    }//GEN-LAST:event_rbtn_2ActionPerformed

    private void rbtn_1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rbtn_1ActionPerformed
        txt_1.setEditable(false);
        txt_2.setEditable(false);
    }//GEN-LAST:event_rbtn_1ActionPerformed
    /**
     * True only for a letter or underscore followed by letters, digits, underscores or dollars:
     * "mod_1" and "_x$" pass, while "1mod", "a-b", "" and null fail.
     */
    private static boolean esIdentificador(String s) {
        if (s == null || s.length() == 0 || !(Character.isLetter(s.charAt(0)) || s.charAt(0) == '_'))
            return false;
        for (int k = 1; k < s.length(); k++) {
            char c = s.charAt(k);
            if (!(Character.isLetterOrDigit(c) || c == '_' || c == '$'))
                return false;
        }
        return true;
    }

    /**
     * Doubles single quotes so the text can sit inside a quoted SQL literal: "d'x" becomes "d''x".
     */
    private static String literal(String s) {
        return s.replace("'", "''");
    }

 /**
  * Starts the bar animation unless a progress thread is already stored; pideparar is cleared
  * before start so the new thread does not exit on its first check.
  */
 public void iniciacuenta(){
   if(hilo==null){
        barra.setVisible(true);
        hilo=new ThreadCarga2();
        pideparar=false;
        hilo.start();
       }
     }
    /**
     * The widgets are static and shared by all Sliq instances; initComponents assigns them.
     */
    public  static JPanel Pmod;
    public  static JPanel Popc;
    public  static JPanel Pred;
    public  static JProgressBar barra;
    public  static JButton btn_01;
    public  static ButtonGroup buttonGroup1;
    public  static JLabel jLabel1;
    public  static JLabel jLabel2;
    public  static JLabel jLabel3;
    public  static JPanel jPanel1;
    public  static JPanel jPanel2;
    public  static JPanel jPanel5;
    public  static JPanel jPanel6;
    public  static JScrollPane jScrollPane1;
    public  static JScrollPane jScrollPane2;
    public  static JTextField jTextField1;
    public  static JLabel lbl_02;
    public  static JLabel lbl_3;
    public  static JLabel lbl_est;
    public  static JList lst_1;
    public  static JRadioButton rbtn_1;
    public  static JRadioButton rbtn_2;
    public  static JRadioButton rbtn_3;
    public  static JTextField txt_1;
    public  static JTextField txt_2;
    public  static JTextArea txta;
   //GEN-END:variables

}
