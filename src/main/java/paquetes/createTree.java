/*
 * A tree node stored as first-child and next-sibling links: son points at the first child, bro at
 * the next sibling, and dad at the parent. name is the display text that toString returns, and
 * nodo is an extra string set only by the three-argument constructor. Modeltree reads these nodes
 * to feed a Swing tree view.
 */
package paquetes;

public class createTree {

    String name;
    String nodo;
    createTree dad;
    createTree son;
    createTree bro;

    public createTree(String name) {
        this.name = name;
        dad = null;
        son = null;
        bro = null;
    }

    public createTree(String name, createTree f) {
        this.name = name;
        dad = f;
        son = null;
        bro = null;
    }

    public createTree(String name,String nodo, createTree f) {
        this.name = name;
        this.dad = f;
        this.nodo= nodo;
        son = null;
        bro = null;
    }

    /**
     * Copies name and the three links only, so the copy shares the original's children and
     * siblings.
     */
    public createTree(createTree f) {
        name = f.name;
        dad = f.dad;
        son = f.son;
        bro = f.bro;
    }

    /**
     * New children are appended after the last sibling. For example, with sons A then B, adding C
     * walks past A and B and sets B.bro to C; the new node is returned.
     */
    public createTree addSon(String name,String nod) {
        if (son == null) {
            son = new createTree(name,nod, this);
            return son;
        } else {
            createTree aux2 = null;
            createTree aux1;
            for (aux1 = son; aux1 != null; aux1 = aux1.bro) {
                aux2 = aux1;
            }
            aux2.bro = new createTree(name,nod, this);
            return aux2.bro;
        }
    }



    public createTree isFatherOf(String child) {
        createTree hijo;

        for (hijo = son; hijo != null; hijo = hijo.bro) {
            if (hijo.name.equals(child)) {
                return hijo;
            }
        }

        // When no child has that name, the node itself is returned rather than null.
        return this;
    }

    @Override
    public String toString() {
        return name;
    }

    public String getnodo()
    {
        return nodo;
    }

    public createTree getChild(int index) {
        createTree node = son;
        for (int count = 0; count < index; count++) {
            node = node.bro;
        }
        return node;
    }

    public int getChildCount() {
        createTree node = son;
        int children = 1;
        while (node.bro != null) {
            node = node.bro;
            children++;
        }
        return children;
    }

    public int getIndexOfChild(Object child) {
        createTree node = son;
        int index = 0;
        while (node != null) {
            // equals is not overridden in this class, so this matches only the same object, not a
            // node with an equal name.
            if (node.equals(child)) {
                return index;
            }
            node = node.bro;
            index++;
        }
        return -1;
    }

    public createTree getSon() {
        return son;
    }
}
