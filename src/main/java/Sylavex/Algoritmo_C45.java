package Sylavex;

/**
 * Clasificar of the C4.5 panel: the tree grows by gain ratio (c45_algorithm) into c45_<n>.
 */
public class Algoritmo_C45 extends Algoritmo {

    public Algoritmo_C45() {
        super(C45.hilo, "C4.5", "c45_", 1, C45.rbtn_1, C45.rbtn_2, C45.txt_1, C45.txt_2,
                C45.lbl_02, C45.lbl_est, C45.txta, C45.lst_1, C45.mod, C45.modelos);
        C45.ba = ba;
    }

    void construir(String modelo) throws Exception {
        consulta("SELECT c45_algorithm(?, ?, ?)", "kdd_ent", clase, modelo);
    }

    void parar() {
        synchronized (C45.objeto) {
            C45.pideparar = true;
            C45.objeto.notify();
        }
        C45.hilo = null;
        C45.barra.setVisible(false);
    }
}
