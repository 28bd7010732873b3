package paquetes;

import Sylavex.C45;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Panel que muestra un arbol de decision con botones para expandir y contraer.
*/
public class createTreeGUI extends JPanel {


    /**
     * Static: holds the tree of the most recently built panel, or of the panel whose button was
     * pressed last. Each button first points it at its own panel's tree.
     */
    public static Tree tree;

   /**
     * Crea el panel con el arbol dado.
    */
    public createTreeGUI(Tree tree) {

        super(new BorderLayout());

        JPanel panel = new JPanel();
        JButton btnExpand = new JButton("Expandir Todo");
        JButton btnCollapse = new JButton("Contraer Todo");
        panel.add(btnExpand);
        panel.add(btnCollapse);

        createTreeGUI.tree=tree;
        // Takes its font from C45.txta, so C45 must be set up first.
        tree.setFont(C45.txta.getFont());

        JScrollPane scrollPane = new JScrollPane(tree);
        scrollPane.setPreferredSize(new Dimension(300, 400));

        this.add(panel, BorderLayout.NORTH);
        this.add(scrollPane, BorderLayout.CENTER);

        //Register a listener for the expand button.
        btnExpand.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createTreeGUI.tree = tree;
                expandRows();
            }
        });

        //Register a listener for the collapse button.
        btnCollapse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createTreeGUI.tree = tree;
                collapseRows();
            }
        });

    }

    //Expand all rows.
    public static void expandRows() {
        // Row count is re-read each pass. Expanding adds rows below, so the loop reaches them too
        // and opens every node.
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
    }

    //Collapse all rows, except the root.
    public static void collapseRows() {
        // Works bottom-up, so indices of rows not yet visited don't shift. Stops before row 0, so
        // the root stays expanded.
        for (int row = tree.getRowCount(); row > 0; row--) {
            tree.collapseRow(row);
        }
    }

    /**
    * Create the GUI and show it.
    */
    public static void createAndShowGUI(Tree tree,String name) {

        // Applies only to frames created after this call.
        JFrame.setDefaultLookAndFeelDecorated(true);

        JFrame frame = new JFrame("ARBOL DE DECISION DE " + name);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        createTreeGUI contentPane = new createTreeGUI(tree);
        contentPane.setOpaque(true);
        frame.setContentPane(contentPane);

        frame.pack();
        frame.setVisible(true);
        frame.setLocation(350, 140);

        // Expanding and then collapsing leaves the root open with only its direct children
        // showing.
        expandRows();
        collapseRows();

    }

    //Run the application
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                // Shows a one-node tree as a quick check. The panel takes its font from C45, so
                // C45 is set up first.
                new C45();
                createAndShowGUI(new Tree(new createTree("Funciona!!!")),"");
            }
        });
    }
}
