/*
 * Installs PL/pgSQL support in the connected database, then loads a fixed set of SQL function
 * scripts from disk into it. The constructor registers the call handler before the language that
 * names it. FuncionesSql runs each script file through crearF, which reads the file whole and
 * sends its text to ConectarBD.Ejecutar.
 */
package paquetes;

import AsistenteConexion.ConectarBD;

import java.io.File;
import java.io.FileInputStream;

public class Functionplpgsql {

    public Functionplpgsql() {
        // The handler function must exist first, because the CREATE LANGUAGE statement that
        // follows refers to it by name.
        ConectarBD.Ejecutar(
		"CREATE FUNCTION plpgsql_call_handler() RETURNS OPAQUE AS '/usr/local/pgsql/lib/plpgsql.so' LANGUAGE 'c'",2);

        ConectarBD.Ejecutar(
		"CREATE TRUSTED PROCEDURAL LANGUAGE 'plpgsql' HANDLER plpgsql_call_handler LANCOMPILER 'pl/pgSQL'",2);


    }
        
    public String FuncionesSql()
    {
        String rta;

        // Scripts run one at a time in this order, grouped by directory. A failure in one file is
        // only printed by crearF, and the next file is still tried.
        rta = crearF("/opt/Matekdd/functions/Preprocess/","process_add.sql");
        rta = crearF("/opt/Matekdd/functions/Preprocess/","process_del.sql");
        rta = crearF("/opt/Matekdd/functions/Preprocess/","process_dtz.sql");
        rta = crearF("/opt/Matekdd/functions/Preprocess/","process_fcd.sql");
        rta = crearF("/opt/Matekdd/functions/Preprocess/","process_nlz.sql");
        rta = crearF("/opt/Matekdd/functions/Preprocess/","process_rdm.sql");

        rta = crearF("/opt/Matekdd/functions/AlgorithmC45/","c45_algorithm.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmC45/","c45_entro.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmC45/","c45_gain.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmC45/","c45_tree.sql");

        rta = crearF("/opt/Matekdd/functions/AlgorithmMate/","mate_gain.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmMate/","mate_tree.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmMate/","mateby.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmMate/","matetree.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmMate/","posiciones.sql");

        rta = crearF("/opt/Matekdd/functions/AlgorithmSliq/","sliq_algorithm.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmSliq/","sliq_gini.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmSliq/","sliq_tree.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmSliq/","sliq_combinar.sql");
        rta = crearF("/opt/Matekdd/functions/AlgorithmSliq/","sliq_set.sql");

        rta = crearF("/opt/Matekdd/functions/Transform/","filter.sql");
        rta = crearF("/opt/Matekdd/functions/Transform/","purify.sql");
        rta = crearF("/opt/Matekdd/functions/Transform/","trans_c45_mate.sql");
        rta = crearF("/opt/Matekdd/functions/Transform/","trans_sliq.sql");
        rta = crearF("/opt/Matekdd/functions/Transform/","transform.sql");
        rta = crearF("/opt/Matekdd/functions/Transform/","view_set.sql");

        rta = crearF("/opt/Matekdd/functions/Valid/","test_rules.sql");
        rta = crearF("/opt/Matekdd/functions/Valid/","arm_rules.sql");
        rta = crearF("/opt/Matekdd/functions/Valid/","test_sliq.sql");
        rta = crearF("/opt/Matekdd/functions/Valid/","translate_rules.sql");
        rta = crearF("/opt/Matekdd/functions/Valid/","translate_inte.sql");
        rta = crearF("/opt/Matekdd/functions/Valid/","save_tree.sql");
        rta = crearF("/opt/Matekdd/functions/Valid/","interprete.sql");

        return null;
    }

     private String crearF(String dir,String arc)
    {
        String rta = null;

        try{
            // The directory strings already end in a slash, and java.io.File collapses the doubled
            // separator this join produces.
            File fichentrada = new File( dir + File.separatorChar + arc );
            // The buffer is sized from the file length, so the whole script is sent as a single
            // statement string. A missing file reports length 0 and then fails when the stream is
            // opened.
            byte[] bt = new byte[(int) fichentrada.length()];

            // Closed also when the read fails.
            try (FileInputStream canalEntrada = new FileInputStream(fichentrada)) {
                canalEntrada.read(bt);
            }
            // Decoded with the platform default charset.
            String sql = new String(bt);

            ConectarBD.Ejecutar(sql,2);

            rta = "ok";

        }
        catch(Exception e)
        {
            // Errors only reach standard output; rta stays null, which separates a failure from
            // the "ok" result.
            System.out.println("Error no se crea " + e.toString());
        }

        return rta;
    }
}
