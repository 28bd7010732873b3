/*
 * Builds and shows a fixed-size, non-resizable about window. A panel with no layout manager holds
 * centred text rows, two classpath images and a bordered sub-panel of three algorithm lines. The
 * constructor runs initComponents, which creates every component, places it, sizes the window and
 * centres it. The constructor then moves the window to a fixed screen point. The main method can
 * show the window on its own, and Matekdd.cerrar also opens it while shutting down.
 */
package Sylavex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class Creditos extends JFrame {

        /**
         * Labels jLabel1 to jLabel14 sit in jPanel1 at absolute bounds; jLabel15 to jLabel17 sit
         * in jPanel2, which is arranged by its own GroupLayout.
         */
        private JLabel jLabel1;
        private JLabel jLabel10;
        private JLabel jLabel11;
        private JLabel jLabel12;
        private JLabel jLabel13;
        private JLabel jLabel14;
        private JLabel jLabel15;
        private JLabel jLabel16;
        private JLabel jLabel17;
        private JLabel jLabel2;
        private JLabel jLabel3;
        private JLabel jLabel4;
        private JLabel jLabel5;
        private JLabel jLabel7;
        private JLabel jLabel8;
        private JLabel jLabel9;
        /**
         * jPanel1 has a null layout, so each child needs explicit bounds; without them it keeps
         * size zero and is not seen.
         */
        private JPanel jPanel1;
        private JPanel jPanel2;

        public Creditos() {
                initComponents();
                // Runs after initComponents has already centred the window with
                // setLocationRelativeTo, so this fixed point at x 200, y 150 is where the window
                // actually opens.
                setLocation(200, 150);
        }

        /**
         * Creates all components first, then styles each one, adds it to jPanel1 and gives it
         * bounds. With a null layout the order of add and setBounds does not matter, but each
         * label needs both to appear.
         */
        private void initComponents() {
                this.jPanel1 = new JPanel();
                this.jLabel1 = new JLabel();
                this.jLabel2 = new JLabel();
                this.jLabel3 = new JLabel();
                this.jLabel4 = new JLabel();
                this.jLabel5 = new JLabel();
                this.jLabel7 = new JLabel();
                this.jLabel8 = new JLabel();
                this.jLabel9 = new JLabel();
                this.jLabel10 = new JLabel();
                this.jLabel11 = new JLabel();
                this.jLabel12 = new JLabel();
                this.jLabel13 = new JLabel();
                this.jLabel14 = new JLabel();
                this.jPanel2 = new JPanel();
                this.jLabel15 = new JLabel();
                this.jLabel16 = new JLabel();
                this.jLabel17 = new JLabel();
                
                // Closing this window exits the JVM. The main window ignores its own close button,
                // so this is how the program ends after Matekdd.cerrar.
                setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
                setTitle("Sobre Matekdd");
                setAlwaysOnTop(true);
                setResizable(false);
                this.jPanel1.setLayout(null);

                // Style 1 is bold. The text is centred in the 390-pixel-wide bounds used by all text
                // labels in the left column.
                this.jLabel1.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel1.setForeground(new Color(0, 51, 204));
                this.jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel1.setText("Data Mining Tool");
                this.jPanel1.add(this.jLabel1);
                this.jLabel1.setBounds(0, 60, 390, 20);

                this.jLabel2.setFont(new Font("Bitstream Vera Serif", 1, 36));
                this.jLabel2.setForeground(new Color(0, 51, 204));
                this.jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel2.setText("MATE-KDD");
                this.jPanel1.add(this.jLabel2);
                // The 47-pixel-tall title row at y 10 sits above the 20-pixel rows at y 60, 80 and
                // 100.
                this.jLabel2.setBounds(0, 10, 390, 47);

                this.jLabel3.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel3.setForeground(new Color(0, 51, 204));
                this.jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel3.setText("Grupo de Investigación");
                this.jPanel1.add(this.jLabel3);
                // A second block starts at y 160 and steps down 20 pixels per row to y 200.
                this.jLabel3.setBounds(0, 160, 390, 19);

                this.jLabel4.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel4.setForeground(new Color(0, 51, 204));
                this.jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel4.setText("Aplicada en Sistemas");
                this.jPanel1.add(this.jLabel4);
                this.jLabel4.setBounds(0, 180, 390, 19);

                this.jLabel5.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel5.setForeground(new Color(0, 51, 204));
                this.jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel5.setText("GRIAS");
                this.jPanel1.add(this.jLabel5);
                this.jLabel5.setBounds(0, 200, 390, 19);

                this.jLabel7.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel7.setForeground(new Color(0, 51, 204));
                this.jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel7.setText("UNIVERSIDAD DE NARIÑO");
                this.jPanel1.add(this.jLabel7);
                // The bottom text block runs from y 290 to y 350 in 20-pixel steps, ending above
                // jPanel2 at y 380.
                this.jLabel7.setBounds(0, 290, 390, 19);

                this.jLabel8.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel8.setForeground(new Color(0, 51, 204));
                this.jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel8.setText("FACULTAD DE INGENIERIA");
                this.jPanel1.add(this.jLabel8);
                this.jLabel8.setBounds(0, 310, 390, 19);

                this.jLabel9.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel9.setForeground(new Color(0, 51, 204));
                this.jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel9.setText("DEPARTAMENTO DE SISTEMAS");
                this.jPanel1.add(this.jLabel9);
                this.jLabel9.setBounds(0, 330, 390, 19);

                this.jLabel10.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel10.setForeground(new Color(0, 51, 204));
                this.jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel10.setText("2017");
                this.jPanel1.add(this.jLabel10);
                this.jLabel10.setBounds(0, 350, 390, 19);

                this.jLabel11.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel11.setForeground(new Color(0, 51, 204));
                this.jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
                this.jLabel11.setText("V. 2");
                this.jPanel1.add(this.jLabel11);
                // This row at y 80 sits between the row at y 60 and the blank row at y 100, even
                // though it is set up later.
                this.jLabel11.setBounds(0, 80, 390, 20);
                // jLabel12 gets a font, colour and bounds but no text, so it only reserves an
                // empty 20-pixel row at y 100.
                this.jLabel12.setFont(new Font("Bitstream Vera Serif", 1, 14));
                this.jLabel12.setForeground(new Color(0, 51, 204));
                this.jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
                this.jPanel1.add(this.jLabel12);
                this.jLabel12.setBounds(0, 100, 390, 20);

                this.jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
                // The leading slash resolves the image from the classpath root, so the images
                // folder must be packaged with the classes.
                this.jLabel13.setIcon(new ImageIcon(getClass().getResource("/imagenes/kdd_tif.gif")));
                this.jPanel1.add(this.jLabel13);
                // Spans x 370 to 640, the same right edge as jPanel2, and the icon is centred in
                // that box.
                this.jLabel13.setBounds(370, 0, 270, 200);

                this.jLabel14.setIcon(new ImageIcon(getClass().getResource("/imagenes/tux_01.png")));
                this.jPanel1.add(this.jLabel14);
                // No alignment is set, so the icon sits at the leading edge and is centred
                // vertically in its 90 by 130 box.
                this.jLabel14.setBounds(470, 210, 90, 130);

                // The null border argument makes the titled border use the look and feel's default
                // line. Style 0 in the title font is plain.
                this.jPanel2.setBorder(BorderFactory.createTitledBorder(null, "y los Algoritmos de ....", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(51, 51, 255)));
                // These three labels keep the default font, unlike the bold labels placed in
                // jPanel1.
                this.jLabel15.setForeground(new Color(0, 0, 255));
                this.jLabel15.setText("C4.5 Propuesto por Quilan en 1986");

                this.jLabel16.setForeground(new Color(0, 0, 255));
                this.jLabel16.setText("SLIQ Propuesto por Agrawal en 1996");

                this.jLabel17.setForeground(new Color(0, 0, 255));
                this.jLabel17.setText("Mate-tree Propuesto por Ferreyra en 2003");
                // jPanel1 positions jPanel2 absolutely, while this GroupLayout arranges the three
                // lines inside the 640 by 80 bounds set below.
                GroupLayout jPanel2Layout = new GroupLayout(this.jPanel2);

                this.jPanel2.setLayout(jPanel2Layout);
                // Each label is fixed at 494 pixels, and the trailing gap can grow.
                jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel15, GroupLayout.PREFERRED_SIZE, 494, GroupLayout.PREFERRED_SIZE).add(this.jLabel16, GroupLayout.PREFERRED_SIZE, 494, GroupLayout.PREFERRED_SIZE).add(this.jLabel17, GroupLayout.PREFERRED_SIZE, 494, GroupLayout.PREFERRED_SIZE)).addContainerGap(124, Short.MAX_VALUE)));
                // Extra height goes into the stretchable gap between the second and third lines.
                // The third label is pushed to the bottom while the first two stay at the top.
                jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(this.jLabel15).addPreferredGap(LayoutStyle.RELATED).add(this.jLabel16).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jLabel17)));

                this.jPanel1.add(this.jPanel2);
                // The bounds span the full 640-pixel width used by the image column and sit below
                // the last text row at y 350.
                this.jPanel2.setBounds(0, 380, 640, 80);

                GroupLayout layout = new GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                // The growable leading gap keeps the 642-pixel panel against the right edge.
                layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jPanel1, GroupLayout.PREFERRED_SIZE, 642, GroupLayout.PREFERRED_SIZE).addContainerGap()));
                // The panel prefers 470 pixels of height and may grow. There is no bottom gap, so
                // it reaches the bottom edge of the content pane.
                layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(this.jPanel1, GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)));
                // Sets the window size directly instead of packing, so the 642 by 470 panel plus
                // its gaps and the frame decorations must fit inside 676 by 511.
                setSize(new Dimension(676, 511));
                // Centres the window on screen, but the constructor moves it again right after.
                setLocationRelativeTo(null);
        }

        public static void main(String[] args) {
                // Builds and shows the window on the event dispatch thread, as Swing requires.
                EventQueue.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                                new Creditos().setVisible(true);
                        }
                });
        }
}
