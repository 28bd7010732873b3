/*
 * Runs stored SQL functions against a tiny table t built with sql, then reads results through
 * filas (a list of strings) or valor (one string). The cases cover null rows, tied classes, zero
 * gain, a one-element array, a constant column and operator arguments that carry extra SQL.
 */
package paquetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import Sylavex.Prueba;

/**
 * Rules of the stored functions that Functionplpgsql installs, on the edges the jobs do not reach.
 */
public class FuncionesTest extends Prueba {

    @Test
    public void viewSetQuitaLosNulosYSinRestoPruebaConElEntrenamiento() throws Exception {
        sql("CREATE TABLE t (a varchar, c varchar); INSERT INTO t VALUES ('x', 'si'), ('y', 'no'), (NULL, 'si')");
        conectar("postgres", "t");
        sql("SELECT view_set('t', 3, 3)");
        // The row with NULL in a is dropped, leaving two rows, and kdd_ent and kdd_pru must each
        // hold two.
        assertEquals(Arrays.asList("2", "2"), filas("SELECT count(*) FROM kdd_ent UNION ALL SELECT count(*) FROM kdd_pru"));
    }

    @Test
    public void sliqCombinarDaCadaParticionUnaVez() throws Exception {
        sql("CREATE TABLE t (a int)");
        conectar("postgres", "t");
        List<String> subconjuntos = filas("SELECT sliq_combinar(ARRAY['a', 'b', 'c', 'd'])::text");
        // Four values split into two non-empty sides in 2^(4-1) - 1 = 7 ways; the side holding a
        // is returned, never the full set.
        assertEquals(7, subconjuntos.size());
        assertEquals(7, new HashSet<>(subconjuntos).size());
        for (String s : subconjuntos) {
            assertTrue(s, s.startsWith("{a") && !s.equals("{a,b,c,d}"));
        }
        // A single value cannot be split, so no rows come back.
        assertEquals("0", valor("SELECT count(*) FROM sliq_combinar(ARRAY['a'])"));
    }

    @Test
    public void sinGananciaLaHojaTomaLaClaseMayorYEnEmpateLaMenor() throws Exception {
        sql("CREATE TABLE t (a varchar, c varchar); INSERT INTO t VALUES ('x', 'si'), ('x', 'no'), ('x', 'si'), ('x', 'no')");
        conectar("postgres", "t");
        // Every row has a = 'x', so splitting on a separates nothing and the gain is 0.
        assertEquals("0", valor("SELECT c45_gain('t', 'true', 'a', 'c')"));
        sql("SELECT c45_algorithm('t', 'c', 'm1'); SELECT matetree('t', 'c', 'm2', 1); SELECT sliq_algorithm('t', 'c', 'm3')");
        for (String m : new String[]{"m1", "m2", "m3"}) {
            // With two si and two no, each model is one root leaf; the tie goes to no, which sorts
            // before si.
            assertEquals(Arrays.asList("1 0 c no no"), filas("SELECT concat_ws(' ', nodo, padre, atributo, valor, clase) FROM " + m));
        }
        assertEquals("SI (c = no) ENTONCES c = no", valor("SELECT translate_rules('m3', 2, 'c')"));
        // The leaf predicts no for all four rows, so two match and two miss.
        assertEquals("2", valor("SELECT test_sliq('m3', 't', 'c')"));
    }

    @Test
    public void normalizarValoresIgualesDaCeroYUnOperadorAjenoSeRechaza() throws Exception {
        sql("CREATE TABLE t (v int, w int); INSERT INTO t VALUES (4, 1), (4, 2)");
        conectar("postgres", "t");
        sql("SELECT process_nlz('t', 'v')");
        // Both values are 4, so the range is zero and each becomes 0.
        assertEquals(Arrays.asList("0", "0"), filas("SELECT v FROM t"));
        for (String sentencia : new String[]{"SELECT process_add('t', 'x', 1, 2, '; DROP TABLE t; --', 0)",
            "SELECT process_fcd('t', 'w', '= 1 OR true; --', '1')"}) {
            try {
                sql(sentencia);
                fail(sentencia);
            } catch (Exception e) {
                assertTrue(e.getMessage(), e.getMessage().contains("no valid"));
            }
        }
        // Both calls failed before the appended text ran, so t still has two rows.
        assertEquals("2", valor("SELECT count(*) FROM t"));
    }
}
