/*
 * Connects the SLIQ panel's static widgets to Algoritmo. Tipo 2 makes run read the rules in SLIQ
 * form and score them with test_sliq. parar wakes the bar thread and clears Sliq.hilo, so the next
 * Clasificar is accepted.
 */
package Sylavex;

/**
 * Clasificar of the SLIQ panel: binary splits by gini (sliq_algorithm) into sliq_<n>.
 */
public class Algoritmo_Sliq extends Algoritmo {

    public Algoritmo_Sliq() {
        super(Sliq.hilo, "SLIQ", "sliq_", 2, Sliq.rbtn_1, Sliq.rbtn_2, Sliq.txt_1, Sliq.txt_2,
                Sliq.lbl_02, Sliq.lbl_est, Sliq.txta, Sliq.lst_1, Sliq.mod, Sliq.modelos);
        Sliq.ba = ba;
    }

    void construir(String modelo) throws Exception {
        consulta("SELECT sliq_algorithm(?, ?, ?)", "kdd_ent", clase, modelo);
    }

    void parar() {
        synchronized (Sliq.objeto) {
            Sliq.pideparar = true;
            Sliq.objeto.notify();
        }
        Sliq.hilo = null;
        Sliq.barra.setVisible(false);
    }
}
