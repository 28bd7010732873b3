/*
 * Container panel that puts the C45, Matetree and Sliq panels on three tabs of one tabbed pane,
 * which GroupLayout stretches to fill the panel.
 */
package Sylavex;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jdesktop.layout.GroupLayout;

public class Clasificador extends JPanel {
/**
 * The panels are static so other code can reach each tab through this class. Each new Clasificador
 * replaces them.
 */
public static C45 p1; 
public static Matetree p2;
public static Sliq p3;
    /** Creates new form Clasificador */
    public Clasificador() {
        // Must run first, because it creates Tpanel1, which the tabs are added to.
        initComponents();
        p1=new C45();
        p2=new Matetree();
        p3=new Sliq();
        Tpanel1.addTab("C4.5", p1);
        Tpanel1.addTab("Mate-Tree", p2);
        Tpanel1.addTab("Sliq", p3);
    }
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        Tpanel1 = new JTabbedPane();

        // The tabbed pane starts at 709 by 544 and can grow without limit in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(Tpanel1, GroupLayout.DEFAULT_SIZE, 709, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(Tpanel1, GroupLayout.DEFAULT_SIZE, 544, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTabbedPane Tpanel1;
    // End of variables declaration//GEN-END:variables
    
}
