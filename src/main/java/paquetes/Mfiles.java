/*
 * Moves model text and SQL scripts between files and the Swing screens by writing directly into
 * their public static fields. The opc code picks the screen: 1 for C45, 2 for Matetree, and any
 * other value for Sliq. Each method reports success as the string "ok" and a caught exception as
 * its toString text, returning rather than throwing.
 */
package paquetes;

import Sylavex.C45;
import Sylavex.Matetree;
import Sylavex.Sliq;
import Sylavex.editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Mfiles {

    public static String GuardarMod(String dir,String arc,int opc)
    {
        String rta = null;
        String texto;
        int id;

        try{            
                if(opc==1)
                {
                    // The selected list row is used as an index into modelos, so the list and
                    // modelos must hold their entries in the same order.
                    id = C45.lst_1.getSelectedIndex();
                    texto = C45.modelos.get(id).toString();
                }
                else if(opc==2)
                {
                    id = Matetree.lst_1.getSelectedIndex();
                    texto = Matetree.modelos.get(id).toString();
                }
                else
                {                   
                    id = Sliq.lst_1.getSelectedIndex();
                    texto = Sliq.modelos.get(id).toString();
                }                

                // Encoded with the platform default charset; the output stream replaces any
                // existing file of that name.
                byte[] bt = texto.getBytes();

                File fichsalida = new File(dir + File.separatorChar + arc);
                // Closed also when the write fails.
                try (FileOutputStream canalSalida = new FileOutputStream(fichsalida)) {
                    canalSalida.write(bt);
                }

                rta = "ok";
            }

            catch(Exception e){
                rta = e.toString();
            }

            return rta;
    }

    public static String AbrirMod(String dir,String arc,int opc)
    {
        String rta = null;

        try{
            File fichentrada = new File( dir + File.separatorChar + arc );
            byte[] bt = new byte[(int) fichentrada.length()];

            // Closed also when the read fails.
            try (FileInputStream canalEntrada = new FileInputStream(fichentrada)) {
                canalEntrada.read(bt);
            }

            String texto  = new String(bt);

            if(opc==1)
            {
                // The loaded text is both shown and appended to modelos, so opening the same file
                // twice adds two entries.
                C45.txta.setText(texto);
                C45.modelos.add(texto);
            }
            else if(opc==2)
            {
                Matetree.txta.setText(texto);
                Matetree.modelos.add(texto);
            }
            else
            {
                Sliq.txta.setText(texto);
                Sliq.modelos.add(texto);
            }

            rta = "ok";

        }
        catch(Exception e)
        {
            rta = e.toString();
        }

        return rta;
    }

     public static String Abrirscript(String dir,String arc)
     {
         String rta = null;

        try{
            File fichentrada = new File( dir + File.separatorChar + arc );
            byte[] bt = new byte[(int) fichentrada.length()];

            // Closed also when the read fails.
            try (FileInputStream canalEntrada = new FileInputStream(fichentrada)) {
                canalEntrada.read(bt);
            }

            String texto  = new String(bt);          

                // Fills the editor's input area directly; the text is run only when the user then
                // presses Ejecutar.
                editor.txt1.setText(texto);
            

            rta = "ok";

        }
        catch(Exception e)
        {
            rta = e.toString();
        }

        return rta;


     }

}
