/*
 * Builds and shows a tree from the rows of the table named by arc. Each row gives its parent in
 * padre and its own id in nodo. The top level comes from rows with padre 0, then each child is
 * filled by recursively querying rows whose padre equals its id, depth first. With op 1,
 * consecutive rows sharing a nodo are merged into one label joined by OR, using com as the
 * operator; otherwise each row becomes "atributo = valor". A clase other than -1 adds a leaf
 * "clase = value" with id -999. All queries share ConectarBD.stm, and any failure is kept in error
 * and shown in a dialog instead of the tree.
 */
package paquetes;

import AsistenteConexion.ConectarBD;

import Sylavex.Matekdd;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

public class viewtree {

    /**
     * Top-level nodes are added under aux, which starts at the tree's root.
     */
    Tree mateTree;
    createTree aux;
    /**
     * Prefix of every class leaf label, taken from the cl argument.
     */
    String clase = null;
    // A failed query or read, which is shown instead of the tree
    String error = null;

    public viewtree(String arc, int op, String cl, String name) {

        clase = cl;
        mateTree = new Tree(new createTree(arc));
        aux = mateTree.root;

        if (op == 1) {
            iniciarArbol(arc);
        } else {
            iniciarArbol1(arc);
        }

        // An exception at any depth stops that branch and sets error, and the last one wins. The
        // tree window opens only if no query failed.
        if (error != null) {
            JOptionPane.showMessageDialog(null, "Error: " + error, name, JOptionPane.ERROR_MESSAGE);
        } else {
            createTreeGUI.createAndShowGUI(mateTree, name);
        }

    }

    private void iniciarArbol(String arc) {

        String sql;
        ResultSet rs;
        // nd = "-9" means no group has started yet. ind counts the children added to aux, so
        // getChild(ind) reaches the one just added.
        int ind = -1;
        String nd = "-9";
        String cl = "-9";
        String cad = "";

        try {
            sql = "SELECT  atributo,valor,nodo,clase,com FROM " + arc + " WHERE padre=0";
            rs = ConectarBD.stm.executeQuery(sql);

            while (rs.next()) {

                // Only consecutive rows with the same nodo are merged. For example,
                // (edad,30,4,-1,<) then (edad,60,4,-1,>) gives "edad < 30 OR edad > 60" for node
                // 4, and clase is taken from the group's first row.
                if (nd.equals(rs.getString(3).toString())) {
                    cad = cad + " OR " + rs.getString(1) + " " + rs.getString(5).toString() + " " + rs.getString(2);
                } else {
                    if (nd.equals("-9")) {
                        cad = rs.getString(1) + " " + rs.getString(5).toString() + " " + rs.getString(2);
                        nd = rs.getString(3).toString();
                        cl = rs.getString(4).toString();
                    } else {
                        aux.addSon(cad, nd);
                        ind++;
                        // clase -1 means no class leaf; any other value adds "clase = value" under
                        // the node just created.
                        if (!cl.equals("-1")) {
                            createTree aux2 = aux.getChild(ind);
                            aux2.addSon(clase + " = " + cl, "-999");
                        }
                        cad = rs.getString(1) + " " + rs.getString(5).toString() + " " + rs.getString(2);
                        nd = rs.getString(3).toString();
                        cl = rs.getString(4).toString();
                    }
                }
            }
            //Agrega el ultimo nodo acumulado.
            if (!cad.equals("")) {
                // Flushes the group that was still open when the rows ran out; an empty result
                // leaves cad empty and adds nothing.
                aux.addSon(cad, nd);
                ind++;
                if (!cl.equals("-1")) {
                    createTree aux2 = aux.getChild(ind);
                    aux2.addSon(clase + " = " + cl, "-999");
                }
            }
            // Closed before recursing, because each child query runs on the same ConectarBD.stm,
            // and a new query on a Statement closes its open ResultSet.
            rs.close();

            //Nodos hijos del arbol.
            createTree aux1 = aux.son;
            // Walks the children as a chain: the first is son, and each next one is bro, until
            // null.
            while (aux1 != null) {
                arbolN(aux1, arc);
                aux1 = aux1.bro;
            }
        } catch (Exception e) {
            error = e.toString();
        }

    }

    /**
     * Same grouping as iniciarArbol, applied to the rows whose padre equals this node's id.
     * Afterwards it recurses into each new child, so the whole subtree is built before the next
     * sibling.
     */
    private void arbolN(createTree nodo, String arc) {

        String sql1, cad, nd, cl;
        ResultSet rs1;
        cad = "";
        int ind = -1;
        nd = "-9";
        cl = "";
        try {

            sql1 = "SELECT atributo,valor,nodo,clase,com FROM " + arc + " WHERE padre=" + nodo.getnodo();
            rs1 = ConectarBD.stm.executeQuery(sql1);

            while (rs1.next()) {
                if (nd.equals(rs1.getString(3).toString())) {
                    cad = cad + " OR " + rs1.getString(1) + " " + rs1.getString(5).toString() + " " + rs1.getString(2);
                } else {
                    if (nd.equals("-9")) {
                        cad = rs1.getString(1) + " " + rs1.getString(5).toString() + " " + rs1.getString(2);
                        nd = rs1.getString(3).toString();
                        cl = rs1.getString(4).toString();
                    } else {
                        nodo.addSon(cad, nd);
                        ind++;
                        if (!cl.equals("-1")) {
                            createTree aux2 = nodo.getChild(ind);
                            aux2.addSon(clase + " = " + cl, "-999");
                        }
                        cad = rs1.getString(1) + " " + rs1.getString(5).toString() + " " + rs1.getString(2);
                        nd = rs1.getString(3).toString();
                        cl = rs1.getString(4).toString();
                    }
                }
            }
            //Agrega el ultimo nodo acumulado.
            if (!cad.equals("")) {
                // Prints the last group and its id to standard output.
                System.out.println(cad + "---" + nd);
                nodo.addSon(cad, nd);
                ind++;
                if (!cl.equals("-1")) {
                    createTree aux2 = nodo.getChild(ind);
                    aux2.addSon(clase + " = " + cl, "-999");
                }
            }
            rs1.close();
            //realiza el mismo procedimiento con otros nodos hijos de forma
            //recursiva hasta llegar al ultimo nodo
            nodo = nodo.son;
            while (nodo != null) {
                arbolN(nodo, arc);
                nodo = nodo.bro;
            }

        } catch (Exception e) {
            error = e.toString();
        }

    }

    /**
     * Variant without grouping: each row becomes its own child, labelled "atributo = valor", and
     * com is not read.
     */
    private void iniciarArbol1(String arc) {

        String sql;
        ResultSet rs;
        int ind = -1;
        try {
            sql = "SELECT  atributo,valor,nodo,clase FROM " + arc + " WHERE padre=0";
            rs = ConectarBD.stm.executeQuery(sql);

            while (rs.next()) {

                aux.addSon(rs.getString(1) + " = " + rs.getString(2), rs.getString(3));
                ind++;
                if (!rs.getString(4).equals("-1")) {
                    createTree aux2 = aux.getChild(ind);
                    aux2.addSon(clase + " = " + rs.getString(4), "-999");
                }
            }
            //Cierra el conjunto de resultados.
            rs.close();
            createTree aux1 = aux.son;
            while (aux1 != null) {
                arbolN1(aux1, arc);
                aux1 = aux1.bro;
            }
        } catch (Exception e) {
            error = e.toString();
        }

    }

    private void arbolN1(createTree nodo, String arc) {

        String sql1;
        ResultSet rs1;
        int ind = -1;

        try {

            // Reads the id through the nodo field directly, where arbolN uses getnodo().
            sql1 = "SELECT atributo,valor,nodo,clase FROM " + arc + " WHERE padre=" + nodo.nodo;
            rs1 = ConectarBD.stm.executeQuery(sql1);

            while (rs1.next()) {
                nodo.addSon(rs1.getString(1) + " = " + rs1.getString(2), rs1.getString(3));
                ind++;
                if (!rs1.getString(4).equals("-1")) {
                    createTree aux2 = nodo.getChild(ind);
                    aux2.addSon(clase + " = " + rs1.getString(4), "-999");
                }
            }

            rs1.close();

            nodo = nodo.son;

            while (nodo != null) {
                arbolN1(nodo, arc);
                nodo = nodo.bro;
            }

        } catch (Exception e) {
            error = e.toString();
        }

    }
}
