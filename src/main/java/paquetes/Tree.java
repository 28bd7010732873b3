package paquetes;

import javax.swing.JTree;

/**
 * Decision tree shown by viewtree: a JTree over the createTree nodes that start at root.
 */
public class Tree extends JTree {

    public createTree root;

    public Tree(createTree root) {
        super(new Modeltree(root));
        this.root = root;
    }
}
