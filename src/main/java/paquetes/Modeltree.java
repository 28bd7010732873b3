package paquetes;

import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * TreeModel over createTree nodes linked as first child (son) and next sibling (bro). Listeners
 * are stored, but this class fires no events.
 */
public class Modeltree implements TreeModel {

    //The list of TreeModelListeners
    private Vector treeModelListeners = new Vector();
    private createTree root;

    public Modeltree(createTree root) {
        this.root = root;
    }

    /** Adds a listener for the TreeModelEvent posted after the tree changes. */
    public void addTreeModelListener(TreeModelListener l) {
        treeModelListeners.addElement(l);
    }

    /** Returns the child of parent at index index in the parent's child array. */
    public Object getChild(Object parent, int index) {
        // Every node passed in must be a createTree, or the cast throws ClassCastException.
        createTree n = (createTree) parent;
        return n.getChild(index);
    }

    /* Returns the number of children of parent. */
    public int getChildCount(Object parent) {
        createTree n = (createTree) parent;
        return n.getChildCount();
    }

    /* Returns the index of child in parent. */
    public int getIndexOfChild(Object parent, Object child) {
        createTree n = (createTree) parent;
        return n.getIndexOfChild(child);
    }

    /* Returns the root of the tree. */
    public Object getRoot() {
        return root;
    }

    /* Returns true if node is a leaf. */
    public boolean isLeaf(Object node) {
        createTree n = (createTree) node;

        // A node is a leaf exactly when it has no first child.
        return (n.getSon() == null);
    }

    /* Removes a listener previously added with addTreeModelListener(). */
    public void removeTreeModelListener(TreeModelListener l) {
        treeModelListeners.removeElement(l);
    }

    /* Messaged when the user has altered the value for the item identified
    * by path to newValue.  Only prints the change.
    */
    public void valueForPathChanged(TreePath path, Object newValue) {
        // Edits are printed only. The node's name is not changed.
        System.out.println("*** valueForPathChanged : "
                + path + " --> " + newValue);
    }
}
