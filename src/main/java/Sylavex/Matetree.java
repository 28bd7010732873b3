/*
 * Swing panel for building and handling decision-tree classification models. The constructor lays
 * out the controls and wires a right-click menu on the model list to open, save or view a model.
 * Clicking "Clasificar" starts the classification on one thread and a progress thread on another,
 * then reports the status code left in `ba`. The static vectors `mod` and `modelos` hold model
 * names and their descriptions at matching indexes: list clicks read the description by list
 * index, and saving moves both entries to the end together. Every component is a static field, so
 * other classes reach these controls through the class, and each new instance replaces them.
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
import javax.swing.SwingUtilities;

import paquetes.ExampleFileFilter;
import paquetes.Mfiles;
import paquetes.viewtree;

public class Matetree
   extends JPanel
 {

  /**
   * Context menu shown on a right click over the model list; its three items are added in the
   * constructor.
   */
  JPopupMenu popup = new JPopupMenu();
  /**
   * Model names shown in `lst_1`; the index of each name must match the index of its description
   * in `modelos`.
   */
  public static Vector mod=new Vector();
  /**
   * Scratch holder for the description being moved during a save; a plain list click sets it back
   * to null.
   */
  public static String ren;
  /**
   * Model descriptions, read by list index into the text area when a list entry is clicked.
   */
  public static Vector modelos = new Vector();
   /**
    * One chooser is shared by the open and save actions, so its directory, title and filter carry
    * over from one use to the next.
    */
   private JFileChooser fc = new JFileChooser();
   public static int Rpru;
   public double tiempo;
   public static int ccm;
   public static String n = "0";
   /**
    * Progress thread; `iniciacuenta` only starts a new one while this is null.
    */
   public static ThreadCarga1 hilo = null;
   /**
    * Status code checked after classification starts: 1 means numeric attributes were found, 2 no
    * connection, 3 a classification already running; any other value shows no message.
    */
   public static int ba=0;
   public static Object objeto = new Object();
   /**
    * Stop flag for the progress thread, cleared before each start.
    */
   public static boolean pideparar = false;
   public static javax.swing.JPanel Pmod1;
   public static javax.swing.JPanel Popc1;
   public static javax.swing.JPanel Pred1;
   public static javax.swing.JProgressBar barra;
   public static javax.swing.JButton btn_1;
   public static javax.swing.ButtonGroup buttonGroup1;
   public static javax.swing.JLabel jLabel2;
   public static javax.swing.JLabel jLabel3;
   public static javax.swing.JLabel jLabel4;
   public static javax.swing.JPanel jPanel3;
   public static javax.swing.JPanel jPanel4;
   public static javax.swing.JPanel jPanel5;
   public static javax.swing.JPanel jPanel6;
   public static javax.swing.JScrollPane jScrollPane1;
   public static javax.swing.JScrollPane jScrollPane3;
   public static javax.swing.JLabel lbl_02;
   public static javax.swing.JLabel lbl_3;
   public static javax.swing.JLabel lbl_est;
   public static javax.swing.JList lst_1;
   public static javax.swing.JRadioButton rbtn_1;
   public static javax.swing.JRadioButton rbtn_2;
   public static javax.swing.JRadioButton rbtn_3;
   public static javax.swing.JTextField txt_1;
   public static javax.swing.JTextField txt_2;
   public static javax.swing.JTextArea txta;
   public static javax.swing.JTextField txthost;


  /**
   * Builds the controls, hides the progress bar, points the chooser at the model folder and adds
   * the three menu items to the popup.
   */
  public Matetree() {
    initComponents();
    // Sets a smaller size than the 900x650 preferred size set in `initComponents`.
    setSize(675 ,430);
    // The bar shares its bounds with the `lbl_est` status label, so hiding it leaves the label
    // visible until a run starts.
    barra.setVisible(false);
    File dr = new File("/opt/Matekdd/models/");
    fc.setCurrentDirectory(dr);
    // One listener serves all three menu items and picks its action by the clicked item's text, so
    // that text must match the strings compared below exactly.
    ActionListener al = new ActionListener()
    {

    public void actionPerformed(final ActionEvent evt)
    {
      String cadena = ((JMenuItem) evt.getSource()).getText();
      // Clearing the filters first stops a new `.mtr` filter from piling up on every use of the
      // shared chooser.
      fc.resetChoosableFileFilters();
      fc.setFileFilter(new ExampleFileFilter(".mtr", "Modelos de Matekdd"));
      if (cadena.compareTo("Guardar Modelo") == 0)
      {
        fc.setDialogTitle("Guardar Modelo");
        fc.setApproveButtonText("Save");
        // An open dialog is used for saving as well; only the title and approve button text make
        // it look like a save dialog.
        int returnVal = fc.showOpenDialog(Matetree.this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
          File f = fc.getSelectedFile();
          String dir = fc.getCurrentDirectory().toString();
          // Strips one trailing `.mtr` before `.mtr` is added back, so "arbol.mtr" and "arbol"
          // both become the name "arbol" and the file "arbol.mtr".
          String arc = fc.getName(f).replaceFirst("\\.mtr$", "");
          String res = "";
          // Both names go unquoted into CREATE and DROP, so only identifiers are saved.
          if (C45.esIdentificador(arc) && lst_1.getSelectedValue() != null && C45.esIdentificador(lst_1.getSelectedValue().toString()))
            res = Mfiles.GuardarMod(dir, arc + ".mtr", 2);
          // The statement is built even when a check above failed, but it only runs if the model
          // file step returned "ok".
          String sql = "CREATE TABLE " + arc + " AS " + "SELECT * FROM " + lst_1.getSelectedValue();
          // The table copy runs only after the file step succeeds, and a failure at either step
          // gives the same error dialog.
          if (res.equals("ok"))
          {
            res = ConectarBD.Ejecutar(sql, 2);
          }
          if (!res.equals("ok"))
          {
            javax.swing.JOptionPane.showMessageDialog(Matetree.this, "Error: al Guardar !", "MATE-TREE", javax.swing.JOptionPane.ERROR_MESSAGE);
          }
          else
          {
            // The index is read before the list data changes, because the removals below use it.
            int id = lst_1.getSelectedIndex();
            // Records the save through the `save_tree` database function, with the old table name,
            // the new name and the directory passed as bound parameters.
            ConectarBD.Ejecutar("SELECT * FROM save_tree(?, ?, 1, ?, 1)", 2, lst_1.getSelectedValue().toString(), arc, dir);
            // The selected table has already been copied to the new name, so the old one is
            // dropped.
            ConectarBD.Ejecutar("DROP TABLE " + lst_1.getSelectedValue().toString(), 2);
            // The old name leaves `mod` and its description moves to the end of `modelos`, then
            // the new name goes to the end of `mod`. Both entries end up at the last index, which
            // keeps the two vectors aligned. Example: with names [a, b, c] and b saved as x, the
            // result is [a, c, x], and b's description now sits at index 2.
            mod.remove(id);
            ren = modelos.elementAt(id).toString();
            modelos.remove(id);
            modelos.add(ren);
            mod.addElement(arc);
            lst_1.setListData(mod);
            javax.swing.JOptionPane.showMessageDialog(Matetree.this, "Modelo Guardado !", "MATE-TREE", javax.swing.JOptionPane.INFORMATION_MESSAGE);
          }
        }
      }
      else if(cadena.compareTo("Abrir Modelo") == 0)
      {
        fc.setDialogTitle("Abrir Modelo");
        int returnVal = fc.showOpenDialog(Matetree.this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
          File f = fc.getSelectedFile();
          String dir = fc.getCurrentDirectory().toString();
          String arc = fc.getName(f).replaceFirst("\\.mtr$", "");
          // Files whose base name fails the identifier check are never opened; the empty result
          // leads to the error dialog.
          String res = C45.esIdentificador(arc) ? Mfiles.AbrirMod(dir, arc + ".mtr", 2) : "";
          if(!res.equals("ok"))
          {
            javax.swing.JOptionPane.showMessageDialog(Matetree.this, "Error: al Abrir !", "MATE-TREE", javax.swing.JOptionPane.ERROR_MESSAGE);
          }
          else
          {
            // Only the name is appended here, and the new entry shows at the end of the list.
            mod.addElement(arc);
            lst_1.setListData(mod);
            // Registers the opened model through `save_tree` in mode 2, using the file's base name
            // as both table names.
            ConectarBD.Ejecutar("SELECT * FROM save_tree(?, ?, 2, ?, 1)", 2, arc, arc, dir);
          }
        }
      }
      else if(cadena.compareTo("Ver Arbol") == 0 && lst_1.getSelectedValue() != null)
      {
        // Does nothing when no model is selected; the current class attribute label is passed
        // along with the model name.
        new viewtree(lst_1.getSelectedValue().toString(), 2,lbl_02.getText(),"Mate-Tree");
      }
       }};

  // The item texts must stay identical to the strings compared in the listener above.
  javax.swing.JMenuItem elemento = new JMenuItem("Abrir Modelo");
  elemento.addActionListener(al);
  popup.add(elemento);
  elemento = new JMenuItem("Guardar Modelo");
  elemento.addActionListener(al);
  popup.add(elemento);
  elemento = new JMenuItem("Ver Arbol");
  elemento.addActionListener(al);
  popup.add(elemento);

}
/**
 * Places every control with absolute bounds on null layouts, so moving or resizing one control
 * means editing its `setBounds` call directly.
 */
private void initComponents() {//GEN-BEGIN:initComponents

  buttonGroup1 = new javax.swing.ButtonGroup();
  Popc1 = new javax.swing.JPanel();
  rbtn_1 = new javax.swing.JRadioButton();
  rbtn_2 = new javax.swing.JRadioButton();
  rbtn_3 = new javax.swing.JRadioButton();
  txt_1 = new javax.swing.JTextField();
  txt_2 = new javax.swing.JTextField();
  jLabel3 = new javax.swing.JLabel();
  jLabel2 = new javax.swing.JLabel();
  Pmod1 = new javax.swing.JPanel();
  jScrollPane3 = new javax.swing.JScrollPane();
  lst_1 = new javax.swing.JList();
  Pred1 = new javax.swing.JPanel();
  jScrollPane1 = new javax.swing.JScrollPane();
  txta = new javax.swing.JTextArea();
  jPanel3 = new javax.swing.JPanel();
  lbl_02 = new javax.swing.JLabel();
  btn_1 = new javax.swing.JButton();
  jPanel4 = new javax.swing.JPanel();
  lbl_est = new javax.swing.JLabel();
  barra = new javax.swing.JProgressBar();
  jPanel5 = new javax.swing.JPanel();
  lbl_3 = new javax.swing.JLabel();
  txthost = new javax.swing.JTextField();
  jPanel6 = new javax.swing.JPanel();
  jLabel4 = new javax.swing.JLabel();

  setLayout(null);

  setPreferredSize(new java.awt.Dimension(900, 650));
  Popc1.setLayout(null);

  Popc1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Opciones de Prueba ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
  Popc1.setFont(new java.awt.Font("Dialog", 1, 12));
  buttonGroup1.add(rbtn_1);
  rbtn_1.setForeground(new java.awt.Color(102, 102, 102));
  // Training-set testing is the default, which is why both numeric fields start read-only below.
  rbtn_1.setSelected(true);
  rbtn_1.setText("Usar Conjunto de Entrenamiento");
  rbtn_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
  rbtn_1.setMargin(new java.awt.Insets(0, 0, 0, 0));
  rbtn_1.setName("rbtn_1");
  rbtn_1.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      rbtn_1ActionPerformed(evt);
    }
  });

  Popc1.add(rbtn_1);
  rbtn_1.setBounds(10, 30, 240, 15);

  buttonGroup1.add(rbtn_2);
  rbtn_2.setForeground(new java.awt.Color(102, 102, 102));
  rbtn_2.setText("Usar Division de");
  rbtn_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
  rbtn_2.setMargin(new java.awt.Insets(0, 0, 0, 0));
  rbtn_2.setName("rbtn_2");
  rbtn_2.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      rbtn_2ActionPerformed(evt);
    }
  });

  Popc1.add(rbtn_2);
  rbtn_2.setBounds(10, 60, 140, 20);

  buttonGroup1.add(rbtn_3);
  rbtn_3.setForeground(new java.awt.Color(102, 102, 102));
  rbtn_3.setText("Usar");
  rbtn_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
  rbtn_3.setMargin(new java.awt.Insets(0, 0, 0, 0));
  rbtn_3.setName("rbtn_3");
  rbtn_3.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      rbtn_3ActionPerformed(evt);
    }
  });

  Popc1.add(rbtn_3);
  rbtn_3.setBounds(10, 100, 50, 15);

  // 20 is the default percentage for the split option; the field becomes editable only when
  // `rbtn_2` is chosen.
  txt_1.setEditable(false);
  txt_1.setText("20");
  txt_1.setName("txt_1");
  Popc1.add(txt_1);
  txt_1.setBounds(150, 60, 50, 20);

  txt_2.setEditable(false);
  txt_2.setName("txt_2");
  Popc1.add(txt_2);
  txt_2.setBounds(70, 100, 50, 20);

  jLabel3.setText("%");
  Popc1.add(jLabel3);
  jLabel3.setBounds(210, 60, 20, 20);

  jLabel2.setForeground(new java.awt.Color(102, 102, 102));
  jLabel2.setText("Instancias");
  Popc1.add(jLabel2);
  jLabel2.setBounds(140, 100, 100, 20);

  add(Popc1);
  Popc1.setBounds(10, 190, 260, 140);

  Pmod1.setLayout(null);

  Pmod1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Lista de Modelos ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
  Pmod1.setFont(new java.awt.Font("Dialog", 1, 12));
  lst_1.addMouseListener(new java.awt.event.MouseAdapter() {
    public void mouseClicked(java.awt.event.MouseEvent evt) {
      lst_1evtpopup(evt);
    }
  });

  jScrollPane3.setViewportView(lst_1);

  Pmod1.add(jScrollPane3);
  jScrollPane3.setBounds(10, 30, 240, 160);

  add(Pmod1);
  Pmod1.setBounds(10, 340, 260, 200);

  Pred1.setLayout(null);

  Pred1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Informacion del Modelo ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
  Pred1.setFont(new java.awt.Font("Dialog", 1, 12));
  txta.setColumns(20);
  txta.setFont(new java.awt.Font("Monospaced", 1, 12));
  txta.setRows(5);
  jScrollPane1.setViewportView(txta);

  Pred1.add(jScrollPane1);
  jScrollPane1.setBounds(20, 30, 580, 480);

  add(Pred1);
  Pred1.setBounds(270, 10, 620, 530);

  jPanel3.setLayout(null);

  jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Atributo Clase ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
  jPanel3.setFont(new java.awt.Font("Dialog", 1, 12));
  lbl_02.setFont(new java.awt.Font("Dialog", 1, 14));
  lbl_02.setForeground(new java.awt.Color(102, 102, 102));
  lbl_02.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  // "A" is the starting text of the class attribute label; the "Ver Arbol" action passes this
  // label's current text on.
  lbl_02.setText("A");
  jPanel3.add(lbl_02);
  lbl_02.setBounds(10, 20, 240, 20);

  add(jPanel3);
  jPanel3.setBounds(10, 70, 260, 50);

  btn_1.setFont(new java.awt.Font("Bitstream Vera Sans", 1, 18));
  btn_1.setForeground(new java.awt.Color(102, 102, 102));
  btn_1.setText("Clasificar");
  btn_1.setToolTipText("Crear Modelo de Clasificaci\u00f3n");
  // The classify button starts disabled and is never enabled in this class.
  btn_1.setEnabled(false);
  btn_1.setRolloverEnabled(false);
  btn_1.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      btn_1clasificador(evt);
    }
  });

  add(btn_1);
  btn_1.setBounds(690, 550, 200, 35);

  jPanel4.setLayout(null);

  jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Estado ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
  jPanel4.setFont(new java.awt.Font("Dialog", 1, 12));
  lbl_est.setForeground(new java.awt.Color(102, 102, 102));
  lbl_est.setText("OK");
  jPanel4.add(lbl_est);
  lbl_est.setBounds(10, 20, 480, 20);

  barra.setForeground(new java.awt.Color(204, 204, 204));
  jPanel4.add(barra);
  // Uses the same bounds as `lbl_est`, so the bar and the status label cover each other.
  barra.setBounds(10, 20, 640, 20);

  add(jPanel4);
  jPanel4.setBounds(10, 540, 670, 50);

  jPanel5.setLayout(null);

  jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Prepoda", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
  jPanel5.setFont(new java.awt.Font("Dialog", 1, 12));
  lbl_3.setFont(new java.awt.Font("Dialog", 1, 14));
  lbl_3.setForeground(new java.awt.Color(102, 102, 102));
  lbl_3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  lbl_3.setText("Confianza");
  jPanel5.add(lbl_3);
  lbl_3.setBounds(20, 20, 120, 20);

  // Numeric field labelled "Confianza", starting at 1; nothing in this class reads it.
  txthost.setText("1");
  jPanel5.add(txthost);
  txthost.setBounds(130, 20, 50, 22);

  add(jPanel5);
  jPanel5.setBounds(10, 130, 260, 50);

  jPanel6.setLayout(null);

  jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "  ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Bitstream Vera Serif", 0, 12), new java.awt.Color(102, 102, 102)));
  jPanel6.setFont(new java.awt.Font("Dialog", 1, 12));
  jLabel4.setFont(new java.awt.Font("Bitstream Vera Serif", 1, 24));
  jLabel4.setForeground(new java.awt.Color(102, 102, 102));
  jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
  jLabel4.setText("MATE-TREE");
  jPanel6.add(jLabel4);
  jLabel4.setBounds(40, 10, 170, 30);

  add(jPanel6);
  jPanel6.setBounds(10, 10, 260, 50);

}//GEN-END:initComponents
  
   /**
    * Starts at most one progress thread. Calls made while `hilo` is non-null do nothing, and the
    * bar is only shown when a thread really starts.
    */
   public void iniciacuenta(){
    if(hilo==null)
      {
        barra.setVisible(true);
        hilo=new ThreadCarga1();
        // The stop flag is cleared before `start`, so an earlier stop request does not carry into
        // the new thread.
        Matetree.pideparar = false;
        hilo.start();
      }

  }

/**
 * Counts the columns of the table named in the preprocessing panel, starts the algorithm thread,
 * then the progress thread. It reads `ba` right away on the event thread and shows the message
 * that matches its value.
 */
private void btn_1clasificador(ActionEvent evt) {//GEN-FIRST:event_btn_1clasificador
 Matekdd.CC.getcolumncount(Preprocesamiento.lbl_tabla.getText());

  Runnable Mate = new Algoritmo_Matetree();
  Thread h = new Thread(Mate,"hilo a");
  h.start();
  iniciacuenta();
  if(Matetree.ba==1){
       javax.swing.JOptionPane.showMessageDialog(Matetree.this, "El Algoritmo No Procesa Atributos Numericos!!\nDebe Discretizar en la Etapa de Preprocesamiento", "MATETREE",javax.swing.JOptionPane.ERROR_MESSAGE);               
     }
     else if(Matetree.ba==2){
      javax.swing.JOptionPane.showMessageDialog(Matetree.this, "ERROR: No Hay Conexion!!", "MATETREE",javax.swing.JOptionPane.ERROR_MESSAGE);
     }
     else if(Matetree.ba==3){
      javax.swing.JOptionPane.showMessageDialog(Matetree.this,  "ERROR: En Proceso de Clasificacion!!!!", "MATETREE",javax.swing.JOptionPane.ERROR_MESSAGE);
     }
}//GEN-LAST:event_btn_1clasificador

/**
 * Handles every click on the model list. A right click that is not reported as a popup trigger
 * opens the menu at the pointer, and the menu then acts on the current selection. Any other click
 * shows the description of the selected model.
 */
private void lst_1evtpopup(MouseEvent evt) {//GEN-FIRST:event_lst_1evtpopup
  if (!evt.isPopupTrigger() &&
      SwingUtilities.isRightMouseButton(evt))
  {
    this.popup.show(evt.getComponent(), evt.getX(), evt.getY());
  }
  else
  {
    ren = null;
    // Sends the list's event through this panel's own mouse handling before the selection is read.
    super.processMouseEvent(evt);
     int id = lst_1.getSelectedIndex();
     // An index of -1 means nothing is selected, and the text area is then left as it was.
     if (id >= 0)
     txta.setText(modelos.get(id).toString());
  }
}//GEN-LAST:event_lst_1evtpopup

/**
 * Each option makes only its own numeric field editable: option 3 the instance count, option 2 the
 * percentage, option 1 neither.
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


}
