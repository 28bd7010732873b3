package Sylavex;

/**
 * Clasificar of the Mate-Tree panel: matetree grows the tree into mate_<n>, and a node whose
 * majority share reaches Confianza (txthost) is a leaf.
 */
public class Algoritmo_Matetree extends Algoritmo {

    private String confianza;

    public Algoritmo_Matetree() {
        super(Matetree.hilo, "Mate-Tree", "mate_", 1, Matetree.rbtn_1, Matetree.rbtn_2, Matetree.txt_1,
                Matetree.txt_2, Matetree.lbl_02, Matetree.lbl_est, Matetree.txta, Matetree.lst_1,
                Matetree.mod, Matetree.modelos);
        Matetree.ba = ba;
        confianza = Matetree.txthost.getText();
    }

    void construir(String modelo) throws Exception {
        consulta("SELECT matetree(?, ?, ?, ?)", "kdd_ent", clase, modelo, Double.parseDouble(confianza.trim()));
    }

    void parar() {
        synchronized (Matetree.objeto) {
            Matetree.pideparar = true;
            Matetree.objeto.notify();
        }
        Matetree.hilo = null;
        Matetree.barra.setVisible(false);
    }
}
